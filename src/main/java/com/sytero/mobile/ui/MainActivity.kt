/*
 * Shows one scrolling screen of lists: the selected date's orders, a tapped order's lines,
 * customers, products and a tapped product's units. Each list is Compose state that is null while
 * its request is pending and a Loaded once the ApiService callback assigns it; Section draws those
 * states. Customers and products load in onCreate, and orders reload whenever selectedDate
 * changes. A bottom sheet with a Persian date picker sets selectedDate through gregorianDate, and
 * closing the sheet runs a hide step before showDatePicker is cleared.
 */
package com.sytero.mobile.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ibm.icu.util.Calendar
import com.ibm.icu.util.ULocale
import com.sytero.mobile.data.Customer
import com.sytero.mobile.data.OrderLine
import com.sytero.mobile.data.OrderListDto
import com.sytero.mobile.data.Product
import com.sytero.mobile.data.ProductUnit
import com.sytero.mobile.network.ApiService
import ir.ixnoro.composedatepicker.core.component.PersianDatePickerController
import ir.ixnoro.composedatepicker.lineardatepicker.PersianDatePicker
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch

/**
 * The main screen: the orders of the selected date, the customers and the products. The API's base
 * URL comes from the Intent extra EXTRA_BASE_URL.
 */
class MainActivity : ComponentActivity() {
    /**
     * Puts the sheet into the composition; the LaunchedEffect keyed on it reruns each time it
     * flips.
     */
    var showDatePicker by mutableStateOf(false)

    /** Gregorian "year-month-day"; today at start. */
    var selectedDate by mutableStateOf(LocalDate.now().toString())

    /** A call's answer: its items, or the error shown in their place. */
    private class Loaded<T>(val items: List<T>?, val error: String?)

