/*
 * Maps layout names to int identifiers through public static fields of a final class that cannot
 * be instantiated. Every value starts with 0x7f0d, but the low digits are not contiguous. For
 * example, listheader holds 0x7f0d0094 and the next field, my_attendance_request_item, jumps to
 * 0x7f0d00d8, so a value cannot be reckoned from its neighbour. The fields are not final, so they
 * are not constant expressions and cannot label switch cases. Similar names such as activity_chat
 * and activity_chat2 are independent fields.
 */
package lanvevio.TaskTracker;

public final class R$layout {
  /**
   * activity_add_bucket (0x7f0d001c) and layout_add_bucket (0x7f0d006b) are separate identifiers,
   * as are activity_add_employee and layout_add_employee.
   */
  public static int activity_add_bucket = 0x7f0d001c;

  public static int activity_add_employee = 0x7f0d001d;

  public static int activity_add_leave = 0x7f0d001e;

  public static int activity_add_task = 0x7f0d001f;

  /**
   * activity_attendance_detail, layout_attendance_detail and layout_attendance_5_detail hold
   * 0x7f0d0020, 0x7f0d0071 and 0x7f0d006f.
   */
  public static int activity_attendance_detail = 0x7f0d0020;

  /**
   * activity_chat is 0x7f0d0021 and activity_chat2 is 0x7f0d0022. The digit is part of the name
   * and does not relate the two fields in this class.
   */
  public static int activity_chat = 0x7f0d0021;

  public static int activity_chat2 = 0x7f0d0022;

  public static int activity_close_task = 0x7f0d0023;

  public static int activity_create_group = 0x7f0d0024;

  /**
   * activity_dashboard_two, the next field, is a separate value, 0x7f0d0026.
   */
  public static int activity_dashboard = 0x7f0d0025;

  public static int activity_dashboard_two = 0x7f0d0026;

  public static int activity_internet_screen = 0x7f0d0027;

  public static int activity_login = 0x7f0d0028;

  public static int activity_main = 0x7f0d0029;

  public static int activity_manage = 0x7f0d002a;

  public static int activity_my_account = 0x7f0d002b;

  public static int activity_my_attendance = 0x7f0d002c;

  public static int activity_my_attendance_request = 0x7f0d002d;

  public static int activity_my_bucket = 0x7f0d002e;

  public static int activity_my_leaves = 0x7f0d002f;

  public static int activity_my_task = 0x7f0d0030;

  public static int activity_notification = 0x7f0d0031;

  public static int activity_pie_chart = 0x7f0d0032;

  public static int activity_preview_image = 0x7f0d0033;

  public static int activity_recurring_vs_one_time = 0x7f0d0034;

  public static int activity_register = 0x7f0d0035;

  public static int activity_remark = 0x7f0d0036;

  public static int activity_target = 0x7f0d0037;

  /**
   * activity_task_detail, activity_task_detail_new and layout_task_detail are three unrelated
   * values: 0x7f0d0038, 0x7f0d0039 and 0x7f0d008c.
   */
  public static int activity_task_detail = 0x7f0d0038;

  public static int activity_task_detail_new = 0x7f0d0039;

  public static int activity_task_history = 0x7f0d003a;

  public static int activity_team_attendace_request = 0x7f0d003b;

  public static int activity_team_leaves = 0x7f0d003c;

  public static int activity_test = 0x7f0d003d;

  public static int activity_todo = 0x7f0d003e;

  public static int activity_update_group = 0x7f0d003f;

  public static int activity_web_view = 0x7f0d0040;

  public static int app_bar_main = 0x7f0d0041;

  public static int arrow_layout = 0x7f0d0042;

  public static int content_main = 0x7f0d0043;

  public static int country_item = 0x7f0d0044;

  public static int custom_progress_dialog = 0x7f0d0046;

  /**
   * dialog_searchable_spinner, dialog_searchable_spinner2 and dialog_spinner hold the consecutive
   * values 0x7f0d0056 to 0x7f0d0058.
   */
  public static int dialog_searchable_spinner = 0x7f0d0056;

  public static int dialog_searchable_spinner2 = 0x7f0d0057;

  public static int dialog_spinner = 0x7f0d0058;

  /**
   * drop_down_item and drop_down_item2 are distinct, 0x7f0d0059 and 0x7f0d005a.
   */
  public static int drop_down_item = 0x7f0d0059;

  public static int drop_down_item2 = 0x7f0d005a;

  public static int expand_textview_bottom_sheet = 0x7f0d005b;

  public static int fragment_bucket = 0x7f0d005c;

