/*
 * Hosts fragments in one container and ties view-model events, ad cooldown and network status to
 * the activity lifecycle. onCreate seeds the view model's network flag, hides system bars in
 * full-screen mode, calls initView only on a fresh start and then calls handleObservable, which
 * starts three collectors. Events that arrive while the view model is not ready only raise a
 * pending flag, and onResume hands the view model's pending event to handleEvent. The navigation
 * helpers use the fragment's class name as both its tag and its back-stack name, so adding a class
 * that is already stacked first pops the earlier copy.
 */
package melbenex.recoveryfilez

import android.app.LocaleManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import animation.TransitionAnimations
import ads.AdsManager
import services.RemoteConfigRepository
import action.RestoredActionMarker
import melbenex.recoveryfilez.ext.TransitionType
import melbenex.recoveryfilez.manager.NetworkConnectionManager
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.isNetworkAvailable

/**
 * E is the event type handed to handleEvent; the casts to E are unchecked, so VM's flow must emit
 * only E values.
 */
abstract class BaseActivity<E : RestoredActionMarker, VM : BaseSharedViewModel>(
    layoutId: Int
) : AppCompatActivity(layoutId), CoroutineScope {

    companion object {}

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Parent of the delayed network re-checks launched through this scope; it is cancelled in
     * onDestroy, and as a supervisor one failed child does not cancel the others.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * Work in this scope runs on the main thread, where view-model setters and onNetworkConnected
     * are called.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    @Inject lateinit var adsManager: AdsManager

    @Inject lateinit var networkConnectionManager: NetworkConnectionManager

    /**
     * View id that every fragment transaction below targets.
     */
    abstract val containerId: Int

    abstract val viewModel: VM
    private val sharedViewModel: VM get() = viewModel

    @Inject lateinit var analyticsManager: AnalyticsLogger

    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository


    abstract fun initView()
    /**
     * Called when connectivity goes from off to on, and also on every ad cooldown emission; the
     * default does nothing.
     */
    open fun onNetworkConnected() {}


    fun addFragment(fragment: Fragment, transition: TransitionType? = null) {
        // The fully qualified class name is the tag and back-stack name, so two instances of one
        // class share a name.
        val tag = fragment::class.java.name

        // Pop same fragment if already in back stack
        supportFragmentManager.findFragmentByTag(tag)?.let {
            // The pop is queued before the commit and runs first. Example: stack [A, B, C] and
            // adding a new B pops B and C, leaving [A, B].
            supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        supportFragmentManager.commit {
            transition?.let {
                setCustomAnimations(
                    TransitionAnimations.enterAnim,
                    TransitionAnimations.exitAnim,
                    TransitionAnimations.popEnterAnim,
                    TransitionAnimations.popExitAnim
                )
            }
            setReorderingAllowed(true)
            // add keeps the fragment below in the container, unlike replace in replaceFragment.
            add(containerId, fragment, tag)
            addToBackStack(tag)
        }
    }

    fun replaceFragment(fragment: Fragment, transition: TransitionType? = null) {
        val tag = fragment::class.java.name

        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        supportFragmentManager.commit {
            // Only whether transition is null matters; its value is never read.
            transition?.let {
                // TransitionAnimations picks the animation set (no remote-config key holds the
                // choice). The alternate set passes 0 for popEnter, so that direction has no
                // animation.
                if (TransitionAnimations.useStandardSet) {
                    setCustomAnimations(
                        TransitionAnimations.enterAnim,
                        TransitionAnimations.exitAnim,
                        TransitionAnimations.popEnterAnim,
                        TransitionAnimations.popExitAnim
                    )
                } else {
                    setCustomAnimations(
                        TransitionAnimations.altEnterAnim,
                        TransitionAnimations.altExitAnim,
                        0,
                        TransitionAnimations.altPopExitAnim
                    )
                }
            }
            setReorderingAllowed(true)
            replace(containerId, fragment, tag)
            addToBackStack(tag)
        }
    }

    /**
     * Makes [fragment] the root screen: the back stack is cleared and the fragment becomes its
     * first entry, named after its class, so popBackStack(class name, 0) returns to it.
     */
    fun setRootFragment(fragment: Fragment) {
        val tag = fragment::class.java.name
        // A null name with the inclusive flag pops every entry.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(containerId, fragment, tag)
            addToBackStack(tag)
        }
    }

    /** Adds [fragment] right above the root screen, closing whatever was open over the root. */
    fun addRootFragment(fragment: Fragment, transition: TransitionType? = null) {
        // With one entry or none there is nothing above the root. Example: [Root, A, B] pops to
        // [Root], and the new fragment is then added above it.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val root = supportFragmentManager.getBackStackEntryAt(0).name
            supportFragmentManager.popBackStack(root, 0)
        }
        addFragment(fragment, transition)
    }

    open fun handleObservable() {

        lifecycleScope.launch {
            // Collection runs from CREATED, so events can arrive while the activity is stopped and
            // are then only flagged for onResume.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                sharedViewModel.actionFlow.collect { event ->
                    if (sharedViewModel.isReadyForEvents()) handleEvent(event as E)
                    else sharedViewModel.setHasPendingEvent(true)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every cooldown emission calls the hook, whatever the connectivity.
                adsManager.cooldownFlow.collect {
                    onNetworkConnected()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each status emission launches its own coroutine in the activity scope, not the
                // lifecycle scope. It keeps running after a pause until onDestroy cancels
                // supervisorJob.
                networkConnectionManager.networkStatus.collect {
                    // Re-check connectivity after a short delay
                    CoroutineScope(this@BaseActivity.coroutineContext).launch {
                        // After one second connectivity is read again rather than taken from the
                        // emitted value.
                        delay(1000)
                        runIfActive {
                            val isConnected = isNetworkAvailable()
                            // The fresh reading is compared with the stored flag, so only changes
                            // are logged. Example: stored false and now true logs off-to-on and
                            // calls the hook; true and true does nothing.
                            if (isConnected && !sharedViewModel.isNetworkAvailable()) {
                                analyticsManager.logEvent("network_off_to_on")
                                onNetworkConnected()
                            }
                            if (!isConnected && sharedViewModel.isNetworkAvailable()) {
                                analyticsManager.logEvent("network_on_to_off")
                            }
                            sharedViewModel.setNetworkAvailable(isConnected)
                        }
                    }
                }
            }
        }
    }

    /**
     * By default the event is passed back to the view model.
     */
    open fun handleEvent(event: E) {
        sharedViewModel.postEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh start rather than a recreation.
        if (savedInstanceState == null) {
            val tag = "Activity"
            Log.i(tag, "${javaClass.simpleName} onCreate savedInstanceState is null")
        } else {
            val tag = "Activity"
            Log.i(tag, "${javaClass.simpleName} onCreate savedInstanceState is non null")
            // On recreation the app language is applied again, through LocaleManager on API 33 and
            // later and through AppCompatDelegate below that.
            val languageTag = appLanguageTag
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val localeManager = getSystemService(LocaleManager::class.java)
                localeManager.applicationLocales = LocaleList.forLanguageTags(languageTag)
            } else {
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(languageTag)
                )
            }
        }

        // Gives the network collector a starting value to compare its first reading with.
        sharedViewModel.setNetworkAvailable(isNetworkAvailable())
        if (sharedViewModel.isFullScreen()) {
            hideSystemBars()
        }

        // On recreation initView is skipped, and the fragment manager restores its own fragments.
        if (savedInstanceState == null) {
            initView()
        }
        // Collectors are started on every create, recreations included.
        handleObservable()
    }

    override fun onDestroy() {
        val tag = "Activity"
        Log.i(tag, "${this.javaClass.simpleName} onDestroy")

        // Cancelled before super so that pending network re-checks stop with the activity.
        supervisorJob.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        val tag = "Activity"
        Log.i(tag, "${this.javaClass.simpleName} onPause")

        // Marks the activity as no longer resumed on the view model.
        sharedViewModel.setResumed(false)

        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        val tag = "Activity"
        Log.i(tag, "${this.javaClass.simpleName} onRestart")
    }

    override fun onResume() {
        super.onResume()
        val tag = "Activity"
        Log.i(tag, "${this.javaClass.simpleName} onResume")

        sharedViewModel.setResumed(true)
        // The flag is cleared before handling, so each pending event is replayed once.
        if (sharedViewModel.hasPendingEvent()) {
            sharedViewModel.setHasPendingEvent(false)
            handleEvent(sharedViewModel.getPendingEvent() as E)
        }

    }

    override fun onStart() {
        super.onStart()
        val tag = "Activity"
        Log.i(tag, "${javaClass.simpleName} onStart")
    }

    override fun onStop() {
        super.onStop()
        val tag = "Activity"
        Log.i(tag, "${javaClass.simpleName} onStop")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars are hidden again on every focus change, gaining or losing focus, while in
        // full-screen mode.
        if (sharedViewModel.isFullScreen()) {
            hideSystemBars()
        }
    }
}
