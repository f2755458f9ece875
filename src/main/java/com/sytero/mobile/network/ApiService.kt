/*
 * Sends asynchronous GET requests relative to one base URL. Each public method names a path, and
 * at most one query pair, and wraps the caller's lambda in a per-endpoint OkHttp Callback that is
 * built with the lambda and this service. The lambda takes a success flag, the value and an error
 * text. enqueue builds the URL and hands the request to the shared client.
 */
package com.sytero.mobile.network

import com.google.gson.Gson
import com.sytero.mobile.data.Customer
import com.sytero.mobile.data.OrderDetailResponse
import com.sytero.mobile.data.OrderListDto
import com.sytero.mobile.data.Product
import com.sytero.mobile.data.ProductUnit
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The sales REST API at baseUrl; each call enqueues its request, and its callback runs on OkHttp's
 * worker thread.
 */
class ApiService(baseUrl: String) {
    val gson = Gson()
    /**
     * One client serves every call, so all calls share its connection pool and dispatcher.
     */
    private val client = OkHttpClient()
    /**
     * toHttpUrl throws for a string that is not an http or https URL, so a bad base URL fails
     * here, in the constructor.
     */
    private val baseUrl = baseUrl.toHttpUrl()

    fun getCustomers(callback: (Boolean, List<Customer>?, String?) -> Unit) =
        enqueue("customers", CustomersCallback(callback, this))

    fun getProducts(callback: (Boolean, List<Product>?, String?) -> Unit) =
        enqueue("products", ProductsCallback(callback, this))

    fun getProductUnits(productId: Int, callback: (Boolean, List<ProductUnit>?, String?) -> Unit) =
        enqueue("products/$productId/units", ProductUnitsCallback(callback, this))

    /** date is Gregorian "year-month-day". */
    fun getOrdersByDate(date: String, callback: (Boolean, List<OrderListDto>?, String?) -> Unit) =
        enqueue("orders", OrdersByDateCallback(callback, this), "date" to date)

    fun getOrderById(orderId: Int, callback: (Boolean, OrderDetailResponse?, String?) -> Unit) =
        enqueue("orders/$orderId", OrderByIdCallback(callback, this))

    private fun enqueue(path: String, callback: Callback, query: Pair<String, String>? = null) {
        val url = baseUrl.newBuilder().addPathSegments(path)
        query?.let { url.addQueryParameter(it.first, it.second) }
        // Returns at once; the answer or failure arrives later in callback.
        client.newCall(Request.Builder().url(url.build()).build()).enqueue(callback)
    }
}
