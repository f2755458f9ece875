/*
 * One order line: product and unit names, quantity and price.
 */
package com.sytero.mobile.data

data class OrderLine(val productName: String, val unitName: String, val quantity: Int, val price: Long)
