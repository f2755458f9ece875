/*
 * Parses a product-list response and reports it through a (success, list, message) function,
 * following the same steps as the other list callbacks in this package.
 */
package com.sytero.mobile.network

import com.sytero.mobile.data.Product
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ProductsCallback(
    private val callback: (Boolean, List<Product>?, String?) -> Unit,
    private val service: ApiService
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback(false, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // use releases the response body on every path, including the early return.
        response.use {
            if (!response.isSuccessful) {
                callback(false, null, "خطای سرور: ${response.code}")
                return
            }
            try {
                val productListType = ProductsListType().type
                // Gson comes from the shared ApiService, so its configuration applies here.
                val list: List<Product> = service.gson.fromJson(response.body?.string(), productListType)
                callback(true, list, null)
            } catch (e: Exception) {
                callback(false, null, "خطا در پردازش لیست کالاها: ${e.message}")
            }
        }
    }
}
