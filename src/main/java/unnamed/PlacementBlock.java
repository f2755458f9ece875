package unnamed;

import androidx.compose.ui.layout.Placeable;

/**
 * Places a measured child at the centre of a width by height box.
 */
public final class PlacementBlock {
    public final Placeable placeable;

    public final int x;

    public final int y;

    public PlacementBlock(final int width, final int height, final Placeable placeable) {
        this.placeable = placeable;
        this.x = Math.round((width - placeable.getWidth()) / 2.0f);
        this.y = Math.round((height - placeable.getHeight()) / 2.0f);
    }
}
