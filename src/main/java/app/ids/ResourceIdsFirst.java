/*
 * Holds one int constant; assigning it in a static block keeps callers from inlining it.
 */
package app.ids;

public final class ResourceIdsFirst {

  public static final int resourceId;

  static {
    resourceId = 2130968743;
  }

  private ResourceIdsFirst() {}
}
