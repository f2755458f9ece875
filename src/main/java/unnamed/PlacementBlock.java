package unnamed;

/**
 * Places a measured child at the centre of a width by height box.
 */
public final class PlacementBlock {
    public final androidx.compose.ui.layout.j placeable;

    public final int x;

    public final int y;

    public PlacementBlock(final int width, final int height, final androidx.compose.ui.layout.j placeable) {
        this.placeable = placeable;
        this.x = Math.round((width - placeable.m) / 2.0f);
        this.y = Math.round((height - placeable.n) / 2.0f);
    }
}
