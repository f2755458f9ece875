package com.sytero.mobile

import android.content.Intent
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.sytero.mobile.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubApiServer

/**
 * The app's start on this machine: the stub API server on port api.port (default 8080),
 * MainActivity under Robolectric, and its screen in a window until the window is closed. Surefire
 * runs it only when asked: mvn test -Dtest=AppLauncher (see README).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        // Robolectric runs AWT headless; the window needs it off before AWT starts.
        System.setProperty("java.awt.headless", "false")
        val server = StubApiServer(Integer.getInteger("api.port", 8080))
        try {
            val intent = Intent().putExtra(MainActivity.EXTRA_BASE_URL, "http://localhost:${server.port}/")
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            application {
                Window(onCloseRequest = ::exitApplication, title = "Sytero") { activity.content!!() }
            }
        } finally {
            server.stop()
        }
    }
}
