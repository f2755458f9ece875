package ir.ixnoro.composedatepicker.core.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.ibm.icu.util.Calendar
import com.ibm.icu.util.ULocale
import java.util.Date

/**
 * The picker's selection (Persian year, month, day) and bounds, as Compose state.
 */
class PersianDatePickerController {
    var selectedYear by mutableStateOf(0)
        private set
    var selectedMonth by mutableStateOf(1)
        private set
    var selectedDay by mutableStateOf(1)
        private set
    var minYear by mutableStateOf(1300)
        private set
    var maxYear by mutableStateOf(1500)
        private set
    var maxMonth by mutableStateOf(12)
        private set
    var maxDay by mutableStateOf(31)
        private set
    var displayMonthNames by mutableStateOf(true)

    fun updateMinYear(year: Int) {
        minYear = year
    }

    fun updateMaxYear(year: Int) {
        maxYear = year
    }

    /**
     * Runs on every recomposition: selects today the first time, then keeps the selection within
     * the bounds and the day within its month.
     */
    fun initDate() {
        if (selectedYear == 0) updateDate(Date())
        selectedYear = selectedYear.coerceIn(minYear, maxYear)
        maxMonth = 12
        updateFromCustomNumberPicker()
    }

    /** Sets the given parts; the month's length then bounds the day. */
    fun updateFromCustomNumberPicker(year: Int? = null, month: Int? = null, day: Int? = null) {
        year?.let { selectedYear = it }
        month?.let { selectedMonth = it }
        day?.let { selectedDay = it }
        maxDay = persianCalendar().apply {
            clear()
            set(Calendar.EXTENDED_YEAR, selectedYear)
            set(Calendar.MONTH, selectedMonth - 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
        selectedDay = selectedDay.coerceAtMost(maxDay)
    }

    /** Selects the Persian date of a Gregorian date. */
    fun updateDate(date: Date) {
        val calendar = persianCalendar().apply { time = date }
        updateFromCustomNumberPicker(
            year = calendar.get(Calendar.EXTENDED_YEAR),
            month = calendar.get(Calendar.MONTH) + 1,
            day = calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun persianCalendar(): Calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
}
