/*
 * Holds two int identifiers, bottom_nav_menu and navigation_drawer_menu, in a class that cannot be
 * instantiated.
 */
package lanvevio.TaskTracker;

public final class R$menu {
  public static int bottom_nav_menu = 0x7f0f0000;

  public static int navigation_drawer_menu = 0x7f0f0001;

  private R$menu() {}
}
