package unnamed;

/**
 * A node of the layout tree: its density, font scale and alignment lines.
 */
public class LayoutNode implements androidx.compose.ui.unit.a {
    public final float density;

    public final float fontScale;

    public AlignmentLines alignmentLines;

    public LayoutNode(final float density, final float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float a() {
        return density;
    }

    @Override
    public final float I() {
        return fontScale;
    }

    /**
     * Rounds a dp value to pixels at this node's density.
     */
    public final int S(final float dp) {
        return Math.round(dp * density);
    }
}
