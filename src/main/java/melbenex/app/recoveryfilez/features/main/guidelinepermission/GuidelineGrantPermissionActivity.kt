/*
 * Shows a permission guideline screen that closes when the user taps anywhere on its root view.
 * The binding is inflated lazily, on first use in onCreate, and set as the content view.
 */
package melbenex.app.recoveryfilez.features.main.guidelinepermission

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import app.binding.GuidelineGrantPermissionBinding

@AndroidEntryPoint
class GuidelineGrantPermissionActivity : Hilt_GuidelineGrantPermissionActivity() {
    /**
     * An unsynchronized lazy is used because lifecycle and click callbacks both run on the main
     * thread.
     */
    private val binding: GuidelineGrantPermissionBinding by lazy(LazyThreadSafetyMode.NONE) { GuidelineGrantPermissionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // An exception from finish is printed and swallowed, so the tap does not crash the screen.
        binding.root.setOnClickListener {
            try {
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
