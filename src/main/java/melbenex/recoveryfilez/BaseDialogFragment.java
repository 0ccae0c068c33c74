/*
 * Base for Hilt-injected dialog fragments. Once the view exists, it sizes the window from the
 * screen and then hands off to the subclass's setupDialog. On each start it may switch the dialog
 * to full screen. Whether it does is read from the remote app config once per instance, on first
 * use, which comes after onAttach has injected the repository.
 */
package melbenex.recoveryfilez;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import kotlin.Lazy;
import kotlin.LazyKt;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

import javax.inject.Inject;

import services.RemoteConfigRepository;

import kotlin.jvm.internal.Intrinsics;

import utils.DialogUtils;

public abstract class BaseDialogFragment extends InjectableDialogFragment {
    @Inject
    public RemoteConfigRepository remoteConfigRepository;
    private final Lazy<Boolean> fullScreenLazy;
    private final int themeResId;

    public abstract void setupDialog();

    public BaseDialogFragment(int themeResId) {
        // The id goes up to DialogFragment's int constructor, which treats it as the content
        // layout.
        super(themeResId);
        this.themeResId = themeResId;
        this.fullScreenLazy = LazyKt.lazy(() -> computeFullScreenEnabled(this));
    }

    private final boolean isFullScreenEnabled() {
        return this.fullScreenLazy.getValue();
    }

    private static final boolean computeFullScreenEnabled(BaseDialogFragment fragment) {
        // Full screen follows the remote flag that hides the navigation bar, as in BaseSharedViewModel.
        return fragment.getRemoteConfigRepository().getAppConfig().isHideNavigationBar();
    }

    // Width is the smaller screen side minus the dialog margin; height wraps content.
    private final void configureWindow() {
        // Example: on a 1080x2400 display with a 48px margin, min gives 1080 and the width is
        // 1032. Using the smaller side keeps the same width in landscape.
        int screenWidth = (Integer.min(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels) - requireContext().getResources().getDimensionPixelOffset(R.dimen.dialog_margin));
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setBackgroundDrawableResource(R.drawable.bg_dialog);
            window.setLayout(screenWidth, -2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first call resolves the lazy flag; reading it before injection would throw from
        // getRemoteConfigRepository.
        if (isFullScreenEnabled()) {
            Dialog requireDialog = requireDialog();
            Intrinsics.checkNotNullExpressionValue(requireDialog, "requireDialog(...)");
            DialogUtils.applyFullScreen(requireDialog);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Window sizing runs before the subclass's setupDialog, so setupDialog sees the final
        // layout.
        configureWindow();
        setupDialog();
    }

    public final RemoteConfigRepository getRemoteConfigRepository() {
        RemoteConfigRepository repository = this.remoteConfigRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remoteConfigRepository");
        return null;
    }
}
