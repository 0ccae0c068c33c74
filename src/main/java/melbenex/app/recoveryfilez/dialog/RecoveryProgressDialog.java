/*
 * Progress dialog built on BaseDialog that cannot be cancelled and shows a percentage in a custom
 * progress view. setProgress only stores a starting value. setupContent sizes the window and then
 * draws that stored value through updateProgress. After that, callers push new values with
 * updateProgress, which needs the binding that initViews creates.
 */
package melbenex.app.recoveryfilez.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.binding.RestoreProgressDialogBinding;

import melbenex.app.recoveryfilez.customviews.customprogressrecovering.CustomProgressRecovering;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.BaseDialog;

import java.util.Arrays;

public final class RecoveryProgressDialog extends BaseDialog {
    /**
     * Returned by isCancelableDialog and never changed in this class, so the dialog cannot be
     * cancelled.
     */
    private boolean cancelable = false;
    /**
     * Initial value drawn by setupContent; changing it afterwards has no visible effect until
     * updateProgress runs.
     */
    private double progress = 0.0;

    private RestoreProgressDialogBinding binding;

    public RecoveryProgressDialog(Context context) {
        super(context);
    }

    /**
     * Throws NullPointerException if called before initViews, which includes calling
     * updateProgress too early.
     */
    private RestoreProgressDialogBinding getBinding() {
        RestoreProgressDialogBinding binding = this.binding;
        java.util.Objects.requireNonNull(binding);
        return binding;
    }


    @Override
    protected void setupContent() {
        // Shorter system screen side minus a dimension, so the width does not depend on
        // orientation; 1080 px minus 60 px gives 1020 px.
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int minLenghtScreen = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int horizontalPadding = getContext().getResources().getDimensionPixelOffset(R.dimen._24sdp);
        int widthDialog = minLenghtScreen - horizontalPadding;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(widthDialog, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Draws the value stored by setProgress, or 0.0 when it was never set.
        updateProgress(this.progress);
    }

    @Override
    protected boolean isCancelableDialog() {
        return this.cancelable;
    }

    @Override
    protected void initViews() {
        binding = RestoreProgressDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(getBinding().getRoot());
    }

    /**
     * Only stores the value; the view is not touched here.
     */
    public final void setProgress(double progress) {
        this.progress = progress;
    }

    public final void updateProgress(double currentPercent) {
        CustomProgressRecovering progressView = getBinding().progressView;
        // The cast truncates, so 7.9 becomes 7 for both the bar and the label.
        progressView.setProgress((int) currentPercent);
        CustomProgressRecovering progressView2 = getBinding().progressView;
        Object[] formatArgs = new Object[] {(int) currentPercent};
        // "%02d" pads to at least two digits, so 7 shows as "07%" and 100 as "100%".
        String formattedDouble = String.format("%02d", Arrays.copyOf(formatArgs, formatArgs.length));
        progressView2.setTextProgress(formattedDouble + "%");
    }


}
