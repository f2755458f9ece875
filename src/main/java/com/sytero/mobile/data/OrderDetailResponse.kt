/*
 * One order's detail: customer, date, total and its order lines.
 */
package com.sytero.mobile.data

data class OrderDetailResponse(
    val id: Int,
    val customerName: String,
    val date: String,
    val total: Long,
    val lines: List<OrderLine>
)
