package com.sytero.mobile.ui

/**
 * Makes the same hide() call as awaitSheetB, suspending until it returns.
 */
internal suspend fun awaitSheetB2(sheetState: androidx.compose.material3.SheetState) {
    sheetState.hide()
}
