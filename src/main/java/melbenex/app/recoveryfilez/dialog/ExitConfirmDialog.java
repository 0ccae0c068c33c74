/*
 * Two-button confirmation dialog on BaseDialog whose Exit button runs a caller-supplied callback.
 * initViews inflates the binding and sets it as content. setupContent sizes the window from the
 * shorter screen side, hides the title when its text is empty and attaches ClickPushDown handlers
 * to both buttons. Cancel only dismisses, and Exit invokes the optional listener before
 * dismissing. setExitCancelable decides what isCancelableDialog reports.
 */
package melbenex.app.recoveryfilez.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ConfirmExitDialogBinding;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.BaseDialog;
import melbenex.recoveryfilez.ViewKtKt;
import melbenex.recoveryfilez.pushdown.ClickPushDown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExitConfirmDialog extends BaseDialog {
    /**
     * True unless setExitCancelable(false) was called.
     */
    private boolean cancelable = true;

    /**
     * Exit callback; when null, Exit only closes the dialog.
     */
    private Function0<Unit> listener;

    private ConfirmExitDialogBinding binding;

    public ExitConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Throws through checkNotNull if used before initViews has assigned the binding.
     */
    private ConfirmExitDialogBinding getBinding() {
        ConfirmExitDialogBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    protected void setupContent() {
        // Width is the shorter system screen side minus a dimension, so orientation does not
        // change it; 1080 px minus 60 px gives 1020 px.
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int minLenghtScreen = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int horizontalPadding = getContext().getResources().getDimensionPixelOffset(R.dimen._24sdp);
        int widthDialog = minLenghtScreen - horizontalPadding;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(widthDialog, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        AppCompatTextView tvTitle = getBinding().tvTitle;
        // The condition is true only when the title text has zero length, so a title with any text
        // stays visible.
        ViewKtKt.setGoneIf(tvTitle, getBinding().tvTitle.getText().toString().length() == 0);

        // ClickPushDown.of wraps each text view, and the click handlers are registered on that
        // wrapper, not on the view directly.
        ClickPushDown.Companion  companion = ClickPushDown.Companion;
        AppCompatTextView tvCancel = getBinding().tvCancel;
        ClickPushDown clickCancel = companion.of(tvCancel);
        clickCancel.setOnClickListener((view) -> {
            dismiss();
        });

        AppCompatTextView tvExit = getBinding().tvExit;
        ClickPushDown clickExit = companion.of(tvExit);
        clickExit.setOnClickListener((view) -> {
            // Read once into a local before the null check; the listener runs first and dismiss
            // follows, so the callback still runs while the dialog is showing.
            Function0<Unit> clickListener = listener;
            if (clickListener != null) {
                clickListener.invoke();
            }
            dismiss();
        });
    }

    @Override
    protected boolean isCancelableDialog() {
        return this.cancelable;
    }

    @Override
    protected void initViews() {
        binding = ConfirmExitDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(getBinding().getRoot());
    }

    /**
     * Must be called before the dialog relies on isCancelableDialog for the change to take effect
     * there.
     */
    public final void setExitCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final void setListener(Function0<Unit> listener) {
        this.listener = listener;
    }
}
