/*
 * Hosts the storage-analysis screen in a container and turns AnalyzeStorageEvent values into
 * navigation. At start it handles the Beta event, which shows AnalyzeStorageFragment. The Alpha
 * event, which the view model sends on back press, calls onBackPressed.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import melbenex.recoverdeletedphotosvideo.irecovery.R

@AndroidEntryPoint
class AnalyzeStorageHostFragment : Hilt_AnalyzeStorageHostFragment(R.layout.fragment_analytics_storage_host) {
    override val viewModel: AnalyzeStorageViewModel by viewModels()
    override val containerId: Int = R.id.analytics_storage_host_container

    override fun showInitialScreen() {
        handleEvent(AnalyzeStorageEvent.AnalyzeStorageEventBeta.INSTANCE)
    }

    override fun handleEvent(event: AnalyzeStorageEvent) {
        // The base handler always runs first, before this screen-specific routing.
        super.handleEvent(event)
        when(event){
            AnalyzeStorageEvent.AnalyzeStorageEventAlpha.INSTANCE -> {
                onBackPressed()
            }
            AnalyzeStorageEvent.AnalyzeStorageEventBeta.INSTANCE -> {
                showFragment(AnalyzeStorageFragment())
            }
        }
    }
}
