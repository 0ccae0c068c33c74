/*
 * Holds one native ad for a placement. reset destroys the ad before dropping the reference, and
 * leaves the enabled flag unchanged. equals, hashCode and toString use only adPlace and nativeAd.
 */
package ads.holder;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import app.ads.config.AdPlace;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NativeAdHolder extends AdHolder {
   private AdPlace adPlace;
   private NativeAd nativeAd;

   @Override
   public void reset() {
      this.setShown(false);
      this.setLoaded(false);
      // The ad is destroyed before the reference is cleared, because once the field is null it can
      // no longer be reached here.
      if (this.nativeAd != null) {
         this.nativeAd.destroy();
      }

      this.nativeAd = null;
      this.setRetryCount(0);
   }

   public NativeAdHolder(AdPlace adPlace, NativeAd nativeAd) {
      super(null);
      this.adPlace = adPlace;
      this.nativeAd = nativeAd;
   }

   public NativeAdHolder(AdPlace adPlace) {
      this(adPlace, null);
   }

   @Override
   public AdPlace getAdPlace() {
      return this.adPlace;
   }

   // Fills in the defaults for the arguments flagged in the mask
   public NativeAdHolder(AdPlace adPlace, NativeAd nativeAd, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of the mask defaults the ad to null, matching the one-argument constructor.
      this(adPlace, (mask & 2) != 0 ? null : nativeAd);
   }

   @Override
   public String toString() {
      return "NativeAdHolder(adPlace=" + this.adPlace + ", nativeAd=" + this.nativeAd + ")";
   }

   @Override
   public int hashCode() {
      // adPlace is dereferenced directly, so a null placement throws here.
      int result = this.adPlace.hashCode() * 31;
      NativeAd ad = this.nativeAd;
      return result + (ad == null ? 0 : ad.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NativeAdHolder) {
            NativeAdHolder holder = (NativeAdHolder)other;
            if (Objects.equals(this.adPlace, holder.adPlace) && Objects.equals(this.nativeAd, holder.nativeAd)) {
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

   public final NativeAd getNativeAd() {
      return this.nativeAd;
   }

   public final void setNativeAd(NativeAd nativeAd) {
      this.nativeAd = nativeAd;
   }
}
