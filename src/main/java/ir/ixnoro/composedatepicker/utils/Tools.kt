package ir.ixnoro.composedatepicker.utils

object Tools {
    /** Replaces each ASCII digit with its Persian digit (0 -> ۰ ... 9 -> ۹); other characters stay. */
    fun toPersianDigits(text: String): String =
        text.map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")

    fun convertNumberToPersian(number: Int): String = toPersianDigits(number.toString())
}
