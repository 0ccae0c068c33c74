/*
 * Holds one int constant assigned at class initialization; the private constructor blocks
 * instances.
 */
package app.ids;

public final class ResourceIdsThird {

  public static final int resourceId;

  static {
    resourceId = 2132017456;
  }

  private ResourceIdsThird() {}
}
