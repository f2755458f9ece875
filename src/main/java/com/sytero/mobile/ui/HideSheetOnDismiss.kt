package com.sytero.mobile.ui

/**
 * Makes the same hide() call as hideSheetOnConfirm, suspending until it returns.
 */
internal suspend fun hideSheetOnDismiss(sheetState: androidx.compose.material3.SheetState) {
    sheetState.hide()
}
