/*
 * Shows a bottom-anchored action sheet for a file, with info, delete, share and unselect rows, and
 * forwards the tapped action to a callback that the host sets. The host sets the screen type and
 * callbacks before the sheet is shown. setupDialog then sizes the window to full width at the
 * bottom, uses the screen type to pick which of the info and unselect rows appears, and wires each
 * row. Every action closes the sheet, when the fragment is resumed, before calling its callback.
 */
package melbenex.app.recoveryfilez.dialog

import android.view.Gravity
import android.view.ViewGroup
import app.binding.ItemOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.show
import melbenex.recoveryfilez.setOnSafeClickListener
import javax.inject.Inject
import viewbinding.viewBinding

@AndroidEntryPoint
class FileMoreActionBottomDialogFragment : FileMoreActionDialogBase(R.layout.dialog_more_toolbar) {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    private val binding by viewBinding { ItemOptionsBinding.bind(it) }
    private var deleteListener: (() -> Unit)? = null
    private var infoListener: (() -> Unit)? = null
    private var shareListener: (() -> Unit)? = null
    private var unselectListener: (() -> Unit)? = null
    /**
     * This defaults to a detail screen, so without setScreenType the info row shows and unselect
     * stays hidden. Like the callbacks, it lives only in memory and reverts to this default on a
     * recreated instance.
     */
    private var screenType: ScreenType = ScreenType.RecoveryPhotoDetail


    fun setDeleteListener(listener: (() -> Unit)?) {
        this.deleteListener = listener
    }

    fun setInfoListener(listener: (() -> Unit)?) {
        this.infoListener = listener
    }

    fun setShareListener(listener: (() -> Unit)?) {
        this.shareListener = listener
    }

    fun setUnselectListener(listener: (() -> Unit)?) {
        this.unselectListener = listener
    }

    fun setScreenType(type: ScreenType) {
        this.screenType = type
    }

    override fun setupDialog() {
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogAnimation)
        }
        dialog?.setCanceledOnTouchOutside(true)
        // The four photo and video detail screens get the info row, and every other screen type
        // gets unselect instead.
        when (screenType) {
            ScreenType.RecoveryPhotoDetail,
            ScreenType.RestoredPhotoDetail,
            ScreenType.RecoveryVideoDetail,
            ScreenType.RestoredVideoDetail -> {
                binding.llInformation.show()
                binding.llUnselect.hide()
            }

            else -> {
                binding.llInformation.hide()
                binding.llUnselect.show()
            }
        }
        binding.llInformation.setOnSafeClickListener { onInfoAction() }
        binding.llDeleteItem.setOnSafeClickListener { onDeleteAction() }
        binding.llShareItem.setOnSafeClickListener { onShareAction() }
        binding.llUnselect.setOnSafeClickListener { onUnselectAction() }

    }

    private fun onUnselectAction() {
        // dismissNow removes the sheet synchronously, so it is already gone when the callback
        // runs. When the fragment is not resumed, the dismiss is skipped but the callback still
        // fires. Unselect logs no analytics event, unlike the other three actions.
        if (isResumed) {
            dismissNow()
        }
        unselectListener?.invoke()
    }

    private fun onShareAction() {
        analyticsManager.logEvent("file_share", emptyMap<String, Any>())
        if (isResumed) {
            dismissNow()
        }
        shareListener?.invoke()
    }

    private fun onDeleteAction() {
        analyticsManager.logEvent("file_delete", emptyMap<String, Any>())
        if (isResumed) {
            dismissNow()
        }
        deleteListener?.invoke()
    }

    private fun onInfoAction() {
        analyticsManager.logEvent("file_view_info", emptyMap<String, Any>())
        if (isResumed) {
            dismissNow()
        }
        infoListener?.invoke()
    }

}
