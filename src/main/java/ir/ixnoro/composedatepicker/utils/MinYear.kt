package ir.ixnoro.composedatepicker.utils

/** The year wheel's lower bound: On(year) sets it, Off keeps the controller's own. */
sealed class MinYear {
    data class On(val year: Int) : MinYear()
    object Off : MinYear()
}
