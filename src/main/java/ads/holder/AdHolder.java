/*
 * Base for the holders of one ad per placement. It keeps the state flags they share (enabled,
 * loading, loaded, shown, showing) and a retry count, while each subclass owns the ad object, its
 * placement and a reset that clears them.
 */
package ads.holder;

import app.ads.config.AdPlace;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AdHolder {
   /**
    * The holder starts enabled; every other flag starts false and the retry count starts at zero.
    */
   private boolean enabled = true;
   private int retryCount;
   private boolean shown;
   private boolean loading;
   private boolean loaded;
   private boolean showing;

   /**
    * Reachable only through the marker constructor, which the subclasses here call with null.
    */
   private AdHolder() {
   }

   // Constructor reached by the subclasses through the default-arguments marker
   public AdHolder(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * The resets shown here clear shown, loaded, the ad and the retry count, but none of them touch
    * loading or showing.
    */
   public abstract void reset();

   public abstract AdPlace getAdPlace();

   public abstract void setAdPlace(AdPlace adPlace);

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final int getRetryCount() {
      return this.retryCount;
   }

   public final boolean isShown() {
      return this.shown;
   }

   public final boolean isLoading() {
      return this.loading;
   }

   public final boolean isLoaded() {
      return this.loaded;
   }

   public final void setShown(boolean shown) {
      this.shown = shown;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final void setRetryCount(int retryCount) {
      this.retryCount = retryCount;
   }

   public final void setLoading(boolean loading) {
      this.loading = loading;
   }

   public final void setLoaded(boolean loaded) {
      this.loaded = loaded;
   }

   /** True while the full-screen ad is on screen. */
   public final boolean isShowing() {
      return this.showing;
   }

   public final void setShowing(boolean showing) {
      this.showing = showing;
   }
}
