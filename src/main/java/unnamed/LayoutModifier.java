/*
 * Single-method contract: given node, measurable and packed constraints, returns a MeasureResult.
 */
package unnamed;

public interface LayoutModifier {
    MeasureResult measure(LayoutNode layoutNode, Measurable measurable, long constraints);
}
