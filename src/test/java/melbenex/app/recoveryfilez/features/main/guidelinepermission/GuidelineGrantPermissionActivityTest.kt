package melbenex.app.recoveryfilez.features.main.guidelinepermission

import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The guide shown over the system's permission settings closes on a tap anywhere. */
@RunWith(RobolectricTestRunner::class)
class GuidelineGrantPermissionActivityTest {
    /** The safe-click time stamp is static and outlives a test whose clock started later. */
    @org.junit.Before
    fun resetSafeClick() = org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("melbenex.recoveryfilez.ViewKtKt"), "lastClickTime", 0L)

    @Test
    fun tapClosesTheGuide() {
        val activity = Robolectric.buildActivity(GuidelineGrantPermissionActivity::class.java).setup().get()
        (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
