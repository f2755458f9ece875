/*
 * Parses one order's detail response and reports it through a (success, detail, message) function:
 * true with the parsed detail, otherwise false with a null detail and a message.
 */
package com.sytero.mobile.network

import com.sytero.mobile.data.OrderDetailResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OrderByIdCallback(
    private val callback: (Boolean, OrderDetailResponse?, String?) -> Unit,
    private val service: ApiService
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback(false, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (response.isSuccessful) {
                try {
                    // A plain class is enough here because the target type is not generic;
                    // malformed JSON lands in the catch below.
                    val orderDetail: OrderDetailResponse = service.gson.fromJson(response.body?.string(), OrderDetailResponse::class.java)
                    callback(true, orderDetail, null)
                } catch (e: Exception) {
                    callback(false, null, "خطا در پردازش جزئیات: ${e.message}")
                }
            } else {
                callback(false, null, "خطای سرور: ${response.code}")
            }
        }
    }
}
