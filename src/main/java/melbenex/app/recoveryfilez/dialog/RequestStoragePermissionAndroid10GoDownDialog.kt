/*
 * Dialog that offers to open settings for storage permission or to cancel. The settings button
 * only runs the caller's callback and leaves the dialog open. Cancel dismisses it.
 */
package melbenex.app.recoveryfilez.dialog

import app.binding.OpenSettingDialogBinding
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.BaseDialogFragment
import melbenex.recoveryfilez.pushdown.ClickPushDown
import viewbinding.viewBinding

class RequestStoragePermissionAndroid10GoDownDialog :
    BaseDialogFragment(R.layout.dialog_request_storage_permission_android_10_go_down) {

    private val binding by viewBinding(OpenSettingDialogBinding::bind)
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    override fun setupDialog() {
        // The listener is set on the object that attach returns, not directly on the view.
        ClickPushDown.attach(binding.openSettingButton).setOnClickListener {
            callback?.invoke()
        }
        ClickPushDown.attach(binding.cancelText).setOnClickListener {
            dismiss()
        }
    }
}
