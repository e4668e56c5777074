/*
 * Holds the single int identifier questrial_regular, 0x7f090000, in a class that cannot be
 * instantiated.
 */
package lanvevio.TaskTracker;

public final class R$font {
  public static int questrial_regular = 0x7f090000;

  private R$font() {}
}
