/*
 * Holds one rewarded interstitial ad for a placement, together with the earned-reward flag and the
 * amount. The two reward values change only through the constructors and setters, and nothing here
 * reads them from the ad itself. equals and hashCode compare the placement, the ad and both reward
 * values, and none of the inherited flags. reset returns the holder to its freshly built state and
 * re-enables it.
 */
package ads.holder;

import java.util.Objects;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.ads.config.AdPlace;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Same shape as RewardedAdHolder but wrapping RewardedInterstitialAd. Reward state lives in these fields, not in
 * the base flags.
 */
public final class RewardedInterstitialAdHolder extends AdHolder {
   private AdPlace adPlace;
   private RewardedInterstitialAd rewardedInterstitialAd;
   /**
    * Starts false and is set only through the constructor or setEarnedReward.
    */
   private boolean earnedReward;
   /**
    * Starts at 0; nothing here checks the amount for a sign or a range.
    */
   private int amount;

   @Override
   public AdPlace getAdPlace() {
      return this.adPlace;
   }

   public RewardedInterstitialAdHolder(AdPlace adPlace, RewardedInterstitialAd rewardedInterstitialAd, boolean earnedReward, int amount) {
      super(null);
      this.adPlace = adPlace;
      this.rewardedInterstitialAd = rewardedInterstitialAd;
      this.earnedReward = earnedReward;
      this.amount = amount;
   }

   public RewardedInterstitialAdHolder(AdPlace adPlace) {
      this(adPlace, null, false, 0);
   }

   // Fills in the defaults for the arguments flagged in the mask
   public RewardedInterstitialAdHolder(AdPlace adPlace, RewardedInterstitialAd rewardedInterstitialAd, boolean earnedReward, int amount, int mask, DefaultConstructorMarker marker) {
      // Bits 2, 4 and 8 default the ad to null, the earned flag to false and the amount to 0. Mask
      // 14 gives the same holder as the one-argument constructor, and mask 2 keeps the given
      // reward values but drops the ad.
      this(adPlace, (mask & 2) != 0 ? null : rewardedInterstitialAd, (mask & 4) != 0 ? false : earnedReward, (mask & 8) != 0 ? 0 : amount);
   }

   public final RewardedInterstitialAd getRewardedInterstitialAd() {
      return this.rewardedInterstitialAd;
   }

   public final void setRewardedInterstitialAd(RewardedInterstitialAd rewardedInterstitialAd) {
      this.rewardedInterstitialAd = rewardedInterstitialAd;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final void setAmount(int amount) {
      this.amount = amount;
   }

   public final boolean isEarnedReward() {
      return this.earnedReward;
   }

   public final void setEarnedReward(boolean earnedReward) {
      this.earnedReward = earnedReward;
   }

   @Override
   public void setAdPlace(AdPlace adPlace) {
      this.adPlace = adPlace;
   }

   @Override
   public String toString() {
      return "RewardedInterstitialAdHolder(adPlace=" + this.adPlace + ", rewardedInterstitialAd=" + this.rewardedInterstitialAd + ", isEarnedReward=" + this.earnedReward
            + ", amount=" + this.amount + ")";
   }

   @Override
   public int hashCode() {
      int result = this.adPlace.hashCode() * 31;
      RewardedInterstitialAd ad = this.rewardedInterstitialAd;
      // Folds the four fields with 31 as the multiplier, so the same ad with a different amount
      // gives a different hash. A null ad counts as 0, but a null adPlace throws.
      return ((result + (ad == null ? 0 : ad.hashCode())) * 31 + Boolean.hashCode(this.earnedReward)) * 31 + Integer.hashCode(this.amount);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RewardedInterstitialAdHolder) {
            RewardedInterstitialAdHolder holder = (RewardedInterstitialAdHolder)other;
            // Placement and ad are compared with Objects.equals, so two holders that both have a
            // null ad can still be equal.
            if (Objects.equals(this.adPlace, holder.adPlace) && Objects.equals(this.rewardedInterstitialAd, holder.rewardedInterstitialAd) && this.earnedReward == holder.earnedReward && this.amount == holder.amount) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public void reset() {
      this.setShown(false);
      this.setLoaded(false);
      // Dropping the ad and the reward together keeps a previous reward from being reported for
      // the next ad.
      this.rewardedInterstitialAd = null;
      this.earnedReward = false;
      this.amount = 0;
      this.setRetryCount(0);
      // A holder disabled earlier becomes usable again after reset.
      this.setEnabled(true);
   }
}
