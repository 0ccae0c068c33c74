/*
 * Base for plain dialogs that drops the title bar, gives the window a transparent background and
 * leaves the content to subclasses. During onCreate, subclasses build their views in initViews and
 * then fill them in setupContent. Each dialog is also a coroutine scope on the main dispatcher,
 * bound to one Job that both dismiss and window detach cancel. An optional edge-to-edge mode,
 * switched on through setEdgeToEdgeEnabled, hides the system bars after content setup and again on
 * every window focus change.
 */
package melbenex.recoveryfilez;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog extends Dialog implements CoroutineScope {
    public static final Companion Companion = new Companion(null);
    /**
     * There is one Job per dialog instance, and cancelling a Job is final, so coroutines launched
     * in this scope after dismiss or detach are cancelled at once.
     */
    private final CompletableJob coroutineScope = JobKt.Job(null);
    private boolean edgeToEdgeEnabled;

    public BaseDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Hides the system bars; they come back transiently on swipe.
    private final void enableEdgeToEdge() {
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window2.getDecorView());
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    protected abstract boolean isCancelableDialog();

    protected abstract void setupContent();

    @Override
    public void dismiss() {
        super.dismiss();
        JobKt.cancel(getCoroutineContext(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before initViews, which
        // may set the content.
        requestWindowFeature(1);
        initViews();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(isCancelableDialog());
        setupContent();
        // The flag is read only here and on focus changes, so it must be set before show for the
        // first layout to be edge to edge.
        if (this.edgeToEdgeEnabled) {
            enableEdgeToEdge();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        JobKt.cancel(getCoroutineContext(), null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.edgeToEdgeEnabled) {
            enableEdgeToEdge();
        }
    }

    public final void setEdgeToEdgeEnabled(boolean enabled) {
        this.edgeToEdgeEnabled = enabled;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(this.coroutineScope);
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
