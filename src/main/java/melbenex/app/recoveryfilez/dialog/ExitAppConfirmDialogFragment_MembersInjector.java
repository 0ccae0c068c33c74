/*
 * Offers a static helper that writes an AdsManager directly into an ExitAppConfirmDialogFragment's
 * adsManager field, with no checks.
 */
package melbenex.app.recoveryfilez.dialog;

import dagger.MembersInjector;

import ads.AdsManager;

public abstract class ExitAppConfirmDialogFragment_MembersInjector implements MembersInjector<ExitAppConfirmDialogFragment> {
  public static void injectAdsManager(ExitAppConfirmDialogFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
