/*
 * A measured width and height, with the PlacementBlock that centres the child within them.
 */
package unnamed;

public final class MeasureResult {
    public final int width;

    public final int height;

    public final PlacementBlock placement;

    public MeasureResult(final int width, final int height, final PlacementBlock placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }
}
