/*
 * Parses an order-list response and reports it through a (success, list, message) function.
 */
package com.sytero.mobile.network

import com.sytero.mobile.data.OrderListDto
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OrdersByDateCallback(
    private val callback: (Boolean, List<OrderListDto>?, String?) -> Unit,
    private val service: ApiService
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // IOException messages can be null, so callers may receive a failure with no message.
        callback(false, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!response.isSuccessful) {
                callback(false, null, "خطای سرور: ${response.code}")
                return
            }
            try {
                val orderListType = OrdersByDateListType().type
                // Reading the body and parsing it both happen inside try, so either failure is
                // reported rather than thrown.
                val list: List<OrderListDto> = service.gson.fromJson(response.body?.string(), orderListType)
                callback(true, list, null)
            } catch (e: Exception) {
                callback(false, null, "خطا در پردازش: ${e.message}")
            }
        }
    }
}
