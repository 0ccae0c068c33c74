/*
 * Asks for storage access on behalf of a BaseFragment and reports the outcome through
 * permissionGranted. init must come first: it stores the fragment, preferences and callbacks and
 * observes the fragment's lifecycle, whose onCreate registers the Activity Result launchers for
 * the running API level and whose onDestroy unregisters them. onScreenTypeChanged picks the route:
 * below Android 11 a runtime request or, once the stored try count reaches 2, a dialog leading to
 * app details settings; from Android 11 a dialog leading to all-files-access settings. Each trip
 * to settings starts a polling timer that relaunches the host activity once access shows up.
 */
package melbenex.app.recoveryfilez.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import locale.LocaleInfo
import callbacks.MainFragmentCallbacks
import melbenex.app.recoveryfilez.dialog.RequestStoragePermissionAccessAllFilesDialog
import melbenex.app.recoveryfilez.dialog.RequestStoragePermissionAndroid10GoDownDialog
import melbenex.app.recoveryfilez.dialog.StoragePermissionDialog
import melbenex.app.recoveryfilez.features.main.guidelinepermission.GuidelineGrantPermissionActivity
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.fragment.BaseFragment
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.hasStoragePermission

class OnRequestStorageDelegationImpl : MainFragmentCallbacks, DefaultLifecycleObserver {

    private lateinit var onUserSelectDoNotShowAgain: (isDoNotShow: Boolean) -> Unit
    /**
     * Set by init; receives the final grant result from the launchers' result handlers.
     */
    private lateinit var permissionGranted: (isGranted: Boolean) -> Unit
    /**
     * Polling timer from startPermissionWatch; it is cancelled and nulled after a grant is
     * detected, on a refused settings result, and in onDestroy.
     */
    private var timer: CountDownTimer? = null
    /**
     * Copied in onScreenTypeChanged and carried as an extra on the relaunch intent.
     */
    private var openPermissionSettingFromRestored = false
    /**
     * Each launcher is lazy, so it is registered on first read, and onCreate forces that read for
     * the launchers the API level uses.
     */
    private val readLauncher: ActivityResultLauncher<Intent> by lazy { createReadLauncher() }
    private val writeLauncher: ActivityResultLauncher<String> by lazy { createWriteLauncher() }
    private val manageAllFilesLauncher: ActivityResultLauncher<Intent> by lazy { createManageAllFilesLauncher() }
    private val requestLauncher: ActivityResultLauncher<String> by lazy { createRequestLauncher() }
    private lateinit var fragment: BaseFragment
    private lateinit var appPreferences: AppPreferences
    /**
     * Set only by onScreenTypeChanged. The watch timer reads its screenName, so a settings trip
     * must start from that method, as every path in this class does.
     */
    private lateinit var currentScreenType: ScreenType

    companion object {
        /**
         * Extra names the watch timer puts on the relaunch intent for the restarted activity to
         * read.
         */
        const val KEY_CURRENT_SCREEN_WHEN_REQUEST_PERMISSION = "KEY_CURRENT_SCREEN_WHEN_REQUEST_PERMISSION"
        const val KEY_IS_OPEN_PERMISSION_SETTING_FROM_RESTORED_SCREEN = "KEY_IS_OPEN_PERMISSION_SETTING_FROM_RESTORED_SCREEN"
    }