  public static int fragment_calendar = 0x7f0d005d;

  public static int fragment_employee = 0x7f0d005e;

  public static int fragment_home = 0x7f0d005f;

  public static int fragment_my_account = 0x7f0d0060;

  public static int fragment_my_attendance = 0x7f0d0061;

  public static int fragment_notification = 0x7f0d0062;

  public static int fragment_search = 0x7f0d0063;

  /**
   * The five go_premium_ fields run from 0x7f0d0064 to 0x7f0d0068, one value each.
   */
  public static int go_premium_chart = 0x7f0d0064;

  public static int go_premium_chat = 0x7f0d0065;

  public static int go_premium_layout = 0x7f0d0066;

  public static int go_premium_layout_for_time_sheet = 0x7f0d0067;

  public static int go_premium_todo = 0x7f0d0068;

  public static int layout_add_bucket = 0x7f0d006b;

  public static int layout_add_employee = 0x7f0d006c;

  public static int layout_all_chats = 0x7f0d006d;

  public static int layout_all_emp = 0x7f0d006e;

  public static int layout_attendance_5_detail = 0x7f0d006f;

  public static int layout_attendance_custom_adapter = 0x7f0d0070;

  public static int layout_attendance_detail = 0x7f0d0071;

  public static int layout_attendance_popup = 0x7f0d0072;

  public static int layout_bucket_list = 0x7f0d0073;

  public static int layout_chart = 0x7f0d0074;

  public static int layout_chat_other = 0x7f0d0075;

  public static int layout_checked = 0x7f0d0076;

  public static int layout_confirm_approve = 0x7f0d0077;

  public static int layout_confirm_click_approve = 0x7f0d0078;

  public static int layout_confirm_reject = 0x7f0d0079;

  public static int layout_custom_emp_adapter = 0x7f0d007a;

  public static int layout_file_selecter = 0x7f0d007b;

  public static int layout_language_change = 0x7f0d007c;

  public static int layout_location_closure = 0x7f0d007d;

  public static int layout_menu_item = 0x7f0d007e;

  public static int layout_multiple_employee = 0x7f0d007f;

  public static int layout_my_task = 0x7f0d0080;

  /**
   * layout_notification (0x7f0d0081), activity_notification (0x7f0d0031) and fragment_notification
   * (0x7f0d0062) share a stem but not a value.
   */
  public static int layout_notification = 0x7f0d0081;

  /**
   * Differs from activity_pie_chart (0x7f0d0032) and from R$id.pie_chart (0x7f0a02bc).
   */
  public static int layout_pie_chart = 0x7f0d0082;

  public static int layout_plan_upgrade = 0x7f0d0083;

  public static int layout_punch_out_popup = 0x7f0d0084;

  public static int layout_recurring_one_time_task = 0x7f0d0085;

  public static int layout_register_one = 0x7f0d0086;

  public static int layout_register_second = 0x7f0d0087;

  public static int layout_register_third = 0x7f0d0088;

  public static int layout_remark_me = 0x7f0d0089;

  public static int layout_remark_other = 0x7f0d008a;

  public static int layout_score_details = 0x7f0d008b;

  public static int layout_task_detail = 0x7f0d008c;

  public static int layout_task_history = 0x7f0d008d;

  public static int layout_todo_complete_items = 0x7f0d008e;

  public static int layout_todo_items = 0x7f0d008f;

  public static int leave_item = 0x7f0d0090;

  public static int list_group = 0x7f0d0091;

  public static int list_item = 0x7f0d0092;

  public static int list_submenu = 0x7f0d0093;

  public static int listheader = 0x7f0d0094;

  public static int my_attendance_request_item = 0x7f0d00d8;

  public static int nav_header_main = 0x7f0d00d9;

  public static int new_ll = 0x7f0d00da;

  public static int new_progress_dialog = 0x7f0d00db;

  public static int new_recycler_layout = 0x7f0d00dc;

  public static int table_list_item = 0x7f0d00f1;

  public static int task_bottom_sheet = 0x7f0d00f2;

  public static int team_leave_item = 0x7f0d00f3;

  /**
   * test_layout, testing_layout and activity_test are three separate values: 0x7f0d00f4,
   * 0x7f0d00f5 and 0x7f0d003d.
   */
  public static int test_layout = 0x7f0d00f4;

  public static int testing_layout = 0x7f0d00f5;

  /**
   * Private constructor on a final class, so other code can make no instance or subclass, and the
   * fields are reached through the class name.
   */
  private R$layout() {}
}
