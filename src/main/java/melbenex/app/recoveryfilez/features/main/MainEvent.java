/*
 * Closed set of events for the main screen flow, each a nested subclass of MainEvent. Events
 * without data are singletons reached through INSTANCE and compare by identity. OpenRecoveryFlow
 * and OpenRestoredFlow carry a target screen and define value equality, hash codes and readable
 * strings, so equal events match in collections and logs.
 */
package melbenex.app.recoveryfilez.features.main;

import melbenex.recoveryfilez.fragment.ScreenType;

import action.RestoredActionMarker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MainEvent implements RestoredActionMarker{
    /**
     * Takes an unused marker argument only to reach the private constructor; it adds nothing else.
     */
    public MainEvent(DefaultConstructorMarker marker) {
        this();
    }

    private MainEvent() {
    }
    public static final class Idle extends MainEvent {
        /**
         * A single shared instance; the private constructor keeps it the only one.
         */
        public static final MainEvent.Idle INSTANCE = new MainEvent.Idle();

        private Idle() {
        }
    }

    public static final class OpenMain extends MainEvent {
        public static final MainEvent.OpenMain INSTANCE = new MainEvent.OpenMain();

        private OpenMain() {
        }
    }

    public static final class OpenAnalyzeStorage extends MainEvent {
        public static final MainEvent.OpenAnalyzeStorage INSTANCE = new MainEvent.OpenAnalyzeStorage();

        private OpenAnalyzeStorage() {
        }
    }

    public static final class OpenRecoveryFlow extends MainEvent {
        @NotNull
        private final ScreenType targetScreen;
        /**
         * Both flags default to false through the one-argument constructor.
         */
        private final boolean isReopenFromPermissionSetting;
        private final boolean isFromRestoredScreen;

        /**
         * Each set bit in mask picks the default for one flag: bit 2 forces
         * isReopenFromPermissionSetting to false and bit 4 forces isFromRestoredScreen to false,
         * ignoring the passed value. For example, mask 6 with both flags true gives (targetScreen,
         * false, false), while mask 0 keeps both true. No bit is read for targetScreen, so it is
         * always taken as passed.
         */
        public OpenRecoveryFlow(ScreenType targetScreen, boolean isReopenFromPermissionSetting, boolean isFromRestoredScreen,int mask, DefaultConstructorMarker marker) {
            this(targetScreen, (mask & 2) != 0 ? false : isReopenFromPermissionSetting,(mask & 4) != 0 ? false : isFromRestoredScreen);
        }

        @NotNull
        public final ScreenType getTargetScreen() {
            return this.targetScreen;
        }

        public final boolean isFromRestoredScreen() {
            return isFromRestoredScreen;
        }

        public final boolean isReopenFromPermissionSetting() {
            return isReopenFromPermissionSetting;
        }

        public OpenRecoveryFlow(@NotNull ScreenType targetScreen) {
            this(targetScreen, false, false);
        }

        public OpenRecoveryFlow(@NotNull ScreenType targetScreen, boolean isReopenFromPermissionSetting, boolean isFromRestoredScreen) {
            super();
            // Fails fast on a null screen, so getTargetScreen never returns null.
            Intrinsics.checkNotNullParameter(targetScreen, "targetScreen");
            this.targetScreen = targetScreen;
            this.isReopenFromPermissionSetting = isReopenFromPermissionSetting;
            this.isFromRestoredScreen = isFromRestoredScreen;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MainEvent.OpenRecoveryFlow)) {
                return false;
            } else {
                MainEvent.OpenRecoveryFlow that = (MainEvent.OpenRecoveryFlow)other;
                // The screens are compared by reference, then both flags; all three must match for
                // equality.
                if (this.targetScreen != that.targetScreen) {
                    return false;
                } else if (this.isReopenFromPermissionSetting != that.isReopenFromPermissionSetting) {
                    return false;
                } else {
                    return this.isFromRestoredScreen == that.isFromRestoredScreen;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the three fields with multiplier 31, matching equals. Boolean.hashCode
            // gives 1231 for true and 1237 for false, so a screen hash h with both flags false
            // yields (h*31 + 1237)*31 + 1237.
            return (this.targetScreen.hashCode() * 31 + Boolean.hashCode(this.isReopenFromPermissionSetting)) * 31 + Boolean.hashCode(this.isFromRestoredScreen);
        }

        @NotNull
        @Override
        public String toString() {
            ScreenType screen = this.targetScreen;
            boolean reopenFromPermissionSetting = this.isReopenFromPermissionSetting;
            boolean fromRestoredScreen = this.isFromRestoredScreen;
            // The screen appears through its own toString, followed by both flags as true or
            // false.
            return "OpenRecoveryFlow(targetScreen=" + screen + ", isReopenFromPermissionSetting=" + reopenFromPermissionSetting + ", isFromRestoredScreen=" + fromRestoredScreen + ")";
        }
    }

    public static final class OpenRestoredFlow extends MainEvent {
        @NotNull
        private final ScreenType targetScreen;

        @NotNull
        public final ScreenType getTargetScreen() {
            return this.targetScreen;
        }

        public OpenRestoredFlow(@NotNull ScreenType targetScreen) {
        super();
            Intrinsics.checkNotNullParameter(targetScreen, "targetScreen");
            this.targetScreen = targetScreen;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MainEvent.OpenRestoredFlow)) {
                return false;
            } else {
                MainEvent.OpenRestoredFlow that = (MainEvent.OpenRestoredFlow)other;
                // Equality rests on the target screen alone, compared by reference, and hashCode
                // uses only that field too.
                return this.targetScreen == that.targetScreen;
            }
        }

        @Override
        public int hashCode() {
            return this.targetScreen.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            ScreenType screen = this.targetScreen;
            return "OpenRestoredFlow(targetScreen=" + screen + ")";
        }
    }
    /**
     * These further singleton events carry no data; compare them by identity or with instanceof.
     */
    public static final class ShowRatingDialog extends MainEvent {
        public static final MainEvent.ShowRatingDialog INSTANCE = new MainEvent.ShowRatingDialog();

        private ShowRatingDialog() {
        }
    }

    public static final class BackToMain extends MainEvent {
        public static final MainEvent.BackToMain INSTANCE = new MainEvent.BackToMain();

        private BackToMain() {
        }
    }

}
