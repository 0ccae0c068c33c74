/*
 * Holds one banner AdView for a placement. reset takes the view out of whatever container it sits
 * in, destroys it and drops the reference, so the holder can take a freshly loaded banner. equals,
 * hashCode and toString cover only adPlace and bannerAd.
 */
package ads.holder;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdView;

import java.util.Objects;

import app.ads.config.AdPlace;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BannerAdHolder extends AdHolder {
   private AdPlace adPlace;
   private AdView bannerAd;

   @Override
   public AdPlace getAdPlace() {
      return this.adPlace;
   }

   public BannerAdHolder(AdPlace adPlace, AdView bannerAd) {
      super(null);
      this.adPlace = adPlace;
      this.bannerAd = bannerAd;
   }

   public BannerAdHolder(AdPlace adPlace) {
      this(adPlace, null);
   }

   // Fills in the defaults for the arguments flagged in the mask
   public BannerAdHolder(AdPlace adPlace, AdView bannerAd, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of the mask defaults the banner to null, matching the one-argument constructor.
      this(adPlace, (mask & 2) != 0 ? null : bannerAd);
   }

   @Override
   public String toString() {
      return "BannerAdHolder(adPlace=" + this.adPlace + ", bannerAd=" + this.bannerAd + ")";
   }

   @Override
   public int hashCode() {
      // adPlace is dereferenced directly, so a null placement throws here.
      int result = this.adPlace.hashCode() * 31;
      AdView ad = this.bannerAd;
      return result + (ad == null ? 0 : ad.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BannerAdHolder) {
            BannerAdHolder holder = (BannerAdHolder)other;
            if (Objects.equals(this.adPlace, holder.adPlace) && Objects.equals(this.bannerAd, holder.bannerAd)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final AdView getBannerAd() {
      return this.bannerAd;
   }

   public final void setBannerAd(AdView bannerAd) {
      this.bannerAd = bannerAd;
   }

   @Override
   public void setAdPlace(AdPlace adPlace) {
      this.adPlace = adPlace;
   }

   @Override
   public void reset() {
      this.setShown(false);
      this.setLoaded(false);
      ViewParent parent;
      // The parent is read only when a banner exists, so reset on an empty holder skips straight
      // to clearing state.
      if (this.bannerAd != null) {
         parent = this.bannerAd.getParent();
      } else {
         parent = null;
      }

      // Detach the banner from its container before destroying it
      if (parent != null) {
         // The cast assumes the parent is a ViewGroup. endViewTransition releases a view still
         // held by a running removal animation, and clearing the LayoutTransition makes removeView
         // detach it at once instead of keeping it as a disappearing child.
         ViewGroup group = (ViewGroup)parent;
         group.endViewTransition(this.bannerAd);
         group.setLayoutTransition(null);
         group.removeView(this.bannerAd);
      }

      if (this.bannerAd != null) {
         // Destroying comes after detaching, so the destroyed view no longer sits in the layout.
         this.bannerAd.destroy();
      }

      this.bannerAd = null;
      this.setRetryCount(0);
   }
}
