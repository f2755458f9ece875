/*
 * Builds chains of ChainWidget inside a ContainerWidget, runs ChainConstraintSolver.applyChain
 * into a LinearSystem and compares the added rows, rendered by rows(), with expected text. Anchor
 * variables carry names such as A.l or P.r, with P the container, so each row reads as relation,
 * strength, sorted terms and constant. The tests vary chain style and bias, weights, visibility,
 * the container's dimension behaviour, orientation and the widget list.
 */
package unnamed

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class ChainConstraintSolverTest {
    private val container = ContainerWidget()
    private val system = LinearSystem()
    private val names = mutableMapOf<SolverVariable, String>()

    init {
        name(container, "P")
    }

    private fun widget(name: String) = ChainWidget().also { name(it, name) }

    /**
     * Anchors are indexed left, right, top, bottom, which is the order these labels follow.
     */
    private fun name(widget: ChainWidget, name: String) =
        listOf("l", "r", "t", "b").forEachIndexed { i, side -> names[widget.anchors[i].solverVariable] = "$name.$side" }

    /** Links the widgets two-way, begin to end, between the container's sides; margins are (begin, end) a widget. */
    private fun chain(orientation: Int, vararg widgets: Pair<ChainWidget, Pair<Int, Int>>): ChainRun {
        // Orientation 0 gives anchors 0 and 1, and orientation 1 gives anchors 2 and 3.
        val begin = orientation * 2
        val end = begin + 1
        val list = widgets.map { it.first }
        list.first().anchors[begin].target = container.anchors[begin]
        list.last().anchors[end].target = container.anchors[end]
        list.zipWithNext { a, b ->
            a.anchors[end].target = b.anchors[begin]
            b.anchors[begin].target = a.anchors[end]
        }
        widgets.forEach { (w, margins) ->
            w.anchors[begin].margin = margins.first
            w.anchors[end].margin = margins.second
        }
        val run = ChainRun(list.first(), orientation)
        if (orientation == 0) container.horizontalChains[container.horizontalChainsCount++] = run
        else container.verticalChains[container.verticalChainsCount++] = run
        return run
    }

    /** Each row as "relation strength: terms constant", terms by variable name. */
    private fun rows() = system.rows.map { row ->
        val relation = listOf("=", ">=", "<=")[row.relation]
        // Zero coefficients are dropped and terms are sorted by name, so the expected strings
        // don't depend on map order; Locale.ROOT keeps a dot as the decimal mark.
        val terms = row.variables.filterValues { it != 0f }.entries.sortedBy { names[it.key] }
            .joinToString(" ") { "%+.2f %s".format(Locale.ROOT, it.value, names[it.key]) }
        "$relation ${row.strength}: $terms %+.2f".format(Locale.ROOT, row.constant)
    }

    private fun dump(title: String) { println("== $title"); rows().forEach(::println); system.rows.clear() }

    private fun apply(orientation: Int = 0, widgets: ArrayList<ChainWidget>? = null): List<String> {
        // Cleared first so the result holds only what this applyChain added; a null widget list
        // gives the full rows in the other tests.
        system.rows.clear()
        ChainConstraintSolver.applyChain(container, system, widgets, orientation)
        return rows()
    }

    private fun abc(): List<ChainWidget> {
        val widgets = listOf(widget("A"), widget("B"), widget("C"))
        // The gap margins come out as 8 between P and A, 4 + 4 = 8 between A and B, 0 between B
        // and C, and 8 between C and P.
        chain(0, widgets[0] to (8 to 4), widgets[1] to (4 to 0), widgets[2] to (0 to 8))
        return widgets
    }

    @Test
    fun spreadChainBoundsAndCentresEachWidget() {
        abc()
        // Each gap gets a >= row for its margin and a weaker = row, and the last gap gets a <=
        // row. The centring rows equalise the free space around each widget: 0.5 A.l + 0.5 A.r -
        // 0.5 B.l - 0.5 P.l = 0 means (A.l - P.l) - 8 = (B.l - A.r) - 8. The last row makes A.l -
        // P.l equal P.r - C.r.
        assertEquals(
            listOf(
                ">= 6: +1.00 A.l -1.00 P.l -8.00",
                "= 4: +1.00 A.l -1.00 P.l -8.00",
                ">= 8: -1.00 A.r +1.00 B.l -8.00",
                "= 4: -1.00 A.r +1.00 B.l -8.00",
                ">= 8: -1.00 B.r +1.00 C.l +0.00",
                "= 4: -1.00 B.r +1.00 C.l +0.00",
                "<= 6: +1.00 C.r -1.00 P.r +8.00",
                "= 5: +0.50 A.l +0.50 A.r -0.50 B.l -0.50 P.l +0.00",
                "= 5: -0.50 A.r +0.50 B.l +0.50 B.r -0.50 C.l -4.00",
                "= 5: -0.50 B.r +0.50 C.l +0.50 C.r -0.50 P.r +4.00",
                "= 5: +0.50 A.l +0.50 C.r -0.50 P.l -0.50 P.r +0.00"
            ),
            apply()
        )
    }

    @Test
    fun packedAndSpreadInsideChains() {
        val head = abc()[0]
        // With style 2 and bias 0.25, the inner = rows rise to strength 8 and one bias row is
        // added: with x and y the free space before A and after C beyond the margin 8, 0.75(x + 8)
        // - 0.25(y + 8) - 4 = 0 reduces to y = 3x.
        head.horizontalChainStyle = 2
        head.horizontalBias = 0.25f
        assertEquals(
            listOf(
                ">= 6: +1.00 A.l -1.00 P.l -8.00",
                "= 1: +1.00 A.l -1.00 P.l -8.00",
                ">= 8: -1.00 A.r +1.00 B.l -8.00",
                "= 8: -1.00 A.r +1.00 B.l -8.00",
                ">= 8: -1.00 B.r +1.00 C.l +0.00",
                "= 8: -1.00 B.r +1.00 C.l +0.00",
                "= 4: +1.00 C.r -1.00 P.r +8.00",
                "<= 6: +1.00 C.r -1.00 P.r +8.00",
                "= 7: +0.75 A.l +0.25 C.r -0.75 P.l -0.25 P.r -4.00"
            ),
            apply()
        )
        head.horizontalChainStyle = 1
        assertEquals(
            listOf(
                "= 4: -0.50 A.r +0.50 B.l +0.50 B.r -0.50 C.l -4.00",
                "= 5: +1.00 A.l -1.00 P.l -8.00",
                "= 5: +1.00 C.r -1.00 P.r +8.00",
                "= 5: +0.50 A.l +0.50 C.r -0.50 P.l -0.50 P.r +0.00"
            ),
            apply().drop(7)
        )
    }

    @Test
    fun weightedWidgetsGetTheirRatio() {
        val a = widget("A")
        val b = widget("B")
        chain(0, a to (0 to 0), b to (0 to 0))
        // Behaviour 3 with weights 2 and 1 gives A.l - A.r - 2 B.l + 2 B.r = 0, so A is twice as
        // wide as B.
        for ((w, weight) in listOf(a to 2f, b to 1f)) {
            w.dimensionBehaviours[0] = 3
            w.weights[0] = weight
        }
        assertEquals(
            listOf(
                ">= 6: +1.00 A.l -1.00 P.l +0.00",
                "= 5: +1.00 A.l -1.00 P.l +0.00",
                ">= 8: -1.00 A.r +1.00 B.l +0.00",
                "= 5: -1.00 A.r +1.00 B.l +0.00",
                "= 5: +1.00 B.r -1.00 P.r +0.00",
                "<= 6: +1.00 B.r -1.00 P.r +0.00",
                "= 0: +1.00 A.l -1.00 A.r -2.00 B.l +2.00 B.r +0.00",
                "= 8: +0.50 A.l +0.50 A.r -0.50 B.l -0.50 P.l +0.00",
                "= 8: -0.50 A.r +0.50 B.l +0.50 B.r -0.50 P.r +0.00",
                "= 5: +0.50 A.l +0.50 B.r -0.50 P.l -0.50 P.r +0.00"
            ),
            apply()
        )
    }

    @Test
    fun goneWidgetIsSkippedWhenCentring() {
        // With B at visibility 8, the centring rows link A straight to C. Between A and C only A's
        // right margin 4 plus C's left 0 counts, so (A.l - P.l) - (C.l - A.r) = 4 makes the free
        // space 8 + x before A and 4 + x between A and C.
        abc()[1].visibility = 8
        assertEquals(
            listOf(
                "= 5: +0.50 A.l +0.50 A.r -0.50 C.l -0.50 P.l -2.00",
                "= 5: -0.50 A.r +0.50 C.l +0.50 C.r -0.50 P.r +2.00",
                "= 5: +0.50 A.l +0.50 C.r -0.50 P.l -0.50 P.r +0.00"
            ),
            apply().drop(7)
        )
    }

    @Test
    fun wrapContentContainerHoldsTheChain() {
        abc()
        // Behaviour 2 on the container turns the checked rows into A.l, B.l and C.l each at or
        // after P.l, and P.r at least C.r + 8.
        container.dimensionBehaviours[0] = 2
        val rows = apply()
        assertEquals(
            listOf(
                ">= 8: +1.00 A.l -1.00 P.l +0.00",
                ">= 8: +1.00 B.l -1.00 P.l +0.00",
                ">= 8: +1.00 C.l -1.00 P.l +0.00",
                ">= 8: -1.00 C.r +1.00 P.r -8.00"
            ),
            listOf(rows[2], rows[5], rows[8], rows[10])
        )
        assertEquals(15, rows.size)
    }

    @Test
    fun verticalChainAndTheWidgetFilter() {
        val a = widget("A")
        val b = widget("B")
        chain(1, a to (0 to 0), b to (0 to 0))
        // A list holding only b gives no rows, one holding the first widget a gives the vertical
        // rows, and orientation 0 gives none because only a vertical chain was added.
        assertEquals(emptyList<String>(), apply(1, arrayListOf(b)))
        assertEquals(
            listOf(
                ">= 6: +1.00 A.t -1.00 P.t +0.00",
                "= 4: +1.00 A.t -1.00 P.t +0.00",
                ">= 8: -1.00 A.b +1.00 B.t +0.00",
                "= 4: -1.00 A.b +1.00 B.t +0.00",
                "<= 6: +1.00 B.b -1.00 P.b +0.00",
                "= 5: +0.50 A.b +0.50 A.t -0.50 B.t -0.50 P.t +0.00",
                "= 5: -0.50 A.b +0.50 B.b +0.50 B.t -0.50 P.b +0.00",
                "= 5: +0.50 A.t +0.50 B.b -0.50 P.b -0.50 P.t +0.00"
            ),
            apply(1, arrayListOf(a))
        )
        assertEquals(emptyList<String>(), apply(0))
    }
}
