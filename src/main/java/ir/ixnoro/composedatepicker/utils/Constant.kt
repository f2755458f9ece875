/*
 * Twelve Persian month names in calendar order, first month at index 0.
 */
package ir.ixnoro.composedatepicker.utils

object Constant {
    val persianMonthNames = arrayOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    )
}
