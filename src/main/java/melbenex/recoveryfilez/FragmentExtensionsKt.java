/*
 * Fragment helpers for window and context work: running code only while a context exists,
 * measuring the status bar height, and drawing behind the system bars with the navigation bar
 * hidden. The last two go through requireActivity, so they throw when the fragment has no host
 * activity.
 */
package melbenex.recoveryfilez;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentExtensionsKt {
    // Runs the operation only while the fragment is attached to a context.
    public static final void runWithContext(Fragment fragment, Function1<? super Context, Unit> operation) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(operation, "operation");
        // If either check fails, the operation is skipped silently, with no callback or error.
        if (fragment.isAdded() && fragment.getContext() != null) {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            operation.invoke(context);
        }
    }

    public static final int getStatusBarHeight(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // On API 30 and up, the height comes from the current window's insets ignoring visibility,
        // so a hidden status bar still reports its height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics currentWindowMetrics = fragment.requireActivity().getWindowManager().getCurrentWindowMetrics();
            Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
            Insets insets = currentWindowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars());
            Intrinsics.checkNotNullExpressionValue(insets, "getInsetsIgnoringVisibility(...)");
            return insets.top;
        }
        // Older versions look up the framework's status_bar_height dimen by name. getIdentifier
        // returns 0 when it is absent, which gives a height of 0.
        int resourceId = fragment.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return fragment.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static final void setupEdgeToEdge(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Content now draws under the bars. Only the navigation bar is hidden and the status bar
        // stays, and a swipe brings hidden bars back for a while.
        WindowCompat.setDecorFitsSystemWindows(fragment.requireActivity().getWindow(), false);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(fragment.requireActivity().getWindow(),
                fragment.requireActivity().getWindow().getDecorView());
        insetsController.hide(WindowInsetsCompat.Type.navigationBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
