package melbenex.app.recoveryfilez.features.introduction

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Next turns the page; skip goes on (through its ad place, no ad here) to the premium screen of the default config. */
@RunWith(RobolectricTestRunner::class)
class IntroductionActivityTest {
    /** The safe-click time stamp is static and outlives a test whose clock started later. */
    @org.junit.Before
    fun resetSafeClick() = org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("melbenex.recoveryfilez.ViewKtKt"), "lastClickTime", 0L)

    @Test
    fun nextTurnsThePageAndSkipGoesOn() {
        val activity = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(1, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.tv_next).performClick()
        looper.idleFor(1, TimeUnit.SECONDS)
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)

        activity.findViewById<View>(R.id.tv_skip).performClick()
        looper.idleFor(10, TimeUnit.SECONDS)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UpgradePremiumActivity::class.java.name, next.component!!.className)
        assertTrue(activity.appPreferences.isSkipIntroduction)
    }
}
