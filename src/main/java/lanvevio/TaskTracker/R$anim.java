/*
 * Holds two int identifiers, zoom_in and zoom_out, in a class that cannot be instantiated.
 */
package lanvevio.TaskTracker;

public final class R$anim {
  public static int zoom_in = 0x7f010033;

  public static int zoom_out = 0x7f010034;

  private R$anim() {}
}
