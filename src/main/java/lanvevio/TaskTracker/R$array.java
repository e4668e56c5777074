/*
 * Holds two int identifiers, select_role_array and spinnerItems, in a class that cannot be
 * instantiated.
 */
package lanvevio.TaskTracker;

public final class R$array {
  public static int select_role_array = 0x7f030000;

  public static int spinnerItems = 0x7f030001;

  private R$array() {}
}