    /**
     * Compares checkSelfPermission against PERMISSION_GRANTED for the fragment's context; used to
     * re-read the grant after app details settings return.
     */
    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            fragment.requireContext(), permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun createRequestLauncher(): ActivityResultLauncher<String> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result ->
            handleRequestResult(result)
        }
    }

    /**
     * Passes the runtime request's result straight through, with no count change and no timer
     * cleanup, because that path starts no timer.
     */
    private fun handleRequestResult(isGranted: Boolean) {
        permissionGranted(isGranted)
    }

    private fun createReadLauncher(): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleReadResult(result)
        }
    }

    /**
     * The ActivityResult itself is ignored, and the grant is re-read with checkSelfPermission
     * after the user returns from app details settings. A refusal also stops the watch timer so it
     * does not keep polling.
     */
    private fun handleReadResult(result: ActivityResult) {
        val granted = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (granted) {
            incrementRequestCount()
            permissionGranted(true)
        } else {
            timer?.cancel()
            timer = null
            permissionGranted(false)
        }
    }

    private fun createWriteLauncher(): ActivityResultLauncher<String> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result ->
            handleWriteResult(result)
        }
    }

    private fun handleWriteResult(granted: Boolean) {
        if (granted) {
            incrementRequestCount()
            permissionGranted(true)
        } else {
            if (shouldShowRationale()) {
                onUserSelectDoNotShowAgain(true)
            }
            timer?.cancel()
            timer = null
            permissionGranted(false)
        }
    }

    /**
     * Raises openAppCount only from 0 to 1 and leaves any other value unchanged, so repeated
     * grants do not add up.
     */
    private fun incrementRequestCount() {
        if (appPreferences.openAppCount == 0) {
            appPreferences.openAppCount = appPreferences.openAppCount + 1
        }
    }

    private fun createManageAllFilesLauncher(): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleManageAllFilesResult(result)
        }
    }

    /**
     * As on the read path, the result code is ignored and the grant is read from
     * isExternalStorageManager. The SDK check is needed because that method exists only from
     * Android 11.
     */
    private fun handleManageAllFilesResult(result: ActivityResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            incrementRequestCount()
            permissionGranted(true)
        } else {
            timer?.cancel()
            timer = null
            permissionGranted(false)
        }
    }

    private fun shouldShowRationale(): Boolean {
        return fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Reading the lazy properties registers the launchers early in the fragment's life, before it
     * is started, as the Activity Result API requires. From Android 11 only the all-files launcher
     * is needed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manageAllFilesLauncher
        } else {
            readLauncher
            writeLauncher
            requestLauncher
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        timer?.cancel()
        timer = null
        // Only the launchers onCreate made: touching another lazy one would register it on a
        // destroyed fragment, which throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manageAllFilesLauncher.unregister()
        } else {
            writeLauncher.unregister()
            readLauncher.unregister()
            requestLauncher.unregister()
        }
    }

    /**
     * Must run while the fragment is at most CREATED. addObserver brings this observer up to the
     * current state, which dispatches onCreate and registers the launchers, and every other method
     * reads the lateinit fields set here.
     */
    fun init(
        fragment: BaseFragment,
        appPreferences: AppPreferences,
        onUserSelectDoNotShowAgain: (Boolean) -> Unit,
        permissionGranted: (Boolean) -> Unit,
    ) {
        this.fragment = fragment
        this.appPreferences = appPreferences
        this.onUserSelectDoNotShowAgain = onUserSelectDoNotShowAgain
        this.permissionGranted = permissionGranted
        fragment.lifecycle.addObserver(this)
    }

    override fun onScreenTypeChanged(
        currentScreenType: ScreenType,
        openPermissionSettingFromRestored: Boolean,
        showAllFilesDialog: Boolean,
    ) {
        this.currentScreenType = currentScreenType
        this.openPermissionSettingFromRestored = openPermissionSettingFromRestored
        // The stored try count decides, below Android 11, between a direct request and the
        // settings dialog. For example, calls seeing 0 and 1 each request and raise the count, so
        // the third call sees 2 and shows the dialog.
        val type = appPreferences.numberOfRequestStoragePermission
        // Does nothing unless the fragment has been created and is not destroyed, so no dialog or
        // launcher touches a fragment outside that window.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (type >= 2) {
                    RequestStoragePermissionAndroid10GoDownDialog().apply {
                        // Confirming opens app details settings and then dismisses the dialog.
                        setCallback { onAndroid10DialogConfirm(this) }
                    }.show(
                        fragment.childFragmentManager, RequestStoragePermissionAndroid10GoDownDialog::class.java.name
                    )
                } else {
                    appPreferences.numberOfRequestStoragePermission = appPreferences.numberOfRequestStoragePermission + 1
                    requestStoragePermission(false)
                }
            } else {
                // Both dialogs' callbacks lead to requestStoragePermission(false), which from
                // Android 11 always opens all-files-access settings, whatever the flag.
                if (showAllFilesDialog) {
                    RequestStoragePermissionAccessAllFilesDialog().apply {
                        setCallback { onAllFilesDialogCancel() }
                    }.show(fragment.childFragmentManager, "")
                } else {
                    StoragePermissionDialog(fragment.requireContext()).apply {
                        setCutOutPadding(fragment.screenInsets().cutOutPadding())
                        setListener { onStorageDialogCancel() }
                    }.show()
                }
            }
        }
    }

    /**
     * openAppDetails matters only below Android 11: true opens app details settings with the watch
     * timer running, and false launches the runtime WRITE_EXTERNAL_STORAGE request.
     */
    private fun requestStoragePermission(openAppDetails: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            openAllFilesAccessSettings()
        } else {
            if (openAppDetails) {
                openAppDetailsSettings()
            } else {
                requestLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun onStorageDialogCancel() {
        requestStoragePermission(false)
    }

    private fun onAndroid10DialogConfirm(dialog: RequestStoragePermissionAndroid10GoDownDialog) {
        requestStoragePermission(true)
        dialog.dismiss()
    }

    private fun onAllFilesDialogCancel() {
        requestStoragePermission(false)
    }

    private fun openAppDetailsSettings() {
        startPermissionWatch()

        // The package Uri opens this app's own details page, and returning from it lands in
        // handleReadResult.
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        }.also(readLauncher::launch)
    }

    private fun openAllFilesAccessSettings() {
        // The watch starts before the launch, so a grant made in settings is noticed while the
        // settings screen is still open.
        startPermissionWatch()
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                data = Uri.fromParts("package", fragment.requireContext().packageName, null)
            }
            manageAllFilesLauncher.launch(intent)

            // Reached only when the package-specific launch did not throw.
            startGuidelineActivity()
        } catch (e: Exception) {
            Intent().apply {
                action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            }.also(manageAllFilesLauncher::launch)
        }
    }

    private fun startGuidelineActivity() {
        // The guideline screen is only shown below Android 14 and when enabled
        if (!LocaleInfo.isGuidelineEnabled()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return

        val ctx = fragment.requireContext()
        val intent = Intent(ctx, GuidelineGrantPermissionActivity::class.java).apply {
            // REORDER_TO_FRONT brings an existing instance of the guideline activity forward
            // instead of creating another.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        fragment.startActivity(intent)
    }

    private fun startPermissionWatch() {
        // Records in preferences that the user was sent to a settings screen, before the timer
        // starts.
        appPreferences.isOpenPermissionSetting = true
        // Ticks every 300 ms over a 30-second window. onFinish restarts it, so polling continues
        // until a grant is seen or something cancels it.
        timer = object : CountDownTimer(30_000, 300) {
            override fun onTick(millisUntilFinished: Long) {
                // Checked on every tick; the first tick that sees access relaunches the host
                // activity and stops the timer.
                if (fragment.requireContext().hasStoragePermission) {
                    incrementRequestCount()
                    // The relaunch clears the task and carries the screen name and restored flag
                    // as extras.
                    // The screen's own activity (MainActivity, which hosts every screen that asks).
                    Intent(fragment.requireContext(), fragment.requireActivity().javaClass).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra(
                            KEY_CURRENT_SCREEN_WHEN_REQUEST_PERMISSION, currentScreenType.screenName
                        )
                        putExtra(
                            KEY_IS_OPEN_PERMISSION_SETTING_FROM_RESTORED_SCREEN, openPermissionSettingFromRestored
                        )
                    }.also {
                        ContextCompat.startActivity(fragment.requireContext(), it, null)
                    }

                    // Cancelling inside onTick stops further ticks and the onFinish restart, so
                    // the relaunch happens only once.
                    timer?.cancel()
                    timer = null
                }
            }

            override fun onFinish() {
                // Restarting the same timer makes the watch open-ended, and only cancel ends it.
                start()
            }
        }.start()
    }
}
