/*
 * Stand-in for androidx.activity.compose.setContent: keeps the composable on the activity, where the
 * launcher's window or a Compose UI test shows it.
 */
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = content
}
