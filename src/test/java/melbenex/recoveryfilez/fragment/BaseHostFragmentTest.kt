/*
 * Drives a host fragment with two child screens inside a Robolectric activity to check its event
 * and back handling. The host shows the first screen on start and adds the second when it handles
 * OpenSecond. The test sends that event while the activity is paused and checks that nothing
 * changed. It then resumes and checks that the second screen is on top and no event is left
 * pending. Two back presses follow: the first returns to the first screen, and the second finishes
 * the activity.
 */
package melbenex.recoveryfilez.fragment

import action.RestoredActionMarker
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import melbenex.recoveryfilez.BaseSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import services.RemoteConfigRepository
import java.lang.reflect.Proxy

/** A child's event sent while the host is paused is handled on resume; back pops the screens above the first one, then leaves. */
@RunWith(RobolectricTestRunner::class)
class BaseHostFragmentTest {
    object OpenSecond : RestoredActionMarker

    class FirstScreen : Fragment()
    class SecondScreen : Fragment()

    /**
     * Any call on this repository throws, so the test holds only while the paths it runs leave
     * remote config untouched.
     */
    class HostViewModel : BaseSharedViewModel(
        Proxy.newProxyInstance(RemoteConfigRepository::class.java.classLoader, arrayOf(RemoteConfigRepository::class.java)) { _, _, _ ->
            error("not used")
        } as RemoteConfigRepository,
        SavedStateHandle()
    )

    class Host : BaseHostFragment<RestoredActionMarker, HostViewModel>(0) {
        // Generated per host; the container built in onCreateView takes this id, so child
        // transactions and findFragmentById can locate it.
        override val containerId = View.generateViewId()
        override val viewModel = HostViewModel()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = containerId }
        override fun showInitialScreen() = showFragment(FirstScreen())
        override fun handleEvent(event: RestoredActionMarker) {
            super.handleEvent(event)
            // Compared against the object singleton; any other event gets only the base class's
            // handling.
            if (event == OpenSecond) addFragment(SecondScreen())
        }
    }

    @Test
    fun pendingEventIsHandledOnResumeAndBackPopsChildrenThenLeaves() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        assertTrue(host.childFragmentManager.findFragmentById(host.containerId) is FirstScreen)

        controller.pause()
        host.viewModel.sendEvent(OpenSecond)
        idle()
        // Still only the first screen's entry: the event waits while the host is paused.
        assertEquals(1, host.childFragmentManager.backStackEntryCount)

        controller.resume()
        idle()
        assertEquals(2, host.childFragmentManager.backStackEntryCount)
        assertTrue(host.childFragmentManager.findFragmentById(host.containerId) is SecondScreen)
        assertNull(host.viewModel.getPendingEvent())

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(host.childFragmentManager.findFragmentById(host.containerId) is FirstScreen)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    /**
     * Runs all work queued on the main looper, so posted transactions and callbacks finish before
     * the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
