package androidx.appcompat.resources;

/**
 * Drawable resource IDs.
 */
public final class R$drawable {
  /**
   * Field is non-final, so its ID is read at runtime, not inlined.
   */
  public static int abc_vector_test = 0x7f08007c;

  private R$drawable() {}  // Prevent instantiation of this class.
}
