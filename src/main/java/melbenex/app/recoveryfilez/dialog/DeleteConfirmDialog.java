/*
 * Two-button confirmation dialog built on BaseDialog. initViews inflates the binding and sets it
 * as content. setupContent then sizes the window, centres it and wires the buttons. Cancel only
 * dismisses, while Delete runs the optional callback from setListener and then dismisses.
 * setupContent reads the binding, so it depends on initViews having run first.
 */
package melbenex.app.recoveryfilez.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ConfirmDeleteDialogBinding;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.BaseDialog;
import melbenex.recoveryfilez.ViewKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteConfirmDialog extends BaseDialog {
    /**
     * Reported by isCancelableDialog; nothing in this class changes it, so it stays true.
     */
    private boolean cancelable = true;

    /**
     * Callback for the Delete button; it may stay null, and then Delete only closes the dialog.
     */
    private Function0<Unit> listener;

    private ConfirmDeleteDialogBinding binding;

    public DeleteConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Throws NullPointerException if called before initViews has assigned the binding.
     */
    private ConfirmDeleteDialogBinding getBinding() {
        ConfirmDeleteDialogBinding binding = this.binding;
        java.util.Objects.requireNonNull(binding);
        return binding;
    }

    @Override
    protected void setupContent() {
        // Uses system-wide display metrics and the shorter side, so the width is the same in
        // portrait and landscape; a 1080 px shorter side minus a 60 px dimension gives a 1020 px
        // wide dialog.
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int minLenghtScreen = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int horizontalPadding = getContext().getResources().getDimensionPixelOffset(R.dimen._24sdp);
        int widthDialog = minLenghtScreen - horizontalPadding;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(widthDialog, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setGravity(Gravity.CENTER);
        }
        AppCompatTextView tvCancel = getBinding().tvCancel;
        // The lambdas return Unit.INSTANCE because the helper takes a Kotlin Function0.
        ViewKtKt.setOnSafeClickListener(tvCancel, () -> {
            dismiss();
            return Unit.INSTANCE;
        });

        AppCompatTextView tvDelete = getBinding().tvDelete;
        ViewKtKt.setOnSafeClickListener(tvDelete, () -> {
            // Copied to a local so the null check and the call see the same value; the callback
            // runs before the dialog is dismissed.
            Function0<Unit> clickListener = listener;
            if (clickListener != null) {
                clickListener.invoke();
            }
            dismiss();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected boolean isCancelableDialog() {
        return this.cancelable;
    }

    @Override
    protected void initViews() {
        binding = ConfirmDeleteDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(getBinding().getRoot());
    }

    public final void setListener(Function0<Unit> listener) {
        this.listener = listener;
    }
}
