/*
 * Drives MainActivity under Robolectric against a StubApiServer on a free loopback port, whose URL
 * reaches the activity through the base-URL extra. The screen is rendered from the composable the
 * activity handed to setContent, so it loads its data over HTTP from that server. Each test gets a
 * new server and activity, and the server is stopped afterwards.
 */
package com.sytero.mobile.ui

import android.content.Intent
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import ir.ixnoro.composedatepicker.core.component.PersianDatePickerController
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubserver.StubApiServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: StubApiServer
    private lateinit var activity: MainActivity

    @Before
    fun startApp() {
        // Port 0 makes the system choose a free port, and server.port reads back the one that was
        // bound.
        server = StubApiServer(0)
        val intent = Intent().putExtra(MainActivity.EXTRA_BASE_URL, "http://localhost:${server.port}/")
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Set after setup() and before any content is shown; the tests expect the first screen to
        // list this date's orders.
        activity.selectedDate = "2026-12-16"
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun showsListsAndDetails() = runComposeUiTest {
        // content holds what MainActivity passed to setContent, so calling it shows the activity's
        // screen in the test composition.
        setContent { activity.content!!() }
        waitForText("فروشگاه امید - 3900000")
        waitForText("بازرگانی آریا")
        waitForText("روغن")
        onNodeWithText("فروشگاه امید - 3900000").performClick()
        waitForText("برنج: 2 کیسه ۱۰ کیلویی × 1500000")
        onNodeWithText("برنج").performClick()
        waitForText("کارتن")
    }

    @Test
    fun pickingADateLoadsItsOrders() = runComposeUiTest {
        setContent { activity.content!!() }
        waitForText("سوپرمارکت نور - 2700000")
        onNodeWithText("انتخاب تاریخ").performClick()
        // 2026-12-16 is 1405/9/25: the day wheel shows ۲۴ ۲۵ ۲۶
        waitForText("۲۶")
        // Day 26 is one after the starting day 25, so confirming should set selectedDate to
        // 2026-12-17 and load that day's orders.
        onNodeWithText("۲۶").performClick()
        onNodeWithText("تایید").performClick()
        waitForText("بازرگانی آریا - 30000000")
        assertEquals("2026-12-17", activity.selectedDate)
        // Wait until showDatePicker is false before checking that the previous date's order has
        // left the screen.
        waitUntil(timeoutMillis = 5_000) { !activity.showDatePicker }
        onNodeWithText("سوپرمارکت نور - 2700000").assertDoesNotExist()
    }

    @Test
    fun invalidSelectedDateIsLoggedAndLeavesThePicker() {
        // Epoch 0 gives 1348/10/11, the triple asserted below, so the assertion shows the
        // unparseable date changed nothing.
        val controller = PersianDatePickerController().apply { updateDate(Date(0)) }
        activity.selectedDate = "2026-xx-16"
        syncDatePickerDate(activity, controller)
        assertEquals(Triple(1348, 10, 11), Triple(controller.selectedYear, controller.selectedMonth, controller.selectedDay))
        assertEquals(listOf("DateDebug"), ShadowLog.getLogsForTag("DateDebug").map { it.tag })
    }

    /**
     * Polls for up to ten seconds; onAllNodes accepts zero or several matches, where a single-node
     * finder would fail on either.
     */
    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty() }
}
