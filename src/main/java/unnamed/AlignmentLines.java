package unnamed;

import androidx.compose.ui.layout.AlignmentLine;

/**
 * Parallel arrays: each line with its value and mode, the first count entries in use.
 */
public final class AlignmentLines {
    public AlignmentLine[] lines = new AlignmentLine[4];

    public float[] values = new float[4];

    public byte[] modes = new byte[4];

    public int count;
}
