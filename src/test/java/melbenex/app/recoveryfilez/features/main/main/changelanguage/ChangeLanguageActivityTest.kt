package melbenex.app.recoveryfilez.features.main.main.changelanguage

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.appLanguageTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** First run (opened by the splash): the picked language becomes the app's locale and the flow goes on (default config: premium). */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageActivityTest {
    /** The safe-click time stamp is static and outlives a test whose clock started later. */
    @org.junit.Before
    fun resetSafeClick() = org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("melbenex.recoveryfilez.ViewKtKt"), "lastClickTime", 0L)

    @Test
    fun pickedLanguageIsSavedAndTheNextScreenStarts() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ChangeLanguageActivity::class.java).putExtra("KEY_IS_OPEN_FROM_SPLASH", true)
        val activity = Robolectric.buildActivity(ChangeLanguageActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_languages)
        repeat(100) { if (list.childCount < 2) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        list.getChildAt(1).performClick() // the row after the preselected default: "Français"
        activity.findViewById<View>(R.id.layout_done).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("fr", activity.appLanguageTag)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UpgradePremiumActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("KEY_IS_OPEN_FROM_SPLASH_INTRO", false))
    }
}
