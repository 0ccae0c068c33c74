/*
 * Opens UpgradePremiumActivity as the first-run screen with a shortcut target, closes it, and
 * checks where the user lands and that no purchase flag was set. The shortcut target must travel
 * unchanged into the MainActivity intent.
 */
package melbenex.app.recoveryfilez.features.main.premium

import android.content.Intent
import android.os.Looper
import melbenex.app.recoveryfilez.features.main.MainActivity
import android.view.View
import melbenex.recoverdeletedphotosvideo.irecovery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Closing the premium screen of the first run (through its ad place, no ad here) goes home; the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class UpgradePremiumActivityTest {
    /** The safe-click time stamp is static and outlives a test whose clock started later. */
    @org.junit.Before
    fun resetSafeClick() = org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("melbenex.recoveryfilez.ViewKtKt"), "lastClickTime", 0L)

    @Test
    fun closeGoesHome() {
        val app = RuntimeEnvironment.getApplication()
        // This is the intro extra that ChangeLanguageActivityTest expects on the intent it starts,
        // so the screen is built the way that flow opens it.
        val intent = Intent(app, UpgradePremiumActivity::class.java)
            .putExtra("KEY_IS_OPEN_FROM_SPLASH_INTRO", true)
            .putExtra("KEY_SHORTCUT_TARGET_SCREEN", "RecoveryPhoto")
        val activity = Robolectric.buildActivity(UpgradePremiumActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        activity.findViewById<View>(R.id.img_close).performClick()
        // Ten seconds of looper time let delayed work posted by the close run before the next
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The target screen given to this activity is passed on as it was.
        assertEquals("RecoveryPhoto", next.getStringExtra("KEY_SHORTCUT_TARGET_SCREEN"))
        // Both paid flags stay false, so closing without buying sets neither.
        assertFalse(activity.appPreferences.isUserPaidToSubscribed || activity.appPreferences.isUserPaidToRemoveAds)
    }
}
