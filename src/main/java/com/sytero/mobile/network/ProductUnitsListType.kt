/*
 * A named TypeToken subclass that keeps List<ProductUnit> for Gson deserialization.
 */
package com.sytero.mobile.network

import com.google.gson.reflect.TypeToken
import com.sytero.mobile.data.ProductUnit

class ProductUnitsListType : TypeToken<List<ProductUnit>>()
