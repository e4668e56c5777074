/*
 * Lists drawable names as int identifiers in public static fields of a final class whose private
 * constructor stops other code from creating an instance. Every value begins with 0x7f08. Nothing
 * here computes or checks anything. A misspelt field name fails to compile, but a correct name
 * under the wrong class prefix compiles quietly, because all these fields are plain ints. The
 * fields are not final, so they are not constant expressions and cannot serve as switch case
 * labels. Many names differ only by a size or number suffix, and each such variant is a separate
 * field with its own value.
 */
package lanvevio.TaskTracker;

public final class R$drawable {
  /**
   * add_3x, add_task, add_task_icon and add_task_todo_icon are four unrelated values: 0x7f080080,
   * then 0x7f080083 through 0x7f080085. The name add_task also appears as R$id.add_task
   * (0x7f0a0057) and R$string.add_task (0x7f140022).
   */
  public static int add_3x = 0x7f080080;

  public static int add_bucket_icon = 0x7f080081;

  public static int add_employee_icon = 0x7f080082;

  public static int add_task = 0x7f080083;

  public static int add_task_icon = 0x7f080084;

  public static int add_task_todo_icon = 0x7f080085;

  public static int app_logo = 0x7f080086;

  /**
   * arrow (0x7f080087), arrow_3x (0x7f080088) and new_arrow (0x7f08017b) are separate identifiers,
   * so swapping one variant for another changes the value passed on.
   */
  public static int arrow = 0x7f080087;

  public static int arrow_3x = 0x7f080088;

  public static int attendance_mark_icon = 0x7f080089;

  public static int attendance_new_3x = 0x7f08008a;

  public static int baseline_camera_24 = 0x7f08008d;

  public static int baseline_chat_bubble_24 = 0x7f08008e;

  public static int baseline_group_24 = 0x7f08008f;

  public static int baseline_help_24 = 0x7f080090;

  public static int baseline_keyboard_arrow_right_24 = 0x7f080091;

  public static int baseline_paid_24 = 0x7f080092;

  public static int baseline_star_24 = 0x7f080093;

  public static int book_3x = 0x7f080094;

  /**
   * cal_240, calender and calender_3x hold 0x7f08009d through 0x7f08009f. No field in this class
   * uses the spelling calendar, while R$id has fields under both spellings.
   */
  public static int cal_240 = 0x7f08009d;

  public static int calender = 0x7f08009e;

  public static int calender_3x = 0x7f08009f;

  public static int chat_bg = 0x7f0800a0;

  public static int chat_bg_2 = 0x7f0800a1;

  public static int chat_bg_3 = 0x7f0800a2;

  public static int chat_icon = 0x7f0800a3;

  /**
   * Shares its name with R$id.check_icon, but holds 0x7f0800a4 where that field holds 0x7f0a00bf.
   */
  public static int check_icon = 0x7f0800a4;

  /**
   * circle, circle_drawable and circle_shape are three separate fields, 0x7f0800a5 through
   * 0x7f0800a7.
   */
  public static int circle = 0x7f0800a5;

  public static int circle_drawable = 0x7f0800a6;

  public static int circle_shape = 0x7f0800a7;

  /**
   * close, close_3x, ic_close_24 and ic_close_24_dp are four distinct values. ic_close_24
   * (0x7f0800ea) and ic_close_24_dp (0x7f0800eb) differ only by the _dp suffix.
   */
  public static int close = 0x7f0800a8;

  public static int close_3x = 0x7f0800a9;

  public static int custom_border = 0x7f0800bd;

  public static int custom_expandable = 0x7f0800be;

  public static int custom_password_eye = 0x7f0800bf;

  public static int dashsearch_3x = 0x7f0800c0;

  public static int default_selector = 0x7f0800c1;

  public static int dialog_bg_with_search = 0x7f0800c7;

  public static int dialog_no_round_corner = 0x7f0800c8;

  public static int dialog_round_corner = 0x7f0800c9;

  public static int empty = 0x7f0800ca;

  public static int eye = 0x7f0800cb;

  public static int files_24 = 0x7f0800cc;

  public static int filter_3x = 0x7f0800cd;

  public static int first_half_leave_drawable = 0x7f0800ce;

  public static int first_half_leave_present_late_drawable = 0x7f0800cf;

  /**
   * Holds 0x7f0800d4, not the 0x7f060075 of R$color.grey; both are plain ints, so passing one
   * where the other was meant still compiles.
   */
  public static int grey = 0x7f0800d4;

  public static int group = 0x7f0800d5;

  public static int hambur_3x = 0x7f0800d6;

  public static int helpicon = 0x7f0800d7;

  public static int home_3x = 0x7f0800d8;

  public static int ic_arrow_down_24 = 0x7f0800da;

  public static int ic_arrow_drop_down_circle_24 = 0x7f0800db;

  public static int ic_arrow_up_24 = 0x7f0800dc;

  public static int ic_attach_file_24 = 0x7f0800dd;

  /**
   * Separate from ic_delete_24 (0x7f0800ec). Likewise, ic_baseline_pause_24 and
   * ic_baseline_play_arrow_24 each have a counterpart without baseline_ that holds another value
   * (0x7f0800fc and 0x7f0800fe).
   */
  public static int ic_baseline_delete_24 = 0x7f0800de;

