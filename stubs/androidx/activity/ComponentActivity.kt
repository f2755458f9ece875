/*
 * Stand-in for androidx.activity.ComponentActivity (androidx.activity is not served here): a plain
 * android.app.Activity that keeps the composable its setContent was given.
 */
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity() {
    /** The screen given to setContent; a Compose window or test shows it. */
    var content: (@Composable () -> Unit)? = null
}
