/*
 * Static helper that copies an in-app purchase manager into a SettingFragment's field; it builds
 * and checks nothing itself.
 */
package melbenex.app.recoveryfilez.features.main.main.setting;

import purchase.InAppPurchaseManager;

import dagger.MembersInjector;

public abstract class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  public static void injectInAppPurchaseManager(SettingFragment fragment, InAppPurchaseManager inAppPurchaseManager) {
    fragment.inAppPurchaseManager = inAppPurchaseManager;
  }
}
