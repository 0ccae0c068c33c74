/*
 * Holds one interstitial ad for a placement. equals, hashCode and toString use only adPlace and
 * the ad. reset clears shown, loaded, the ad and the retry count, and also sets enabled back to
 * true, which the app-open, banner and native holders do not.
 */
package ads.holder;

import java.util.Objects;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.config.AdPlace;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterstitialAdHolder extends AdHolder {
   private AdPlace adPlace;
   private InterstitialAd interstitialAd;

   @Override
   public AdPlace getAdPlace() {
      return this.adPlace;
   }

   public InterstitialAdHolder(AdPlace adPlace, InterstitialAd interstitialAd) {
      super(null);
      this.adPlace = adPlace;
      this.interstitialAd = interstitialAd;
   }

   public InterstitialAdHolder(AdPlace adPlace) {
      this(adPlace, null);
   }

   // Fills in the defaults for the arguments flagged in the mask
   public InterstitialAdHolder(AdPlace adPlace, InterstitialAd interstitialAd, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of the mask defaults the ad to null, matching the one-argument constructor.
      this(adPlace, (mask & 2) != 0 ? null : interstitialAd);
   }

   @Override
   public String toString() {
      return "InterstitialAdHolder(adPlace=" + this.adPlace + ", interstitialAd=" + this.interstitialAd + ")";
   }

   @Override
   public int hashCode() {
      // adPlace is dereferenced directly, so a null placement throws here.
      int result = this.adPlace.hashCode() * 31;
      InterstitialAd ad = this.interstitialAd;
      return result + (ad == null ? 0 : ad.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof InterstitialAdHolder) {
            InterstitialAdHolder holder = (InterstitialAdHolder)other;
            if (Objects.equals(this.adPlace, holder.adPlace) && Objects.equals(this.interstitialAd, holder.interstitialAd)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public void setAdPlace(AdPlace adPlace) {
      this.adPlace = adPlace;
   }

   public final InterstitialAd getInterstitialAd() {
      return this.interstitialAd;
   }

   public final void setInterstitialAd(InterstitialAd interstitialAd) {
      this.interstitialAd = interstitialAd;
   }

   @Override
   public void reset() {
      this.setShown(false);
      this.setLoaded(false);
      // The ad is only dereferenced and not destroyed; a new one must be stored before the holder
      // can show again.
      this.interstitialAd = null;
      this.setRetryCount(0);
      // A holder disabled earlier becomes usable again after reset.
      this.setEnabled(true);
   }
}
