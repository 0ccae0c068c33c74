/*
 * Dialog that explains the storage permission request and runs a callback from its Allow button.
 * initViews inflates the binding and sets it as content. setupContent sizes the window, wires the
 * button and adds the cutout offset to the root's top padding. It then fills the description with
 * the app name. setListener and setCutOutPadding only store values, so both have to be called
 * before setupContent for them to apply.
 */
package melbenex.app.recoveryfilez.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.button.MaterialButton;

import app.binding.RequestStoragePermissionDialogBinding;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.BaseDialog;
import melbenex.recoveryfilez.pushdown.ClickPushDown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionDialog extends BaseDialog {
    private Function0<Unit> listener;
    /**
     * Extra top padding in pixels; it stays 0 unless setCutOutPadding is called.
     */
    private int cutOutPadding;
    private RequestStoragePermissionDialogBinding binding;

    public StoragePermissionDialog(Context context) {
        super(context);
    }

    /**
     * Throws through checkNotNull if used before initViews has assigned the binding.
     */
    private RequestStoragePermissionDialogBinding getBinding() {
        RequestStoragePermissionDialogBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    protected void setupContent() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int minLenghtScreen = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Uses a larger dimension than the other dialogs, so the dialog is narrower: 1080 px minus
        // 90 px gives 990 px.
        int horizontalPadding = getContext().getResources().getDimensionPixelOffset(R.dimen._37sdp);
        int widthDialog = minLenghtScreen - horizontalPadding;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(widthDialog, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        ClickPushDown.Companion  companion = ClickPushDown.Companion;
        MaterialButton btnAllow = getBinding().allowButton;
        ClickPushDown clickCancel = companion.of(btnAllow);
        // The listener, if set, runs first and the dialog is then dismissed; without a listener,
        // Allow only closes it.
        clickCancel.setOnClickListener((view) -> {
            Function0<Unit> clickListener = listener;
            if (clickListener != null) {
                clickListener.invoke();
            }
            dismiss();
        });

        // The offset is added to the existing top padding, and the other three sides keep their
        // current values.
        getBinding().getRoot().setPadding(getBinding().getRoot().getPaddingLeft(), getBinding().getRoot().getPaddingTop() + cutOutPadding,
                getBinding().getRoot().getPaddingRight(), getBinding().getRoot().getPaddingBottom());
        // The app name is passed as the format argument of the description string.
        getBinding().contentText.setText(getContext().getString(R.string.request_storage_permission_description,
                getContext().getString(R.string.app_name)));
    }

    @Override
    protected boolean isCancelableDialog() {
        // Always true, so back or outside touches can close the dialog without running the
        // listener.
        return true;
    }

    @Override
    protected void initViews() {
        binding = RequestStoragePermissionDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(getBinding().getRoot());
    }

    public final void setListener(Function0<Unit> listener) {
        this.listener = listener;
    }

    /** Extra top padding so the content clears a display cutout. */
    public final void setCutOutPadding(int cutOutPadding) {
        this.cutOutPadding = cutOutPadding;
    }
}
