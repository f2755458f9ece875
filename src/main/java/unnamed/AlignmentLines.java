package unnamed;

/**
 * Parallel arrays: each line with its value and mode, the first count entries in use.
 */
public final class AlignmentLines {
    public androidx.compose.ui.layout.o[] lines = new androidx.compose.ui.layout.o[4];

    public float[] values = new float[4];

    public byte[] modes = new byte[4];

    public int count;
}
