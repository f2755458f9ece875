/*
 * Product record with a numeric id and a name, as listed.
 */
package com.sytero.mobile.data

data class Product(val id: Int, val name: String)
