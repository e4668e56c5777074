/*
 * Holds three int identifiers. ic_launcher_foreground here is 0x7f100001, unlike
 * R$drawable.ic_launcher_foreground, which holds 0x7f0800f3.
 */
package lanvevio.TaskTracker;

public final class R$mipmap {
  public static int ic_launcher = 0x7f100000;

  public static int ic_launcher_foreground = 0x7f100001;

  public static int ic_launcher_round = 0x7f100002;

  private R$mipmap() {}
}
