/*
 * Holds two int identifiers, file_provider and network_security_config, in a class that cannot be
 * instantiated.
 */
package lanvevio.TaskTracker;

public final class R$xml {
  public static int file_provider = 0x7f170000;

  public static int network_security_config = 0x7f170001;

  private R$xml() {}
}
