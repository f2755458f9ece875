package com.sytero.mobile.ui

/**
 * Suspends until sheetState.b() returns; callable only from a coroutine.
 */
internal suspend fun awaitSheetB(sheetState: androidx.compose.material3.r) {
    sheetState.b()
}
