package melbenex.recoveryfilez;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.core.view.a2_2;
import androidx.core.view.z2_2;

import kotlin.coroutines.d_2;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.p1_2;
import kotlinx.coroutines.t0_2;

import ra.DefaultConstructorMarker;
import ra.Intrinsics;

public abstract class BaseDialog extends Dialog implements h0_2 {
    public static final Companion Companion = new Companion(null);
    private final a0_2 coroutineScope = p1_2.b(null, 1, null);
    /**
     * False by default. Set it before onCreate for it to apply at creation; focus changes check it
     * again later.
     */
    private boolean edgeToEdgeEnabled;

    public BaseDialog(Context context) {
        super(context);
        Intrinsics.f(context, "context");
    }

    // Hides the system bars; they come back transiently on swipe.
    private final void enableEdgeToEdge() {
        Window window = getWindow();
        Intrinsics.c(window);
        Window window2 = getWindow();
        Intrinsics.c(window2);
        z2_2 insetsController = new z2_2(window, window2.getDecorView());
        insetsController.a(a2_2.m_2.d());
        insetsController.e(2);
    }

    protected abstract boolean isCancelableDialog();

    protected abstract void setupContent();

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs on dismiss and again on detach, so it must tolerate being called twice.
        p1_2.f(w(), null, 1, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is no title. It is requested before initViews because window features are
        // locked once content is set.
        requestWindowFeature(1);
        initViews();
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the content layout's own background
            // shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(isCancelableDialog());
        setupContent();
        if (this.edgeToEdgeEnabled) {
            enableEdgeToEdge();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        p1_2.f(w(), null, 1, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on each focus change so the bars are hidden again after the dialog regains
        // focus.
        if (this.edgeToEdgeEnabled) {
            enableEdgeToEdge();
        }
    }

    public final void setEdgeToEdgeEnabled(boolean enabled) {
        this.edgeToEdgeEnabled = enabled;
    }

    @Override
    public d_2 w() {
        return t0_2.c().i(this.coroutineScope);
    }

    protected abstract void initViews();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
