package com.sytero.mobile.ui

/**
 * Suspends until sheetState.hide() returns; callable only from a coroutine.
 */
internal suspend fun awaitSheetB(sheetState: androidx.compose.material3.SheetState) {
    sheetState.hide()
}
