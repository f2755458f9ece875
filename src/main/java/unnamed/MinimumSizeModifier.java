/*
 * Measures the wrapped content as is. When field z is set and the minimum size read from
 * SizeLocals.minimumSize is above zero, it grows the reported width and height to at least that
 * size in pixels. A negative minimum is clamped to zero first.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class MinimumSizeModifier extends androidx.compose.ui.f.b implements ModifierNode, LayoutModifier {
	@Override
	public final MeasureResult measure(final LayoutNode layoutNode, final Measurable measurable, final long constraints) {
	    float max = ((androidx.compose.ui.unit.c) ModifierUtils.getLocal(this, SizeLocals.minimumSize)).m;
		final float zero = androidx.compose.ui.unit.c.a(0.0f);
		if (max < zero) {
			max = zero;
		}
		final float minSize = androidx.compose.ui.unit.c.a(max);
		Placeable placeable = measurable.measure(constraints);
		int compareTo;
		if (this.z && !Float.isNaN(minSize)) {
			compareTo = ((Float.compare(minSize, androidx.compose.ui.unit.c.a(0.0f)) > 0) ? 1 : 0);
		}
		else {
			compareTo = 0;
		}
		int minPx;
		if (!Float.isNaN(minSize)) {
			minPx = layoutNode.roundToPx(minSize);
		}
		else {
			minPx = 0;
		}
		int width = placeable.getWidth();
		int height;
		// A 30 × 50 px child with a 48 px minimum reports 48 × 50; a NaN minimum leaves the size
		// unchanged.
		if (compareTo != 0) {
			width = Math.max(width, minPx);
			height = Math.max(placeable.getHeight(), minPx);
		}
		else {
			height = placeable.getHeight();
		}
		return androidx.compose.ui.layout.g.K(layoutNode, width, height, new PlacementBlock(width, height, placeable));
	}
}
