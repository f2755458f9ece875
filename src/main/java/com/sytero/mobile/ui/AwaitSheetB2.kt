package com.sytero.mobile.ui

/**
 * Makes the same b() call as awaitSheetB, suspending until it returns.
 */
internal suspend fun awaitSheetB2(sheetState: androidx.compose.material3.r) {
    sheetState.b()
}
