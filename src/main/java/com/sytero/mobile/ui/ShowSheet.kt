package com.sytero.mobile.ui

/**
 * Suspends until sheetState.show() returns, so it must run inside a coroutine.
 */
internal suspend fun showSheet(sheetState: androidx.compose.material3.SheetState) {
    sheetState.show()
}
