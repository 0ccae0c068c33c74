/*
 * Declares an empty abstract class that has no members or behavior.
 */
package melbenex.app.recoveryfilez.features.main.main.changelanguage;

public abstract class ChangeLanguageBase {}