  public static int ic_baseline_pause_24 = 0x7f0800df;

  public static int ic_baseline_play_arrow_24 = 0x7f0800e0;

  public static int ic_check_24 = 0x7f0800e7;

  public static int ic_close_24 = 0x7f0800ea;

  public static int ic_close_24_dp = 0x7f0800eb;

  public static int ic_delete_24 = 0x7f0800ec;

  public static int ic_download_24 = 0x7f0800ed;

  public static int ic_filter_alt_24 = 0x7f0800ee;

  public static int ic_history_24 = 0x7f0800ef;

  public static int ic_language_24 = 0x7f0800f1;

  public static int ic_launcher_background = 0x7f0800f2;

  public static int ic_launcher_foreground = 0x7f0800f3;

  public static int ic_mic_24 = 0x7f0800f7;

  public static int ic_pause_24 = 0x7f0800fc;

  public static int ic_pie_chart_24 = 0x7f0800fd;

  public static int ic_play_arrow_24 = 0x7f0800fe;

  public static int ic_recurring_24 = 0x7f0800ff;

  public static int ic_search_24 = 0x7f080100;

  public static int ic_team_member_24 = 0x7f080102;

  public static int ic_tick_24 = 0x7f080103;

  public static int ic_time_24 = 0x7f080104;

  public static int image = 0x7f080106;

  public static int information_button = 0x7f080108;

  public static int internet_gone = 0x7f080109;

  public static int item_to_task_icon_24 = 0x7f08010a;

  public static int item_to_task_icon_72 = 0x7f08010b;

  /**
   * logo (0x7f08010c), logo_small (0x7f08010d) and app_logo (0x7f080086) are three separate
   * values, and R$id.logo (0x7f0a01ef) is a fourth under a shared name.
   */
  public static int logo = 0x7f08010c;

  public static int logo_small = 0x7f08010d;

  public static int logout_3x = 0x7f08010e;

  public static int marker_3x = 0x7f08013b;

  public static int mic_background = 0x7f080152;

  public static int msg = 0x7f080153;

  public static int msg_blue = 0x7f080154;

  public static int new_arrow = 0x7f08017b;

  /**
   * nointernet_1 and nointernet_2 sit at consecutive values 0x7f08017c and 0x7f08017d, while
   * internet_gone is a separate entry at 0x7f080109.
   */
  public static int nointernet_1 = 0x7f08017c;

  public static int nointernet_2 = 0x7f08017d;

  public static int notification_3x = 0x7f08017e;

  public static int notification_icon = 0x7f080186;

  public static int one_time_task = 0x7f08018d;

  public static int progress_rotation = 0x7f08018e;

  /**
   * Shares its name with R$string.punch_in (0x7f14018d) but not its value. The field after it uses
   * a different suffix form, punch_out3x.
   */
  public static int punch_in = 0x7f08018f;

  public static int punch_out3x = 0x7f080190;

  public static int ram = 0x7f080191;

  public static int rectangle_background = 0x7f080192;

  public static int recurring_task = 0x7f080193;

  /**
   * rounded_corner, rounded_corner_grey and rounded_corner_todo hold 0x7f08019d through
   * 0x7f08019f. rounded_dialog and rounded_textview follow as separate entries.
   */
  public static int rounded_corner = 0x7f08019d;

  public static int rounded_corner_grey = 0x7f08019e;

  public static int rounded_corner_todo = 0x7f08019f;

  public static int rounded_dialog = 0x7f0801a0;

  public static int rounded_textview = 0x7f0801a1;

  public static int send_3x = 0x7f0801a2;

  public static int setttings_3x = 0x7f0801a3;

  public static int spinner_bg = 0x7f0801a4;

  public static int spinner_boder = 0x7f0801a5;

  /**
   * star, star_disable and star_final are consecutive values 0x7f0801a6 to 0x7f0801a8, apart from
   * baseline_star_24 at 0x7f080093.
   */
  public static int star = 0x7f0801a6;

  public static int star_disable = 0x7f0801a7;

  public static int star_final = 0x7f0801a8;

  public static int table_content_cell_bg = 0x7f0801a9;

  public static int table_header_cell_bg = 0x7f0801aa;

  public static int textview_round_corner = 0x7f0801ac;

  public static int tick = 0x7f0801ad;

  public static int timesheet = 0x7f0801ae;

  public static int todo_icon_72 = 0x7f0801af;

  public static int traingle_shape = 0x7f0801b2;

  public static int txt_view_bg = 0x7f0801b3;

  public static int upgrade_24 = 0x7f0801b4;

  public static int upgrade_72 = 0x7f0801b5;

  /**
   * user, user_emp and user_emp_2x hold 0x7f0801b6 through 0x7f0801b8.
   */
  public static int user = 0x7f0801b6;

  public static int user_emp = 0x7f0801b7;

  public static int user_emp_2x = 0x7f0801b8;

  public static int vedio_24 = 0x7f0801b9;

  public static int whatsapp_3x = 0x7f0801ba;

  /**
   * Private on a final class, so other code can neither create an R$drawable nor extend it, and
   * reads the fields through the class name.
   */
  private R$drawable() {}
}
