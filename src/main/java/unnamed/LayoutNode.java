package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * A node of the layout tree: its density, font scale and alignment lines.
 */
public class LayoutNode implements Density {
    public final float density;

    public final float fontScale;

    public AlignmentLines alignmentLines;

    public LayoutNode(final float density, final float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    /**
     * Rounds a dp value to pixels at this node's density.
     */
    public final int roundToPx(final float dp) {
        return Math.round(dp * density);
    }
}
