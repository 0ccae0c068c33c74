/*
 * Shared lifecycle logic for the app's screens. onViewCreated logs the screen view and registers
 * back handling, then calls setupViews, handleObservable and onViewReady in that order.
 * handleObservable feeds ad cooldown emissions and network status changes into onNetworkConnected.
 * Each lifecycle callback is logged with screenType, and Glide is told of start, stop,
 * configuration changes and view destruction.
 */
package melbenex.recoveryfilez.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.BaseSharedViewModel
import melbenex.recoveryfilez.manager.NetworkConnectionManager
import melbenex.recoveryfilez.FragmentExtensionsKt.runWithContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.AdsManager
import services.RemoteConfigRepository
import executors.AppExecutors
import action.RestoredActionMarker
import network.NetworkUtils
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Base screen that inflates layoutRes and runs coroutines on Main under a Job whose children are
 * cancelled in onDestroyView.
 */
abstract class BaseFragment(
    @LayoutRes layoutRes: Int,
) : Fragment(layoutRes), CoroutineScope {
    /**
     * Serves as the log prefix, as the current screen on the shared view model, and as the source
     * of the analytics screen name.
     */
    abstract val screenType: ScreenType

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager

    /**
     * Only its children are ever cancelled, never the job itself, so the scope stays usable when
     * the view is recreated.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    abstract val sharedViewModel: BaseSharedViewModel
    /**
     * Enabled from construction, so once it is added it takes every back press and hands it to
     * onBackPressed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    private val backHandlingEnabled = true

    /**
     * Always true unless a subclass overrides it. It is checked once for each view creation.
     */
    open val isBackHandlingEnabled get() = backHandlingEnabled

    open fun onNetworkConnected() {}

    companion object {
        private const val TAG = "Fragment"
    }

    open fun onBackPressed() {
        sharedViewModel.onBackPressed()
    }

    fun dispatchEvent(event: RestoredActionMarker) {
        sharedViewModel.sendEvent(event)
    }

    open fun handleObservable() {
        // Each emission of the ad cooldown flow calls onNetworkConnected directly, without the
        // connectivity check used below.
        collectStateFlow(adsManager.cooldownFlow, Lifecycle.State.STARTED) {
            onNetworkConnected()
        }
        collectStateFlow(networkConnectionManager.networkStatus, Lifecycle.State.RESUMED) {
            // Re-checks connectivity after a short delay and refreshes once it is back.
            CoroutineScope(coroutineContext).launch {
                delay(1000)
                runWithContext(this@BaseFragment) {
                    requireActivity().let {
                        val networkAvailable = NetworkUtils.isNetworkAvailable(it)
                        // Fires only when the result changes from false to true. Because the
                        // stored value starts as true, a first check that finds a connection does
                        // nothing. After a check stores false, the next check that finds a
                        // connection calls onNetworkConnected.
                        if (networkAvailable && !this@BaseFragment.networkAvailable) {
                            onNetworkConnected()
                        }
                        this@BaseFragment.networkAvailable = networkAvailable
                    }
                }
            }
        }
    }

    /**
     * Written only by the delayed check in handleObservable.
     */
    private var networkAvailable = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        Glide.with(this).onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "$screenType onDestroy")
    }

    override fun onDestroyView() {
        // Cancelled first so that running coroutines stop before the view is torn down.
        coroutineContext.cancelChildren()
        // Exceptions from Glide here are ignored so that super.onDestroyView still runs.
        try {
            Glide.with(this).onDestroy()
        } catch (_: Exception) {
        }
        super.onDestroyView()
        Log.i(TAG, "$screenType onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "$screenType onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "$screenType onResume")
    }

    override fun onStart() {
        // Set before super.onStart, so the shared view model already has this screen when the
        // fragment reaches STARTED.
        sharedViewModel.setCurrentScreen(screenType)
        Glide.with(this).onStart()
        super.onStart()
        Log.i(TAG, "$screenType onStart")
    }

    override fun onStop() {
        Glide.with(this).onStop()
        super.onStop()
        Log.i(TAG, "$screenType onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            Log.i(TAG, "$screenType onViewCreated savedInstanceState is null")
        } else {
            Log.i(TAG, "$screenType onViewCreated savedInstanceState is non null")
        }
        analyticsManager.logScreenView(screenType.screenName)
        if (isBackHandlingEnabled) {
            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and added again with the next view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
        }
        // The subclass hooks run in this order, after analytics and back handling are already in
        // place.
        setupViews()
        handleObservable()
        onViewReady()
    }

    open fun setupViews() {}

    open fun onViewReady() {}

}
