/*
 * Parses a product-unit list response and reports it through a (success, list, message) function;
 * non-success codes and parse errors become false with a null list.
 */
package com.sytero.mobile.network

import com.sytero.mobile.data.ProductUnit
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ProductUnitsCallback(
    private val callback: (Boolean, List<ProductUnit>?, String?) -> Unit,
    private val service: ApiService
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback(false, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            // Any status outside 200–299 is treated as a failure without reading the body.
            if (!response.isSuccessful) {
                callback(false, null, "خطای سرور: ${response.code}")
                return
            }
            try {
                // ProductUnitsListType supplies the full generic type for Gson.
                val unitListType = ProductUnitsListType().type
                val list: List<ProductUnit> = service.gson.fromJson(response.body?.string(), unitListType)
                callback(true, list, null)
            } catch (e: Exception) {
                callback(false, null, "خطا در پردازش واحدها: ${e.message}")
            }
        }
    }
}
