/*
 * Renders a Persian date picker as three wheel columns (day, month, year) in a centered row, with
 * every value held in a PersianDatePickerController. Each time it composes, it passes any enabled
 * year bounds to the controller, calls initDate, and builds label arrays from the controller's
 * current ranges. Each column's listener writes the new value into the controller first. It then
 * reports the controller's selected year, month and day through onDateChanged, so callers get the
 * controller's view of the date rather than the raw wheel value.
 */
package ir.ixnoro.composedatepicker.lineardatepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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

/**
 * The bound updates and initDate sit directly in the composable body, so they run again on every
 * recomposition, not just on first display.
 */
@Composable
fun PersianDatePicker(
    controller: PersianDatePickerController,
    modifier: Modifier = Modifier,
    contentColor: Color,
    unSelectedStyle: TextStyle,
    selectedStyle: TextStyle,
    font: Int?,
    minYear: MinYear?,
    maxYear: MaxYear?,
    onDateChanged: ((year: Int, month: Int, day: Int) -> Unit)? = null
) {
    // A null or Off minYear leaves the controller's current minimum untouched; only MinYear.On
    // replaces it.
    if (minYear != null && minYear != MinYear.Off) {
        when (minYear) {
            is MinYear.On -> controller.updateMinYear(minYear.year)
            is MinYear.Off -> {}
        }
    }
    // Same rule for the upper bound: only MaxYear.On changes the controller's maximum year.
    if (maxYear != null && maxYear != MaxYear.Off) {
        when (maxYear) {
            is MaxYear.On -> controller.updateMaxYear(maxYear.year)
            is MaxYear.Off -> {}
        }
    }

    // Initialize date values
    controller.initDate()

    // For each year from minYear to maxYear, a label in Persian digits is built, so index 0 lines
    // up with picker value minYear. For example, 1400..1402 gives three labels, and value 1401
    // shows the second one.
    val years = (controller.minYear..controller.maxYear).map {
        Tools.toPersianDigits(it.toString())
    }.toTypedArray()

    // One label per day from 1 to maxDay, so the array length equals the day picker's value range.
    // If maxDay is 30, there are 30 labels.
    val days = (1..controller.maxDay).map {
        Tools.convertNumberToPersian(
            it
        )
    }.toTypedArray()
    // The three pickers each take weight 1f, so they share the width left over after the two 16dp
    // spacers equally.
    Row(
        verticalAlignment = Alignment.CenterVertically,  // Centers items vertically within the row
        modifier = modifier,
        horizontalArrangement = Arrangement.Center  // Centers items horizontally
    ) {
        // Day Picker (always shown)
        CustomNumberPicker(
            modifier = Modifier.weight(1f),
            onValueChange = object : NumberPicker.OnValueChangeListener {
                override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                    // Only the day is passed to the controller. The callback then reads all three
                    // fields back from the controller instead of using newVal.
                    controller.updateFromCustomNumberPicker(day = newVal)
                    onDateChanged?.invoke(controller.selectedYear, controller.selectedMonth, controller.selectedDay)
                }
            },
            minValue = 1,
            maxValue = controller.maxDay,
            currentValue = controller.selectedDay,
            contentColor = contentColor,
            selectedStyle = selectedStyle.color,
            unSelectedStyle = unSelectedStyle.color,
            textStyle = unSelectedStyle,
            textStyleSelected = selectedStyle,
            font = font,
            displayedValues = days
        )
        
        // Spacer between picker items
        Spacer(modifier = Modifier.width(16.dp))
        
        // Month Picker (always shown)
        CustomNumberPicker(
            modifier = Modifier.weight(1f),
            onValueChange = object : NumberPicker.OnValueChangeListener {
                override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                    // Month values run from 1 to maxMonth. Names replace numbers only when
                    // displayMonthNames is set; otherwise the picker shows its own numbers.
                    controller.updateFromCustomNumberPicker(month = newVal)
                    onDateChanged?.invoke(controller.selectedYear, controller.selectedMonth, controller.selectedDay)
                }
            },
            minValue = 1,
            maxValue = if (controller.maxMonth > 0) controller.maxMonth else 12, // Ensure we never have 0 as max
            currentValue = controller.selectedMonth,
            contentColor = contentColor,
            selectedStyle = selectedStyle.color,
            unSelectedStyle = unSelectedStyle.color,
            textStyle = unSelectedStyle,
            textStyleSelected = selectedStyle,
            font = font,
            // Use month names in Persian if enabled
            displayedValues = if (controller.displayMonthNames) Constant.persianMonthNames else null
        )
        
        // Spacer between picker items
        Spacer(modifier = Modifier.width(16.dp))
        
        // Year Picker (always shown)
        CustomNumberPicker(
            modifier = Modifier.weight(1f).wrapContentHeight(),
            onValueChange = object : NumberPicker.OnValueChangeListener {
                override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                    // The year picker's values are real years (minYear..maxYear), while years
                    // supplies their Persian-digit labels in the same order.
                    controller.updateFromCustomNumberPicker(year = newVal)
                    onDateChanged?.invoke(controller.selectedYear, controller.selectedMonth, controller.selectedDay)
                }
            }, minValue = controller.minYear, maxValue = controller.maxYear, currentValue = controller.selectedYear,
            contentColor = contentColor,
            selectedStyle = selectedStyle.color,
            unSelectedStyle = unSelectedStyle.color,
            textStyle = unSelectedStyle,
            textStyleSelected = selectedStyle,
            font = font,
            displayedValues = years
        )
    }
}
