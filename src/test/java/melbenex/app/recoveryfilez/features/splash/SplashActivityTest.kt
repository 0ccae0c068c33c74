package melbenex.app.recoveryfilez.features.splash

import android.os.Looper
import melbenex.app.recoveryfilez.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The launcher intent starts SplashActivity through the real App and graph, and the splash runs its start work to the end. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun launcherStartsTheSplashWhichFinishesItsStartWork() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(40, TimeUnit.SECONDS)

        assertTrue(splash.appPreferences.systemLanguageCode.isNotEmpty())
        assertFalse(App.splashVisible)
        assertTrue(splash.viewModel.isNavigated)
    }
}
