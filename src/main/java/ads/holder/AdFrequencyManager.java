/*
 * Decides whether an interstitial ad is capped, keeping all state in static fields shared by every
 * caller: the last shown time, the last other recorded event, a shown count and a cooldown start.
 * isCapped is true while the interval tied to the more recent of those two times has not passed,
 * or once the shown count reaches the per-session limit. The count only goes back to zero when a
 * cooldown begun by startCooldown runs out and its timer calls resetCooldown. Callers feed it
 * through recordShown, recordEvent and incrementShownCount.
 */
package ads.holder;

import android.os.CountDownTimer;

import melbenex.recoveryfilez.TimeUtilsKt;

import app.ads.config.InterstitialAdTypeConfig;

public final class AdFrequencyManager {
   /**
    * Both timestamps stay zero until recorded, and resetTimes puts them back to zero.
    */
   private static long lastShownTime;
   private static long lastEventTime;
   /**
    * Zero means no cooldown is running, and startCooldown relies on that.
    */
   private static long cooldownStart;
   private static int shownCount;
   private static CountDownTimer cooldownTimer;
   /**
    * Every field is static, so this instance only gives callers access to shared state.
    */
   public static final AdFrequencyManager INSTANCE = new AdFrequencyManager();

   /**
    * Example: shown at 100, event at 150, now 160 and an after-event interval of 30 gives 10 < 30,
    * so the ad is capped. When both times are zero the else branch runs, and sinceShown is the
    * whole clock value, so it is normally not capped.
    */
   private final boolean isWithinInterval(InterstitialAdTypeConfig config) {
      long sinceShown = TimeUtilsKt.currentTimeSeconds() - lastShownTime;
      long now = TimeUtilsKt.currentTimeSeconds();
      long eventTime = lastEventTime;
      long shownTime = lastShownTime;
      // The more recent of the two events decides which interval applies
      if (eventTime > shownTime) {
         return now - eventTime < config.getTimeIntervalAfterShowOpenAd();
      } else {
         return sinceShown < config.getTimeInterval();
      }
   }

   private final boolean isCountExceeded(InterstitialAdTypeConfig config) {
      // With a limit of 0 this is true from the start, so every check is capped.
      return shownCount >= config.getAdsPerSession();
   }

   private final void resetCooldown() {
      cooldownStart = 0L;
      shownCount = 0;
   }

   public final long getLastEventTime() {
      return lastEventTime;
   }

   public final long getLastShownTime() {
      return lastShownTime;
   }

   public final void incrementShownCount() {
      ++shownCount;
   }

   public final void resetTimes() {
      lastShownTime = 0L;
      lastEventTime = 0L;
   }

   public final boolean isCapped(InterstitialAdTypeConfig interstitialAdConfig) {
      return this.isWithinInterval(interstitialAdConfig) || this.isCountExceeded(interstitialAdConfig);
   }

   public final void startCooldown(long seconds) {
      // A second call while a cooldown is running is ignored, so the countdown is never restarted
      // or lengthened.
      if (cooldownStart != 0L) {
         return;
      }

      cooldownStart = TimeUtilsKt.currentTimeSeconds();
      // Any earlier timer is cancelled and dropped before a new one replaces it.
      CountDownTimer timer = cooldownTimer;
      if (timer != null) {
         if (timer != null) {
            timer.cancel();
         }

         cooldownTimer = null;
      }

      // The seconds are turned into milliseconds for CountDownTimer, so 30 becomes 30000.
      cooldownTimer = new AdFrequencyManager.CooldownTimer(seconds * 1000L);
      cooldownTimer.start();
   }

   public final void recordEvent() {
      lastEventTime = TimeUtilsKt.currentTimeSeconds();
   }

   public final void recordShown() {
      lastShownTime = TimeUtilsKt.currentTimeSeconds();
   }

   private AdFrequencyManager() {
   }

   // Clears the cooldown state once the countdown ends
   public static final class CooldownTimer extends CountDownTimer {
      @Override
      public void onTick(long millisUntilFinished) {
      }

      @Override
      public void onFinish() {
         // Clearing cooldownStart lets the next startCooldown begin a new countdown, and the shown
         // count starts again from zero.
         AdFrequencyManager.INSTANCE.resetCooldown();
      }

      CooldownTimer(long millisInFuture) {
         // Ticks come every second but do nothing, so only the finish matters.
         super(millisInFuture, 1000L);
      }
   }
}
