package unnamed;

public final class OffsetCompanion {
    public static final OffsetCompanion Companion = new OffsetCompanion();
}
