package ir.ixnoro.composedatepicker.core.component

/** The wheel type that value-change listeners are given; the Compose wheels pass null. */
class NumberPicker {
    fun interface OnValueChangeListener {
        fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int)
    }
}
