package com.sytero.mobile.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// While the date picker is shown, drive the sheet state in a new coroutine
internal fun launchSheetWhenPicking(activity: MainActivity, scope: CoroutineScope, sheetState: androidx.compose.material3.SheetState) {
    // Launches nothing unless the picker is shown; each call while shown starts another coroutine.
    if (activity.showDatePicker) {
        scope.launch { showSheet(sheetState) }
    }
}
