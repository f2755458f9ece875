package ir.ixnoro.composedatepicker.core.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A plain wheel: the current value between its neighbours; a click on a neighbour steps to it and
 * calls onValueChange(null, old, new). A value's label is displayedValues[value - minValue], else
 * the number. font is a font resource id; Android resources are not loaded by this desktop build,
 * so the text style's font is used.
 */
@Composable
fun CustomNumberPicker(
    modifier: Modifier = Modifier,
    onValueChange: NumberPicker.OnValueChangeListener,
    minValue: Int,
    maxValue: Int,
    currentValue: Int,
    contentColor: Color,
    selectedStyle: Color,
    unSelectedStyle: Color,
    textStyle: TextStyle,
    textStyleSelected: TextStyle,
    font: Int?,
    displayedValues: Array<String>?
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        for (value in currentValue - 1..currentValue + 1) {
            if (value !in minValue..maxValue) continue
            val selected = value == currentValue
            Text(
                text = displayedValues?.getOrNull(value - minValue) ?: value.toString(),
                style = if (selected) textStyleSelected else textStyle,
                color = (if (selected) selectedStyle else unSelectedStyle).takeOrElse { contentColor },
                modifier = Modifier
                    .clickable(enabled = !selected) { onValueChange.onValueChange(null, currentValue, value) }
                    .padding(vertical = 8.dp)
            )
        }
    }
}
