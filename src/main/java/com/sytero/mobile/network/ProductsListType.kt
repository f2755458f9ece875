/*
 * A TypeToken subclass carrying List<Product> so Gson keeps the element type.
 */
package com.sytero.mobile.network

import com.google.gson.reflect.TypeToken
import com.sytero.mobile.data.Product

class ProductsListType : TypeToken<List<Product>>()
