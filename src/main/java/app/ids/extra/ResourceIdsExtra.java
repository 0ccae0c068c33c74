/*
 * Holds one int, set at class initialization rather than as a compile-time constant.
 */
package app.ids.extra;

public final class ResourceIdsExtra {

  public static final int resourceId;

  static {
    resourceId = 2131362629;
  }

  private ResourceIdsExtra() {}
}
