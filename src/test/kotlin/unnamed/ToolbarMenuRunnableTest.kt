/*
 * Runs ToolbarMenuRunnable on a Toolbar: action 0 should collapse the expanded item held by b0's n
 * without showing the overflow, even when b0 is null, and action 1 should call l(), which sets
 * overflowMenuShown.
 */
package unnamed

import androidx.appcompat.view.menu.i
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.w
import org.junit.Assert.assertEquals
import org.junit.Test

class ToolbarMenuRunnableTest {
    @Test
    fun actionZeroCollapsesTheExpandedItemAndOthersShowTheOverflowMenu() {
        val item = i().apply { actionViewExpanded = true }
        val toolbar = Toolbar().apply { b0 = w().apply { n = item } }
        ToolbarMenuRunnable(toolbar, 0).run()
        assertEquals(false to false, item.actionViewExpanded to toolbar.overflowMenuShown)

        val noPresenter = Toolbar()
        ToolbarMenuRunnable(noPresenter, 0).run()
        assertEquals(false, noPresenter.overflowMenuShown)

        ToolbarMenuRunnable(toolbar, 1).run()
        assertEquals(true, toolbar.overflowMenuShown)
    }
}
