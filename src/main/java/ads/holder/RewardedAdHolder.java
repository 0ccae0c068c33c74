/*
 * Holds one rewarded ad for a placement, along with whether the reward was earned and its amount.
 * These two values are stored only through the constructors and setters, and nothing here derives
 * them from the ad. equals and hashCode compare all four fields, so the same ad with a different
 * reward state gives an unequal holder. reset clears the ad, the reward state, shown, loaded and
 * the retry count, and re-enables the holder.
 */
package ads.holder;

import java.util.Objects;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.config.AdPlace;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardedAdHolder extends AdHolder {
   private AdPlace adPlace;
   private RewardedAd rewardedAd;
   /**
    * The reward fields live here rather than in the base flags, so the base reset state says
    * nothing about rewards.
    */
   private boolean earnedReward;
   private int amount;

   @Override
   public AdPlace getAdPlace() {
      return this.adPlace;
   }

   public RewardedAdHolder(AdPlace adPlace, RewardedAd rewardedAd, boolean earnedReward, int amount) {
      super(null);
      this.adPlace = adPlace;
      this.rewardedAd = rewardedAd;
      this.earnedReward = earnedReward;
      this.amount = amount;
   }

   public RewardedAdHolder(AdPlace adPlace) {
      this(adPlace, null, false, 0);
   }

   // Fills in the defaults for the arguments flagged in the mask
   public RewardedAdHolder(AdPlace adPlace, RewardedAd rewardedAd, boolean earnedReward, int amount, int mask, DefaultConstructorMarker marker) {
      // Bits 2, 4 and 8 default the ad, the earned flag and the amount. Mask 14 gives the same
      // holder as the one-argument constructor.
      this(adPlace, (mask & 2) != 0 ? null : rewardedAd, (mask & 4) != 0 ? false : earnedReward, (mask & 8) != 0 ? 0 : amount);
   }

   public final RewardedAd getRewardedAd() {
      return this.rewardedAd;
   }

   public final void setRewardedAd(RewardedAd rewardedAd) {
      this.rewardedAd = rewardedAd;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final void setAmount(int amount) {
      this.amount = amount;
   }

   public final void setEarnedReward(boolean earnedReward) {
      this.earnedReward = earnedReward;
   }

   public final boolean isEarnedReward() {
      return this.earnedReward;
   }

   @Override
   public void setAdPlace(AdPlace adPlace) {
      this.adPlace = adPlace;
   }

   @Override
   public String toString() {
      return "RewardedAdHolder(adPlace=" + this.adPlace + ", rewardedAd=" + this.rewardedAd + ", isEarnedReward=" + this.earnedReward + ", amount=" + this.amount + ")";
   }

   @Override
   public int hashCode() {
      int result = this.adPlace.hashCode() * 31;
      RewardedAd ad = this.rewardedAd;
      // The result is ((hash(place)*31 + hash(ad))*31 + hash(earned))*31 + amount. A null ad
      // counts as 0, but a null adPlace throws.
      return ((result + (ad == null ? 0 : ad.hashCode())) * 31 + Boolean.hashCode(this.earnedReward)) * 31 + Integer.hashCode(this.amount);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RewardedAdHolder) {
            RewardedAdHolder holder = (RewardedAdHolder)other;
            if (Objects.equals(this.adPlace, holder.adPlace) && Objects.equals(this.rewardedAd, holder.rewardedAd) && this.earnedReward == holder.earnedReward && this.amount == holder.amount) {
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
      this.rewardedAd = null;
      // Clearing the reward means a newly loaded ad does not inherit the previous ad's earned
      // state or amount.
      this.earnedReward = false;
      this.amount = 0;
      this.setRetryCount(0);
      // A holder disabled earlier becomes usable again after reset.
      this.setEnabled(true);
   }
}
