/*
 * Declares the injection method installed on the activity component;
 * Hilt_UpgradePremiumActivity.inject casts its component to this type and passes itself in.
 */
package melbenex.app.recoveryfilez.features.main.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = UpgradePremiumActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface UpgradePremiumActivityEntryPoint {
    void injectUpgradePremiumActivity(UpgradePremiumActivity activity);
}
