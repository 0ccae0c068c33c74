/*
 * Rebuilds the app's dynamic launcher shortcuts from two flags: three recovery shortcuts (photo,
 * video, other files) and one uninstall shortcut. Each shortcut opens SplashActivity in a fresh
 * task with a bundle naming the target screen. Every call replaces the whole dynamic set, so the
 * latest call decides what the launcher shows. Below API 25 nothing happens, and exceptions raised
 * during the update are discarded.
 */
package shortcuts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import melbenex.app.recoveryfilez.features.splash.SplashActivity;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.fragment.ScreenType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutUpdater {

    /**
     * Single shared instance; the class keeps no state between calls.
     */
    public static final ShortcutUpdater INSTANCE = new ShortcutUpdater();

    private ShortcutUpdater() {
    }

    public final void updateShortcuts(Context context, boolean showRecovery, boolean showUninstall) {
        // A null context fails this check outside the try, so unlike the errors below it reaches
        // the caller.
        Intrinsics.checkNotNullParameter(context, "context");
        // Any exception from here on is caught and ignored, so a failed update leaves no trace for
        // the caller.
        try {
            // ShortcutManager and ShortcutInfo.Builder exist from API 25 (N_MR1); on older devices
            // the method returns without changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // May be null, so each manager call below is guarded; the shortcuts are still
                // built either way.
                ShortcutManager shortcutManager = ContextCompat.getSystemService(context, ShortcutManager.class);
                // All four intents share this shape and differ only in the screen name stored
                // under KEY_SHORTCUT_TARGET_SCREEN. NEW_TASK together with CLEAR_TASK clears any
                // existing task of the activity before it starts, so a shortcut always begins at
                // SplashActivity.
                Intent intentRecoveryPhoto = new Intent(Intent.ACTION_VIEW, null, context, SplashActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(SplashActivity.KEY_SHORTCUT_TARGET_SCREEN, ScreenType.RecoveryPhoto.getScreenName());
                intentRecoveryPhoto.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentRecoveryPhoto.putExtras(bundle);

                Intent intentRecoveryVideo = new Intent(Intent.ACTION_VIEW, null, context, SplashActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString(SplashActivity.KEY_SHORTCUT_TARGET_SCREEN, ScreenType.RecoveryVideo.getScreenName());
                intentRecoveryVideo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentRecoveryVideo.putExtras(bundle1);

                Intent intentRecoveryFile = new Intent(Intent.ACTION_VIEW, null, context, SplashActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString(SplashActivity.KEY_SHORTCUT_TARGET_SCREEN, ScreenType.RecoveryOther.getScreenName());
                intentRecoveryFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentRecoveryFile.putExtras(bundle2);

                Intent intentUninstall = new Intent(Intent.ACTION_VIEW, null, context, SplashActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString(SplashActivity.KEY_SHORTCUT_TARGET_SCREEN, ScreenType.Uninstall.getScreenName());
                intentUninstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentUninstall.putExtras(bundle3);

                ShortcutSupport.init();
                // The ids stay the same on every call. The short and long labels use the same
                // string resource.
                ShortcutInfo shortcutUninstall = ShortcutBuilders.newBuilder(context, "id_uninstall")
                        .setShortLabel(context.getString(R.string.all_uninstall))
                        .setLongLabel(context.getString(R.string.all_uninstall))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_uninstall))
                        .setIntent(intentUninstall)
                        .build();
                Intrinsics.checkNotNullExpressionValue(shortcutUninstall, "build(...)");

                ShortcutSupport.init();
                ShortcutInfo shortcutRecoveryPhoto = ShortcutBuilders.newBuilder(context, "id_recovery_photo")
                        .setShortLabel(context.getString(R.string.recovery_photo_title))
                        .setLongLabel(context.getString(R.string.recovery_photo_title))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_main_recovery_photo))
                        .setIntent(intentRecoveryPhoto)
                        .build();
                Intrinsics.checkNotNullExpressionValue(shortcutRecoveryPhoto, "build(...)");
                ShortcutSupport.init();
                ShortcutInfo shortcutRecoveryVideo = ShortcutBuilders.newBuilder(context, "id_recovery_video")
                        .setShortLabel(context.getString(R.string.recovery_video_title))
                        .setLongLabel(context.getString(R.string.recovery_video_title))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_main_recovery_video))
                        .setIntent(intentRecoveryVideo)
                        .build();
                Intrinsics.checkNotNullExpressionValue(shortcutRecoveryVideo, "build(...)");
                ShortcutSupport.init();
                ShortcutInfo shortcutRecoveryFile = ShortcutBuilders.newBuilder(context, "id_recovery_file")
                        .setShortLabel(context.getString(R.string.recovery_other_title))
                        .setLongLabel(context.getString(R.string.recovery_other_title))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_main_recovery_other_file))
                        .setIntent(intentRecoveryFile)
                        .build();
                Intrinsics.checkNotNullExpressionValue(shortcutRecoveryFile, "build(...)");

                // Choice of set: both flags give photo, video, file and uninstall in that order;
                // recovery alone gives the three recovery shortcuts; uninstall alone gives only
                // the uninstall shortcut.
                if (showRecovery && showUninstall) {
                    if (shortcutManager != null) {
                        shortcutManager.removeAllDynamicShortcuts();
                    }
                    if (shortcutManager != null) {
                        shortcutManager.setDynamicShortcuts(CollectionsKt.listOf(new ShortcutInfo[]{shortcutRecoveryPhoto, shortcutRecoveryVideo, shortcutRecoveryFile, shortcutUninstall}));
                    }
                } else if (showRecovery && !showUninstall) {
                    if (shortcutManager != null) {
                        shortcutManager.removeAllDynamicShortcuts();
                    }
                    if (shortcutManager != null) {
                        shortcutManager.setDynamicShortcuts(CollectionsKt.listOf(new ShortcutInfo[]{shortcutRecoveryPhoto, shortcutRecoveryVideo, shortcutRecoveryFile}));
                    }
                } else if (!showRecovery && showUninstall) {
                    if (shortcutManager != null) {
                        shortcutManager.removeAllDynamicShortcuts();
                    }
                    if (shortcutManager != null) {
                        shortcutManager.setDynamicShortcuts(CollectionsKt.listOf(shortcutUninstall));
                    }
                } else if (shortcutManager != null) {
                    shortcutManager.removeAllDynamicShortcuts();
                }
            }
        } catch (Exception e) {
        }
    }
}
