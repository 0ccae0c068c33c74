package melbenex.app.recoveryfilez.features.main.main.uninstall

import android.os.Bundle
import app.binding.UninstallBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.hideSystemBars
import services.RemoteConfigRepository
import javax.inject.Inject

/**
 * Opened from the launcher's uninstall shortcut (through the splash): hosts the "are you sure"
 * screen ([UninstallFragment]), which can lead on to the reasons screen ([ReasonUninstallFragment])
 * and the system's uninstall dialog.
 */
@AndroidEntryPoint
class UninstallActivity : Hilt_UninstallActivity() {
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    private val binding by lazy(LazyThreadSafetyMode.NONE) { UninstallBinding.inflate(layoutInflater) }

    private val hideBars by lazy { remoteConfigRepository.getAppConfig().isHideNavigationBar }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (hideBars) hideSystemBars()
        // A restored activity gets its fragment back from the fragment manager.
        if (supportFragmentManager.findFragmentById(R.id.uninstall_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.uninstall_container, UninstallFragment())
                .commit()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hideBars) hideSystemBars()
    }
}
