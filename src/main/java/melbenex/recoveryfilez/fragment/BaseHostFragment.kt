package melbenex.recoveryfilez.fragment

import action.RestoredActionMarker
import ads.AdsManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import animation.TransitionAnimations
import melbenex.recoveryfilez.BaseSharedViewModel
import melbenex.recoveryfilez.ext.TransitionType
import melbenex.recoveryfilez.manager.NetworkConnectionManager
import services.RemoteConfigRepository
import javax.inject.Inject

/**
 * A screen that hosts a flow of child screens in [containerId]. The children send events of type
 * [E] through the shared [viewModel]; the host handles them in [handleEvent] while it is resumed
 * (an event sent meanwhile is handled on the next resume). Back presses pop the child back stack;
 * once only the first screen is left the host itself leaves (or the activity finishes when the host
 * is its root).
 */
abstract class BaseHostFragment<E : RestoredActionMarker, VM : BaseSharedViewModel>(
    @LayoutRes layoutRes: Int,
) : Fragment(layoutRes) {

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager

    abstract val containerId: Int

    abstract val viewModel: VM

    /** Shows the first child screen; runs once per host, not after recreation. */
    abstract fun showInitialScreen()

    /** Handles an event of the children; subclasses call super first. */
    open fun handleEvent(event: E) {
        viewModel.postEvent(event)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    open fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else if (parentFragmentManager.backStackEntryCount > 1) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        collectSharedFlow(viewModel.actionFlow) { event ->
            @Suppress("UNCHECKED_CAST")
            if (viewModel.isReadyForEvents()) handleEvent(event as E)
            else viewModel.setHasPendingEvent(true)
        }
        if (savedInstanceState == null) {
            showInitialScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setResumed(true)
        if (viewModel.hasPendingEvent()) {
            viewModel.setHasPendingEvent(false)
            @Suppress("UNCHECKED_CAST")
            handleEvent(viewModel.getPendingEvent() as E)
        }
    }

    override fun onPause() {
        viewModel.setResumed(false)
        super.onPause()
    }

    /**
     * Replaces the child screens with [fragment] as the first screen of the flow, whose back entry is
     * named after its class, so popBackStack(class name, 0) returns to it.
     */
    fun showFragment(fragment: Fragment, transition: TransitionType? = null) {
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.commit {
            transition?.let { setAnimations() }
            setReorderingAllowed(true)
            replace(containerId, fragment, fragment::class.java.name)
            addToBackStack(fragment::class.java.name)
        }
    }

    /**
     * Adds [fragment] over the current child screen, with a back-stack entry named after its class
     * (an older entry of the same class is popped first).
     */
    fun addFragment(fragment: Fragment, transition: TransitionType? = null) {
        val tag = fragment::class.java.name
        childFragmentManager.findFragmentByTag(tag)?.let {
            childFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        childFragmentManager.commit {
            transition?.let { setAnimations() }
            setReorderingAllowed(true)
            add(containerId, fragment, tag)
            addToBackStack(tag)
        }
    }

    /** Like [addFragment], but the new screen replaces the current one in the container. */
    fun replaceFragment(fragment: Fragment, transition: TransitionType? = null) {
        val tag = fragment::class.java.name
        childFragmentManager.findFragmentByTag(tag)?.let {
            childFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        childFragmentManager.commit {
            transition?.let { setAnimations() }
            setReorderingAllowed(true)
            replace(containerId, fragment, tag)
            addToBackStack(tag)
        }
    }

    private fun androidx.fragment.app.FragmentTransaction.setAnimations() {
        setCustomAnimations(
            TransitionAnimations.enterAnim,
            TransitionAnimations.exitAnim,
            TransitionAnimations.popEnterAnim,
            TransitionAnimations.popExitAnim
        )
    }
}
