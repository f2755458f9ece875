/*
 * Customer record with a numeric id and a display name.
 */
package com.sytero.mobile.data

data class Customer(val id: Int, val name: String)
