package melbenex.app.recoveryfilez.features.splash

import android.os.Looper
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivity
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

/** The launcher intent starts SplashActivity through the real App and graph; the splash runs its start work and routes on. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun launcherStartsTheSplashWhichRoutesToTheFirstRunScreenThenHome() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(40, TimeUnit.SECONDS)

        assertTrue(splash.appPreferences.systemLanguageCode.isNotEmpty())
        assertFalse(App.splashVisible)
        assertTrue(splash.viewModel.isNavigated)
        assertEquals(ChangeLanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A second start, data kept, goes past the first-run screens.
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(40, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
