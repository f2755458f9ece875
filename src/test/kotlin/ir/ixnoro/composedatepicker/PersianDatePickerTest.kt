/*
 * Exercises the Persian date picker composables and their controller without an activity. A
 * controller is seeded from a Gregorian date at noon and the picker is shown with it. Each click
 * on a wheel entry is checked through the (year, month, day) triples that the onDateChanged
 * callback appends to reported. The last test calls the controller directly to check
 * Gregorian-to-Persian conversion and that the day is clamped to the month's length.
 */
package ir.ixnoro.composedatepicker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.TextStyle
import ir.ixnoro.composedatepicker.core.component.PersianDatePickerController
import ir.ixnoro.composedatepicker.lineardatepicker.PersianDatePicker
import ir.ixnoro.composedatepicker.lineardatepicker.PersianDatePickerWithoutDay
import ir.ixnoro.composedatepicker.utils.MaxYear
import ir.ixnoro.composedatepicker.utils.MinYear
import java.util.Date
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class PersianDatePickerTest {
    /**
     * Filled in callback order by report; JUnit makes a new instance for each test, so every test
     * starts with an empty list.
     */
    private val reported = mutableListOf<Triple<Int, Int, Int>>()

    /** 2026-12-16 is 1405/9/25. */
    private fun controllerAt(year: Int = 2026, month: Int = 12, day: Int = 16) =
        PersianDatePickerController().apply { updateDate(noon(year, month, day)) }

    /**
     * GregorianCalendar counts months from 0, hence month - 1, and noon keeps a shift of a few
     * hours in the time zone from changing the day.
     */
    private fun noon(year: Int, month: Int, day: Int): Date = GregorianCalendar(year, month - 1, day, 12, 0).time

    private val report = { year: Int, month: Int, day: Int -> reported += Triple(year, month, day) }

    private fun ComposeUiTest.showPicker(controller: PersianDatePickerController, minYear: MinYear? = null, maxYear: MaxYear? = null) =
        setContent {
            PersianDatePicker(
                controller, contentColor = Color.Black, unSelectedStyle = TextStyle(), selectedStyle = TextStyle(),
                font = null, minYear = minYear, maxYear = maxYear, onDateChanged = report
            )
        }

    @Test
    fun dayMonthAndYearWheelsStepAndReport() = runComposeUiTest {
        val controller = controllerAt()
        showPicker(controller)
        onNodeWithText("۲۵").assertExists()
        onNodeWithText("۲۶").performClick()
        onNodeWithText("دی").performClick()
        onNodeWithText("۱۴۰۶").performClick()
        // Each click reports once, and each step keeps the other fields: the day stays 26 while
        // the month goes from 9 to 10 and then the year from 1405 to 1406.
        assertEquals(listOf(Triple(1405, 9, 26), Triple(1405, 10, 26), Triple(1406, 10, 26)), reported)
    }

    @Test
    fun monthAndYearWheelsStepAndReport() = runComposeUiTest {
        val controller = controllerAt()
        setContent {
            PersianDatePickerWithoutDay(
                controller, contentColor = Color.Black, unSelectedStyle = TextStyle(), selectedStyle = TextStyle(),
                minYear = MinYear.Off, maxYear = MaxYear.Off, font = null, onDateChanged = report
            )
        }
        onNodeWithText("آذر").assertExists()
        // The day-less picker shows no day wheel, yet the controller's day 25 is still reported
        // with each change.
        onNodeWithText("۲۵").assertDoesNotExist()
        onNodeWithText("دی").performClick()
        onNodeWithText("۱۴۰۴").performClick()
        assertEquals(listOf(Triple(1405, 10, 25), Triple(1404, 10, 25)), reported)
    }

    @Test
    fun minAndMaxYearBoundTheYearWheel() = runComposeUiTest {
        val controller = controllerAt()
        // The seeded year 1405 lies below the bounds 1406 to 1407, so the wheel should show only
        // those years and the controller should move up to 1406.
        showPicker(controller, MinYear.On(1406), MaxYear.On(1407))
        onNodeWithText("۱۴۰۶").assertExists()
        onNodeWithText("۱۴۰۷").assertExists()
        onNodeWithText("۱۴۰۵").assertDoesNotExist()
        assertEquals(1406, controller.selectedYear)
    }

    @Test
    fun controllerConvertsDatesAndKeepsTheDayWithinItsMonth() {
        val newYear = controllerAt(2026, 3, 21)
        assertEquals(Triple(1405, 1, 1), Triple(newYear.selectedYear, newYear.selectedMonth, newYear.selectedDay))
        // 1403 is a leap year: Esfand has 30 days
        val leapEsfand = controllerAt(2025, 3, 20)
        assertEquals(Triple(1403, 12, 30), Triple(leapEsfand.selectedYear, leapEsfand.selectedMonth, leapEsfand.selectedDay))
        assertEquals(30, leapEsfand.maxDay)

        val controller = controllerAt()
        // Month 6 has 31 days, so day 31 is kept; moving to month 7, which has 30 days, clamps the
        // day to 30.
        controller.updateFromCustomNumberPicker(month = 6, day = 31)
        assertEquals(31, controller.maxDay)
        controller.updateFromCustomNumberPicker(month = 7)
        assertEquals(30 to 30, controller.maxDay to controller.selectedDay)
        // Year and month change in one call: Esfand of 1404 has 29 days, so the day drops again
        // from 30 to 29.
        controller.updateFromCustomNumberPicker(year = 1404, month = 12)
        assertEquals(29 to 29, controller.maxDay to controller.selectedDay)
    }
}
