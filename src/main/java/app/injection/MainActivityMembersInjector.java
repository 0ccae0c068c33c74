/*
 * Helper that Dagger calls to inject MainActivity's members, one static method per field.
 */
package app.injection;

import dagger.MembersInjector;

import melbenex.app.recoveryfilez.features.main.MainActivity;
import melbenex.recoveryfilez.AppPreferences;

public abstract class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  public static void injectAppPreferences(MainActivity instance,
      AppPreferences appPreferences) {
    // Writes the field directly, so appPreferences has to be visible from this package.
    instance.appPreferences = appPreferences;
  }
}
