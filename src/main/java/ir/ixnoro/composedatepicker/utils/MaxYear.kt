package ir.ixnoro.composedatepicker.utils

/** The year wheel's upper bound: On(year) sets it, Off keeps the controller's own. */
sealed class MaxYear {
    data class On(val year: Int) : MaxYear()
    object Off : MaxYear()
}
