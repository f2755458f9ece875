// Stand-in for Compose's shrunk MeasureScope helpers (androidx.compose.ui.layout.g): K lays out a
// node at a size with its placement block.
package androidx.compose.ui.layout;

import unnamed.LayoutNode;
import unnamed.MeasureResult;
import unnamed.PlacementBlock;

public final class g {
    private g() {
    }

    public static MeasureResult K(final LayoutNode node, final int width, final int height, final PlacementBlock block) {
        return new MeasureResult(width, height, block);
    }
}
