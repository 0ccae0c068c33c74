/*
 * Holds one app-open ad for a placement together with the time it was loaded, and tells whether
 * the ad may still be used. isAvailable needs a non-null ad whose loadTime is under four hours
 * old, measured in milliseconds of the java.util.Date wall clock. setLoadTime must therefore be
 * given milliseconds from that clock. equals, hashCode and toString cover only adPlace, appOpenAd
 * and loadTime, never the inherited flags.
 */
package ads.holder;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Objects;

import app.ads.config.AdPlace;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppOpenAdHolder extends AdHolder {
   private AdPlace adPlace;
   private AppOpenAd appOpenAd;
   private long loadTime;

   @Override
   public void reset() {
      // loadTime and enabled are left as they are, but the null ad alone makes isAvailable false
      // afterwards.
      this.setShown(false);
      this.setLoaded(false);
      this.appOpenAd = null;
      this.setRetryCount(0);
   }

   /**
    * For 4 hours the limit is 14,400,000 ms. A loadTime of 0 makes the elapsed time the whole
    * clock value, so the result is false.
    */
   private final boolean isLoadedWithin(long hours) {
      long elapsed = (new Date()).getTime() - this.loadTime;
      long limit = hours * 3600000L;
      return elapsed < limit;
   }

   public AppOpenAdHolder(AdPlace adPlace, AppOpenAd appOpenAd, long loadTime) {
      super(null);
      this.adPlace = adPlace;
      this.appOpenAd = appOpenAd;
      this.loadTime = loadTime;
   }

   public AppOpenAdHolder(AdPlace adPlace) {
      this(adPlace, null, 0L);
   }

   @Override
   public AdPlace getAdPlace() {
      return this.adPlace;
   }

   // Fills in the defaults for the arguments flagged in the mask
   public AppOpenAdHolder(AdPlace adPlace, AppOpenAd appOpenAd, long loadTime, int mask, DefaultConstructorMarker marker) {
      // Bit 2 defaults the ad to null and bit 4 defaults loadTime to 0. Mask 6 gives the same
      // holder as the one-argument constructor.
      this(adPlace, (mask & 2) != 0 ? null : appOpenAd, (mask & 4) != 0 ? 0L : loadTime);
   }

   @Override
   public String toString() {
      return "AppOpenAdHolder(adPlace=" + this.adPlace + ", appOpenAd=" + this.appOpenAd + ", loadTime=" + this.loadTime + ")";
   }

   @Override
   public int hashCode() {
      // adPlace is dereferenced directly, so hashing a holder with a null placement throws.
      int result = this.adPlace.hashCode() * 31;
      AppOpenAd ad = this.appOpenAd;
      return (result + (ad == null ? 0 : ad.hashCode())) * 31 + Long.hashCode(this.loadTime);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AppOpenAdHolder) {
            AppOpenAdHolder holder = (AppOpenAdHolder)other;
            if (Objects.equals(this.adPlace, holder.adPlace) && Objects.equals(this.appOpenAd, holder.appOpenAd) && this.loadTime == holder.loadTime) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final AppOpenAd getAppOpenAd() {
      return this.appOpenAd;
   }

   // Available while an ad is loaded and it is younger than four hours
   public final boolean isAvailable() {
      AppOpenAd ad = this.appOpenAd;
      boolean available = true;
      // A null ad short-circuits the check, so the age test runs only when an ad is present.
      if (!(ad != null && this.isLoadedWithin(4L))) {
         available = false;
      }

      return available;
   }

   public final void setAppOpenAd(AppOpenAd appOpenAd) {
      this.appOpenAd = appOpenAd;
   }

   @Override
   public void setAdPlace(AdPlace adPlace) {
      this.adPlace = adPlace;
   }

   public final void setLoadTime(long loadTime) {
      this.loadTime = loadTime;
   }
}
