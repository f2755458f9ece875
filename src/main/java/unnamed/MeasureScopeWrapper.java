/*
 * Exposes a layout node's density and font scale as a Density, and records alignment-line offsets
 * on that node. Each line keeps one index across three parallel arrays, lines, values and modes,
 * inside an AlignmentLines object created on first use.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.unit.Density;
import java.util.Arrays;

public final class MeasureScopeWrapper implements Density {
    public final LayoutNode layoutNode;

    public long lastSize;

    public long position;

    public boolean dirty;

    public MeasureScopeWrapper(final LayoutNode node) {
        this.layoutNode = node;
        this.lastSize = SizeCompanion.DEFAULT;
        this.position = 0L;
    }

    @Override
    public final float getFontScale() {
        return layoutNode.getFontScale();
    }

    @Override
    public final float getDensity() {
        return layoutNode.getDensity();
    }

    /**
     * A new line is appended with mode 3. An existing line with a different offset takes the
     * offset and mode 1. An unchanged offset only turns mode 2 into 0.
     */
    public final void setAlignmentLine(final AlignmentLine alignmentLine, final float alignmentLineOffset) {
        final AlignmentLines alignmentLines = layoutNode.alignmentLines;
        AlignmentLines resolvedLines;
        if (alignmentLines == null) {
            resolvedLines = new AlignmentLines();
            layoutNode.alignmentLines = resolvedLines;
        } else {
            resolvedLines = alignmentLines;
        }

        // Linear search of the lines array; a negative result means the line is not stored yet.
        final int index = kotlin.collections.ArraysKt.indexOf(resolvedLines.lines, alignmentLine);
        if (index < 0) {
            final int n = resolvedLines.count;
            AlignmentLine[] oldLines;
            // When the arrays are full, all three double together so one index still addresses a
            // line, its value and its mode: 4 slots grow to 8.
            if (n == (oldLines = resolvedLines.lines).length) {
                resolvedLines.lines = Arrays.copyOf(oldLines, n << 1);

                final float[] values = resolvedLines.values;

                resolvedLines.values = Arrays.copyOf(values, n << 1);
                final byte[] modes = resolvedLines.modes;

                resolvedLines.modes = Arrays.copyOf(modes, n << 1);
            }

            resolvedLines.lines[n] = alignmentLine;

            resolvedLines.modes[n] = (byte) 3;

            resolvedLines.values[n] = alignmentLineOffset;

            ++resolvedLines.count;
        } else {
            final float[] values = resolvedLines.values;
            if (values[index] == alignmentLineOffset) {
                final byte[] modes = resolvedLines.modes;
                if (modes[index] == 2) {
                    modes[index] = (byte) 0;
                }
            } else {
                values[index] = alignmentLineOffset;

                resolvedLines.modes[index] = (byte) 1;
            }
        }
    }
}
