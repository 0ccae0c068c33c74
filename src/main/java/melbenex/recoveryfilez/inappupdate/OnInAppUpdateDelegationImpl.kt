/*
 * Wraps the Play Core AppUpdateManager in a lifecycle observer that checks for updates and
 * installs them. When created, it registers a result launcher, then resumes a developer-triggered
 * immediate update or finishes one that has already downloaded. Between start and destroy, a
 * listener completes any download that finishes later. startFlexibleUpdate is the public entry
 * point: it launches an immediate flow when an update is available. If that flow ends with any
 * result other than OK, it runs again. The activity must be set before onCreate, because every
 * lazy member reads it.
 */
package melbenex.recoveryfilez.inappupdate

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class OnInAppUpdateDelegationImpl : DefaultLifecycleObserver {

    /**
     * Must be assigned before the observer receives onCreate; otherwise the first lazy access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: AppCompatActivity
    private val appUpdateManager by lazy { createAppUpdateManager() }
    /**
     * One listener instance is held, so the object passed to unregisterListener is the same one
     * that was registered.
     */
    private val installStateListener = InstallStateUpdatedListener { state -> handleInstallState(state) }

    private val activityResultLauncher by lazy {
        createActivityResultLauncher()
    }

    private fun createAppUpdateManager(): AppUpdateManager {
        return AppUpdateManagerFactory.create(activity)
    }

    private fun fetchAppUpdateInfo(): Task<AppUpdateInfo> {
        return appUpdateManager.appUpdateInfo
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<IntentSenderRequest> {
        return activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            handleUpdateResult(result)
        }
    }

    /**
     * A cancelled or failed update flow fetches fresh info and offers the update again.
     */
    private fun handleUpdateResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            startFlexibleUpdate()
        }
    }

    private fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    private fun checkForUpdate() {
        fetchAppUpdateInfo().addOnSuccessListener { appUpdateInfo ->
            handleImmediateUpdateInfo(appUpdateInfo)
        }
    }

    /**
     * The first branch resumes an immediate flow that is already in progress, for example after
     * the app was relaunched mid-update. The second branch installs an update that finished
     * downloading earlier.
     */
    private fun handleImmediateUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activityResultLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        }

        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            completeUpdate()
        }
    }

    /**
     * Despite the caller's name, only the IMMEDIATE type is requested, and only when Play reports
     * UPDATE_AVAILABLE and allows that type; otherwise nothing happens.
     */
    private fun handleFlexibleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                        .setAllowAssetPackDeletion(true)
                        .build()
                )
            }
        }
    }

    private fun handleInstallState(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            completeUpdate()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Touching the lazy launcher here registers it during onCreate. The Activity Result API
        // rejects registration once the activity has reached STARTED.
        activityResultLauncher
        checkForUpdate()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Registered only while started; onDestroy removes it.
        appUpdateManager.registerListener(installStateListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        appUpdateManager.unregisterListener(installStateListener)
    }

    fun startFlexibleUpdate() {
        fetchAppUpdateInfo().addOnSuccessListener { appUpdateInfo ->
            handleFlexibleUpdateInfo(appUpdateInfo)
        }
    }
}
