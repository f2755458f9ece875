package com.sytero.mobile.ui

/**
 * Suspends until sheetState.hide() returns; callable only from a coroutine.
 */
internal suspend fun hideSheetOnConfirm(sheetState: androidx.compose.material3.SheetState) {
    sheetState.hide()
}
