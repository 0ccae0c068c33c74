package melbenex.app.recoveryfilez.features.main.recovery.albumdetail

import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import melbenex.recoveryfilez.BaseSharedViewModel
import melbenex.recoveryfilez.fragment.BaseFragment

/**
 * A BaseFragment of the recovery flow whose shared view model is the recovery host's. The view
 * set-up is split into steps run in this order: initViews, refreshHeader, loadAds; the flows are
 * collected in observeViewModels.
 */
abstract class BaseVmFragment(@LayoutRes layoutRes: Int) : BaseFragment(layoutRes) {

    /** The recovery host's view model (scoped to the parent fragment by the subclass). */
    abstract val recoveryHostViewModel: BaseSharedViewModel

    override val sharedViewModel: BaseSharedViewModel
        get() = recoveryHostViewModel

    /** Glide requests tied to this fragment's lifecycle. */
    val requestManager: RequestManager
        get() = Glide.with(this)

    open fun initViews() {}

    open fun refreshHeader() {}

    open fun loadAds() {}

    open fun observeViewModels() {}

    override fun setupViews() {
        super.setupViews()
        initViews()
        refreshHeader()
        loadAds()
    }

    override fun handleObservable() {
        super.handleObservable()
        observeViewModels()
    }
}
