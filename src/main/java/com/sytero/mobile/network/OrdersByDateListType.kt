/*
 * A named TypeToken subclass so Gson can recover List<OrderListDto> at runtime.
 */
package com.sytero.mobile.network

import com.google.gson.reflect.TypeToken
import com.sytero.mobile.data.OrderListDto

class OrdersByDateListType : TypeToken<List<OrderListDto>>()
