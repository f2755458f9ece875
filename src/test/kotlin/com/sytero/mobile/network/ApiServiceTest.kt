/*
 * Runs ApiService against a StubApiServer on a free port and checks the parsed values. It then
 * uses a throwaway JDK HttpServer for unparsable bodies and 500 answers, and a closed port for
 * connection failures. await turns each callback into a wait of up to ten seconds on a
 * CompletableFuture, so each test makes its calls one at a time.
 */
package com.sytero.mobile.network

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubserver.StubApiServer

class ApiServiceTest {
    private lateinit var server: StubApiServer
    private lateinit var api: ApiService

    @Before
    fun startServer() {
        // Port 0 lets the stub take a free port; server.port reports the one chosen.
        server = StubApiServer(0)
        api = ApiService("http://localhost:${server.port}/")
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun customersAndProducts() {
        // The Triple unpacks to success flag, list and error text.
        val (ok, customers, _) = await { api.getCustomers(it) }
        assertTrue(ok)
        assertEquals(listOf("فروشگاه امید", "سوپرمارکت نور", "بازرگانی آریا"), customers!!.map { it.name })
        assertEquals(listOf(10 to "برنج", 11 to "روغن"), await { api.getProducts(it) }.second!!.map { it.id to it.name })
    }

    @Test
    fun unitsOfOneProduct() {
        assertEquals(listOf("کیسه ۱۰ کیلویی", "کارتن"), await { api.getProductUnits(10, it) }.second!!.map { it.name })
    }

    @Test
    fun ordersOfADate() {
        val orders = await { api.getOrdersByDate("2026-12-17", it) }.second!!
        assertEquals(listOf(502), orders.map { it.id })
        assertEquals("بازرگانی آریا", orders[0].customerName)
        assertEquals(30_000_000L, orders[0].total)
    }

    @Test
    fun orderDetail() {
        val (ok, detail, error) = await { api.getOrderById(500, it) }
        assertTrue(ok)
        assertNull(error)
        assertEquals(3_900_000L, detail!!.total)
        assertEquals(listOf("برنج" to "کیسه ۱۰ کیلویی", "روغن" to "حلب"), detail.lines.map { it.productName to it.unitName })
    }

    @Test
    fun unknownIdIsAServerError() {
        // An unknown id reaches the callback as failure, no value and the status text carrying
        // 404.
        assertEquals(Triple(false, null, "خطای سرور: 404"), await { api.getOrderById(999, it) })
        assertEquals(Triple(false, null, "خطای سرور: 404"), await { api.getProductUnits(99, it) })
    }

    @Test
    fun everyCallReportsErrorStatusesBadBodiesAndNetworkFailures() {
        // Bound to loopback on a free port; every path answers "not json", with status 500 under
        // /status/ and 200 elsewhere.
        val badBody = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        badBody.createContext("/") { exchange ->
            val status = if (exchange.requestURI.path.startsWith("/status/")) 500 else 200
            val body = "not json".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        badBody.start()
        try {
            val base = "http://localhost:${badBody.address.port}/"
            // A 200 with a body that is not JSON yields a parse error from each call; only the
            // text up to the first colon is compared, with the colon put back.
            assertEquals(
                listOf(
                    "خطا در پردازش لیست مشتریان:", "خطا در پردازش لیست کالاها:", "خطا در پردازش واحدها:",
                    "خطا در پردازش:", "خطا در پردازش جزئیات:"
                ),
                allCalls(ApiService(base)).map { (ok, items, error) ->
                    assertFalse(ok)
                    assertNull(items)
                    error!!.substringBefore(':') + ":"
                }
            )
            // The /status/ base path stays in front of each endpoint path, so every request takes
            // the 500 branch.
            allCalls(ApiService(base + "status/")).forEach { assertEquals(Triple(false, null, "خطای سرور: 500"), it) }
        } finally {
            badBody.stop(0)
        }
        // The socket is opened and closed at once to get a port with no listener, so each call
        // fails to connect; only the flag and the null value are checked.
        val closedPort = ServerSocket(0).use { it.localPort }
        allCalls(ApiService("http://localhost:$closedPort/")).forEach { (ok, items, _) ->
            assertFalse(ok)
            assertNull(items)
        }
    }

    /**
     * The five calls in a fixed order, which the expected message list above follows.
     */
    private fun allCalls(api: ApiService): List<Triple<Boolean, Any?, String?>> = listOf(
        await { api.getCustomers(it) },
        await { api.getProducts(it) },
        await { api.getProductUnits(10, it) },
        await { api.getOrdersByDate("2026-12-16", it) },
        await { api.getOrderById(500, it) }
    )

    /**
     * The future is completed on the callback's thread; get throws a TimeoutException after ten
     * seconds without an answer, so the test fails instead of hanging.
     */
    private fun <T> await(call: ((Boolean, T?, String?) -> Unit) -> Unit): Triple<Boolean, T?, String?> {
        val answer = CompletableFuture<Triple<Boolean, T?, String?>>()
        call { ok, value, error -> answer.complete(Triple(ok, value, error)) }
        return answer.get(10, TimeUnit.SECONDS)
    }
}
