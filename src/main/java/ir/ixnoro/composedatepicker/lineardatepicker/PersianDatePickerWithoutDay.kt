/*
 * Renders a month-and-year picker bound to a PersianDatePickerController, with no day column. It
 * first applies the optional year bounds to the controller and calls initDate, then builds the
 * Persian-digit year labels and lays out two CustomNumberPicker wheels in a Row: month first, then
 * year. Each wheel's change callback writes only its own field into the controller. It then reads
 * back selectedYear, selectedMonth and selectedDay and passes them to onDateChanged.
 */
package ir.ixnoro.composedatepicker.lineardatepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ir.ixnoro.composedatepicker.core.component.CustomNumberPicker
import ir.ixnoro.composedatepicker.core.component.NumberPicker
import ir.ixnoro.composedatepicker.core.component.PersianDatePickerController
import ir.ixnoro.composedatepicker.utils.Constant
import ir.ixnoro.composedatepicker.utils.MaxYear
import ir.ixnoro.composedatepicker.utils.MinYear
import ir.ixnoro.composedatepicker.utils.Tools

@Composable
fun PersianDatePickerWithoutDay(
    controller: PersianDatePickerController,
    modifier: Modifier = Modifier,
    contentColor: Color,
    unSelectedStyle: TextStyle,
    selectedStyle: TextStyle,
    minYear: MinYear?,
    maxYear:MaxYear?,
    font: Int?,
    onDateChanged: ((year: Int, month: Int, day: Int) -> Unit)? = null
) {
    // A null or Off value leaves the controller's min year unchanged, and only On overrides it;
    // because this runs on every recomposition, the bound is re-applied each time.
    when (minYear) {
        null, MinYear.Off -> Unit
        is MinYear.On -> controller.updateMinYear(minYear.year)
    }

    when (maxYear) {
        null, MaxYear.Off -> Unit
        is MaxYear.On -> controller.updateMaxYear(maxYear.year)
    }

    // Runs after both bound updates, so the controller's minYear and maxYear are already set when
    // it is called.
    controller.initDate()

    // One label per year, both ends included, so the array has maxYear - minYear + 1 entries,
    // matching the year wheel's range; bounds 1400..1402 give three labels.
    val yearPersian = (controller.minYear..controller.maxYear).map { Tools.toPersianDigits(it.toString()) }.toTypedArray()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // maxValue falls back to 12 when maxMonth is zero or negative; maxMonth 0 gives months
        // 1..12, while maxMonth 6 gives 1..6.
        CustomNumberPicker(
            onValueChange = { _, _, newVal ->
                controller.updateFromCustomNumberPicker(month = newVal)
                onDateChanged?.invoke(
                    controller.selectedYear,
                    controller.selectedMonth,
                    controller.selectedDay
                )
            },
            minValue = 1,
            maxValue = controller.maxMonth.takeIf { it > 0 } ?: 12,
            currentValue = controller.selectedMonth,
            modifier = Modifier.weight(1F),
            contentColor = contentColor,
            selectedStyle = selectedStyle.color,
            unSelectedStyle = unSelectedStyle.color,
            textStyle = unSelectedStyle,
            textStyleSelected = selectedStyle,
            font = font,
            displayedValues = if (controller.displayMonthNames) Constant.persianMonthNames else null
        )
        // Fixed horizontal gap between the month and year wheels.
        Spacer(modifier = Modifier.width(16.dp))
        // Reports the day the controller already holds, since this layout has no day wheel to
        // change it.
        CustomNumberPicker(
            onValueChange = { _, _, newVal ->
                controller.updateFromCustomNumberPicker(year = newVal)
                onDateChanged?.invoke(
                    controller.selectedYear,
                    controller.selectedMonth,
                    controller.selectedDay
                )
            },
            maxValue = controller.maxYear,
            minValue = controller.minYear,
            currentValue = controller.selectedYear,
            modifier = Modifier.weight(1F).wrapContentWidth(),
            contentColor = contentColor,
            selectedStyle = selectedStyle.color,
            unSelectedStyle = unSelectedStyle.color,
            textStyle = unSelectedStyle,
            textStyleSelected = selectedStyle,
            font = font,
            displayedValues = yearPersian
        )
    }
}
