package melbenex.recoveryfilez;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.core.view.a2_2;
import androidx.core.view.m1_2;
import androidx.core.view.z2_2;
import androidx.fragment.app.Fragment;

import qa.Function1;

import ra.Intrinsics;

public abstract class FragmentExtensionsKt {
    // Runs the operation only while the fragment is attached to a context.
    public static final void runWithContext(Fragment fragment, Function1 operation) {
        Intrinsics.f(fragment, "<this>");
        Intrinsics.f(operation, "operation");
        if (fragment.isAdded() && fragment.getContext() != null) {
            Context context = fragment.requireContext();
            Intrinsics.e(context, "requireContext(...)");
            operation.invoke(context);
        }
    }

    public static final int getStatusBarHeight(Fragment fragment) {
        Intrinsics.f(fragment, "<this>");
        // On API 30+ insets are read ignoring visibility, so a hidden status bar still reports its
        // height.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics currentWindowMetrics = fragment.requireActivity().getWindowManager().getCurrentWindowMetrics();
            Intrinsics.e(currentWindowMetrics, "getCurrentWindowMetrics(...)");
            Insets insets = currentWindowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars());
            Intrinsics.e(insets, "getInsetsIgnoringVisibility(...)");
            return insets.top;
        }
        // Older versions look up the platform dimen, and get 0 when it is not found.
        int resourceId = fragment.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return fragment.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static final void setupEdgeToEdge(Fragment fragment) {
        Intrinsics.f(fragment, "<this>");
        m1_2.b(fragment.requireActivity().getWindow(), false);
        z2_2 insetsController = new z2_2(fragment.requireActivity().getWindow(),
                fragment.requireActivity().getWindow().getDecorView());
        insetsController.a(a2_2.m_2.e());
        insetsController.e(2);
    }
}
