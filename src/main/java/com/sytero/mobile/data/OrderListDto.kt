package com.sytero.mobile.data

/** One order in a date's list; date is Gregorian "year-month-day". */
data class OrderListDto(val id: Int, val customerName: String, val date: String, val total: Long)