    /**
     * Assigned from the ApiService callbacks; a change makes the composition that reads it
     * recompose.
     */
    private var orders by mutableStateOf<Loaded<OrderListDto>?>(null)
    /**
     * Stays null until an order is tapped, so its section is not drawn before then; each tap
     * replaces it.
     */
    private var orderLines by mutableStateOf<Loaded<OrderLine>?>(null)
    private var customers by mutableStateOf<Loaded<Customer>?>(null)
    private var products by mutableStateOf<Loaded<Product>?>(null)
    /**
     * Like orderLines: absent until a product is tapped.
     */
    private var units by mutableStateOf<Loaded<ProductUnit>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to DEFAULT_BASE_URL when the Intent has no extra; this one service is passed
        // down to Screen.
        val api = ApiService(intent.getStringExtra(EXTRA_BASE_URL) ?: DEFAULT_BASE_URL)
        // The success flag is dropped: Section tells a failure by null items, showing the error
        // text.
        api.getCustomers { _, list, error -> customers = Loaded(list, error) }
        api.getProducts { _, list, error -> products = Loaded(list, error) }
        setContent { MaterialTheme { Surface { Screen(api) } } }
    }

    @Composable
    private fun Screen(api: ApiService) {
        // The sheet opens straight to full height, with no half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // remember keeps one controller across recompositions, so the selection persists while the
        // sheet is closed and reopened.
        val pickerController = remember { PersianDatePickerController() }
        // Runs at first composition and again on every date change, cancelling the previous run.
        LaunchedEffect(selectedDate) {
            // Resetting first makes Section show the loading text instead of the previous date's
            // orders.
            orders = null
            api.getOrdersByDate(selectedDate) { _, list, error -> orders = Loaded(list, error) }
        }
        // Reruns whenever showDatePicker flips, handing the activity, the remembered scope and the
        // sheet state to launchSheetWhenPicking.
        LaunchedEffect(showDatePicker) { launchSheetWhenPicking(this@MainActivity, scope, sheetState) }

        // The whole column scrolls as one, and every row of every list is composed.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("سفارش‌های $selectedDate", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                Button(onClick = {
                    syncDatePickerDate(this@MainActivity, pickerController)
                    showDatePicker = true
                }) { Text("انتخاب تاریخ") }
            }
            // No title here; the date row above heads the orders.
            Section(null, orders) { order ->
                Text("${order.customerName} - ${order.total}", Modifier.clickable {
                    // Only the detail's lines are kept; a null detail gives null items, so Section
                    // shows the error.
                    api.getOrderById(order.id) { _, detail, error -> orderLines = Loaded(detail?.lines, error) }
                })
            }
            orderLines?.let { Section("اقلام سفارش", it) { line -> Text("${line.productName}: ${line.quantity} ${line.unitName} × ${line.price}") } }
            Section("مشتریان", customers) { customer -> Text(customer.name) }
            Section("کالاها", products) { product ->
                Text(product.name, Modifier.clickable {
                    api.getProductUnits(product.id) { _, list, error -> units = Loaded(list, error) }
                })
            }
            units?.let { Section("واحدهای کالا", it) { unit -> Text(unit.name) } }
        }

        // The sheet exists in the composition only while showDatePicker is true.
        if (showDatePicker) {
            // Runs a hide step in the remembered scope and clears showDatePicker when that job
            // completes, normally or by cancellation, so the sheet leaves the composition after
            // hiding.
            val closePicker = { hide: suspend () -> Unit -> scope.launch { hide() }.invokeOnCompletion { showDatePicker = false } }
            // A swipe or an outside tap closes the sheet through the same path as the confirm
            // button.
            ModalBottomSheet(onDismissRequest = { closePicker { hideSheetOnDismiss(sheetState) } }, sheetState = sheetState) {
                PersianDatePicker(
                    controller = pickerController,
                    modifier = Modifier.fillMaxWidth(),
                    contentColor = MaterialTheme.colorScheme.onSurface,
                    unSelectedStyle = MaterialTheme.typography.bodyLarge,
                    selectedStyle = MaterialTheme.typography.titleLarge.copy(color = MaterialTheme.colorScheme.primary),
                    font = null,
                    minYear = null,
                    maxYear = null
                )
                // selectedDate is set before hiding starts, so the orders effect fires for the new
                // date at once.
                Button(onClick = {
                    selectedDate = gregorianDate(pickerController)
                    closePicker { hideSheetOnConfirm(sheetState) }
                }, Modifier.fillMaxWidth().padding(16.dp)) { Text("تایید") }
            }
        }
    }

    /**
     * Draws one Loaded state: null shows loading, null items show the error or a generic text,
     * otherwise one row per item; an empty list adds nothing below the title.
     */
    @Composable
    private fun <T> Section(title: String?, loaded: Loaded<T>?, row: @Composable (T) -> Unit) {
        title?.let { Text(it, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium) }
        when {
            loaded == null -> Text("در حال بارگذاری…")
            // A Loaded with null items and a null error shows the generic connection text.
            loaded.items == null -> Text(loaded.error ?: "خطا در ارتباط با سرور")
            else -> loaded.items.forEach { row(it) }
        }
    }

    /** The picker's Persian date as Gregorian "year-month-day". */
    private fun gregorianDate(controller: PersianDatePickerController): String {
        // ICU months are zero-based, hence selectedMonth - 1; EXTENDED_YEAR gives the year.
        val persian = Calendar.getInstance(ULocale("fa_IR@calendar=persian")).apply {
            // clear() drops the current time of day, leaving local midnight of the picked date.
            clear()
            set(Calendar.EXTENDED_YEAR, controller.selectedYear)
            set(Calendar.MONTH, controller.selectedMonth - 1)
            set(Calendar.DAY_OF_MONTH, controller.selectedDay)
        }
        // Converts back in the same default zone the calendar uses, so midnight stays on the
        // picked day; toString gives ISO form such as 2026-12-17.
        return LocalDate.ofInstant(persian.time.toInstant(), ZoneId.systemDefault()).toString()
    }

    companion object {
        /**
         * Key of the Intent extra that onCreate reads; AppLauncher sets it to the stub server's
         * URL.
         */
        const val EXTRA_BASE_URL = "api_base_url"
        const val DEFAULT_BASE_URL = "http://localhost:8080/"
    }
}
