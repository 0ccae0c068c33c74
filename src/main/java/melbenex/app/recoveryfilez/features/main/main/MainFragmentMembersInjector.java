/*
 * Provides a static helper that writes an AppOpenAdManager into a MainFragment's field.
 */
package melbenex.app.recoveryfilez.features.main.main;

import dagger.MembersInjector;

import melbenex.recoveryfilez.admob.AppOpenAdManager;

public abstract class MainFragmentMembersInjector implements MembersInjector {
  /**
   * A plain field assignment, so a null argument is stored as given.
   */
  public static void injectAppOpenAdManager(MainFragment fragment, AppOpenAdManager appOpenAdManager) {
    fragment.appOpenAdManager = appOpenAdManager;
  }
}
