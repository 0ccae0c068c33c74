/*
 * Drives UninstallActivity through a single test whose steps depend on one another. The keep
 * button is tried first. The uninstall button then puts ReasonUninstallFragment in
 * uninstall_container, and a ticked reason plus the confirm button start the system delete intent.
 * Both started intents are read in order from the same activity shadow.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall

import android.content.Intent
import android.os.Looper
import melbenex.app.recoveryfilez.features.main.MainActivity
import android.view.View
import melbenex.recoverdeletedphotosvideo.irecovery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Keep goes home; uninstall opens the reasons, and a ticked reason leads to the system's uninstall of this app. */
@RunWith(RobolectricTestRunner::class)
class UninstallActivityTest {
    /** The safe-click time stamp is static and outlives a test whose clock started later. */
    @org.junit.Before
    fun resetSafeClick() = org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("melbenex.recoveryfilez.ViewKtKt"), "lastClickTime", 0L)

    @Test
    fun keepGoesHomeAndReasonsLeadToTheSystemUninstall() {
        val activity = Robolectric.buildActivity(UninstallActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Advancing the clock by 1 s lets start-up work posted with a delay run before any button
        // is clicked.
        looper.idleFor(1, TimeUnit.SECONDS)

        activity.findViewById<View>(R.id.btn_not_uninstall).performClick()
        // Reading nextStartedActivity takes that intent off the shadow's queue, so the later read
        // sees only the intent started by btn_uninstall.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.tv_uninstall).performClick()
        // Ten seconds of looper time let delayed work posted by the click run before the container
        // is checked.
        looper.idleFor(10, TimeUnit.SECONDS)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.uninstall_container) is ReasonUninstallFragment)

        activity.findViewById<View>(R.id.cb_many_ads).performClick()
        activity.findViewById<View>(R.id.btn_uninstall).performClick()
        val uninstall = shadowOf(activity).nextStartedActivity
        // ACTION_DELETE with a package: URI naming this app's own package is the request for the
        // system to uninstall it.
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:" + activity.packageName, uninstall.dataString)
    }
}
