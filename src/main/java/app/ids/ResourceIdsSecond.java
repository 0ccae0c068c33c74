/*
 * Holds two int constants, both assigned in one static block at class initialization.
 */
package app.ids;

public final class ResourceIdsSecond {

  public static final int firstId;

  public static final int secondId;

  static {
    firstId = 2131099733;
    secondId = 2131099734;
  }

  private ResourceIdsSecond() {}
}
