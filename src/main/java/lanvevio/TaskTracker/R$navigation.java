/*
 * Holds one int identifier, 0x7f110000, which differs from R$id.mobile_navigation's 0x7f0a0230
 * despite the shared name.
 */
package lanvevio.TaskTracker;

public final class R$navigation {
  public static int mobile_navigation = 0x7f110000;

  private R$navigation() {}
}
