/*
 * Parses a customer-list response and reports it through one (success, list, message) function;
 * network failures, non-success status codes and parse errors all report false with a null list.
 */
package com.sytero.mobile.network

import com.google.gson.reflect.TypeToken
import com.sytero.mobile.data.Customer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CustomersCallback(
    private val callback: (Boolean, List<Customer>?, String?) -> Unit,
    private val service: ApiService
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback(false, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response even after the early return below.
        response.use {
            if (!response.isSuccessful) {
                callback(false, null, "خطای سرور: ${response.code}")
                return
            }
            try {
                // The TypeToken keeps the erased List<Customer> element type for Gson.
                val type = object : TypeToken<List<Customer>>() {}.type
                val list: List<Customer> = service.gson.fromJson(response.body?.string(), type)
                callback(true, list, null)
            } catch (e: Exception) {
                callback(false, null, "خطا در پردازش لیست مشتریان: ${e.message}")
            }
        }
    }
}
