/*
 * One unit of a product, fetched by product id: id, name.
 */
package com.sytero.mobile.data

data class ProductUnit(val id: Int, val name: String)
