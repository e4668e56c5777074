/*
 * Holds the color names as int identifiers in public static fields of a final class whose private
 * constructor blocks instances, so every read goes through the class name. Every value begins with
 * 0x7f06. None of the fields is final, so none is a constant expression, and none can label a
 * switch case. Several names recur in other classes with other values. For example, grey is
 * 0x7f060075 here but 0x7f0800d4 in R$drawable, so the class prefix decides which identifier a
 * reference gets.
 */
package lanvevio.TaskTracker;

public final class R$color {
  public static int absent = 0x7f060019;

  public static int background_color = 0x7f06001e;

  public static int base_color = 0x7f060023;

  public static int black = 0x7f060024;

  public static int blue = 0x7f060025;

  public static int close_btn = 0x7f060034;

  public static int close_late_btn = 0x7f060035;

  public static int default_color = 0x7f060044;

  public static int green = 0x7f060074;

  public static int grey = 0x7f060075;

  public static int high = 0x7f060076;

  public static int holiday = 0x7f060079;

  public static int late = 0x7f06007a;

  public static int late_btn = 0x7f06007b;

  public static int leave = 0x7f06007c;

  public static int light_grey = 0x7f06007d;

  public static int low = 0x7f06007e;

  /**
   * Holds 0x7f0602e5 while low, the field before it, holds 0x7f06007e, so a value cannot be
   * reckoned from its neighbours.
   */
  public static int medium = 0x7f0602e5;

  public static int mtrl_textinput_default_box_stroke_color = 0x7f060318;

  public static int my_gray = 0x7f06031d;

  public static int no = 0x7f06031e;

  public static int notification_unread_color = 0x7f060322;

  public static int open_btn = 0x7f060323;

  public static int present = 0x7f060324;

  public static int purple_200 = 0x7f06032d;

  public static int purple_500 = 0x7f06032e;

  public static int purple_700 = 0x7f06032f;

  public static int red = 0x7f060330;

  public static int spinner_colour = 0x7f060338;

  public static int teal_200 = 0x7f06033f;

  public static int teal_700 = 0x7f060340;

  public static int test = 0x7f060341;

  public static int text_color_forget = 0x7f060342;

  public static int today_btn = 0x7f060343;

  public static int todo_add_color = 0x7f060344;

  public static int transparent = 0x7f060347;

  public static int white = 0x7f060348;

  public static int yes = 0x7f060349;

  private R$color() {}
}
