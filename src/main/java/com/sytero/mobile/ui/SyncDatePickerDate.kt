/*
 * Parses activity.selectedDate as year-month-day and moves the picker controller to that date at
 * noon; malformed text is logged or skipped.
 */
package com.sytero.mobile.ui

import android.util.Log
import ir.ixnoro.composedatepicker.core.component.PersianDatePickerController
import java.util.Calendar

// Move the picker to the selected "year-month-day" date, at noon
internal fun syncDatePickerDate(activity: MainActivity, pickerController: PersianDatePickerController) {
    try {
        val parts = activity.selectedDate.split("-")
        if (parts.size == 3) {
            // Calendar months start at zero, so month part 3 becomes index 2; non-numeric parts
            // throw and are caught.
            val cal = Calendar.getInstance().apply { set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt(), 12, 0, 0) }
            pickerController.updateDate(cal.time)
        }
    } catch (e: Exception) { Log.w("DateDebug", "تاریخ نامعتبر", e) }
}
