/*
 * Checks how MeasureScopeWrapper.setAlignmentLine records lines in a LayoutNode's alignmentLines,
 * which keeps parallel arrays of lines, values and modes plus a count. Also checks how
 * MinimumSizeModifier.measure sizes and places a smaller child.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class MeasureTest {
    @Test
    fun setAlignmentLineAddsLinesAndGrowsTheArraysTogether() {
        val node = LayoutNode(2f, 1f)
        val scope = MeasureScopeWrapper(node)
        val lines = List(5) { HorizontalAlignmentLine(Math::min) }
        // Five new lines should grow all three arrays together to 8 while count stays 5, with each
        // new entry getting mode 3.
        lines.forEachIndexed { index, line -> scope.setAlignmentLine(line, index * 10f) }
        val added = node.alignmentLines
        assertEquals(5, added.count)
        assertEquals(listOf(8, 8, 8), listOf(added.lines.size, added.values.size, added.modes.size))
        assertEquals(lines, added.lines.take(5))
        assertArrayEquals(floatArrayOf(0f, 10f, 20f, 30f, 40f), added.values.copyOf(5), 0f)
        assertArrayEquals(ByteArray(5) { 3 }, added.modes.copyOf(5))
    }

    @Test
    fun setAlignmentLineUpdatesValueAndMode() {
        val node = LayoutNode(1f, 1f)
        val scope = MeasureScopeWrapper(node)
        val line = HorizontalAlignmentLine(Math::min)
        scope.setAlignmentLine(line, 5f)
        // A known line with a new value gets mode 1 and no new entry; the same value again keeps
        // mode 1, while from mode 2 the same value gives 0.
        scope.setAlignmentLine(line, 7f)
        assertEquals(7f to 1.toByte(), node.alignmentLines.values[0] to node.alignmentLines.modes[0])
        scope.setAlignmentLine(line, 7f)
        assertEquals(1.toByte(), node.alignmentLines.modes[0])
        node.alignmentLines.modes[0] = 2
        scope.setAlignmentLine(line, 7f)
        assertEquals(0.toByte(), node.alignmentLines.modes[0])
        assertEquals(1, node.alignmentLines.count)
    }

    @Test
    fun minimumSizeRaisesASmallerChildWhenAttached() {
        val node = LayoutNode(2f, 1f)
        val modifier = MinimumSizeModifier()
        val child = Measurable { Child(30, 20) }
        val detached = modifier.measure(node, child, 0L)
        assertEquals(30 to 20, detached.width to detached.height)
        modifier.z = true
        // With z true the 30 x 20 child is raised to 96 x 96 and centred at ((96 - 30) / 2, (96 -
        // 20) / 2) = (33, 38).
        val attached = modifier.measure(node, child, 0L)
        assertEquals(96 to 96, attached.width to attached.height)
        assertEquals(33 to 38, attached.placement.x to attached.placement.y)
    }

    private class Child(width: Int, height: Int) : Placeable() {
        init {
            measuredSize = IntSize(width, height)
        }

        override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified

        /**
         * Does nothing; the test reads only sizes and the placement offset.
         */
        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {}
    }
}
