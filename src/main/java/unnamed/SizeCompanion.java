package unnamed;

public final class SizeCompanion {
    /**
     * The unspecified size: NaN width and height, packed into one long.
     */
    public static final long DEFAULT = ((long) Float.floatToIntBits(Float.NaN) << 32)
            | (Float.floatToIntBits(Float.NaN) & 0xFFFFFFFFL);
}
