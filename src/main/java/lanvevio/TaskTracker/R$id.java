/*
 * Maps view names to int identifiers through public static fields of a final class whose private
 * constructor blocks instances, so callers read R$id.name without creating anything. No method
 * runs here; the only state is these fields, shared by all code that reads them. Because the
 * fields are not final, they are not compile-time constants: each read goes to the field at run
 * time, and none can be a switch case label, so branching on them needs if/else chains. Every
 * value starts with 0x7f0a, and the low four hex digits tell fields apart.
 */
package lanvevio.TaskTracker;

public final class R$id {
  /**
   * absent_const, holiday_const, late_const, leave_const and present_const are separate fields,
   * and so are the absent, holiday, leave and present _status_btn fields. None of them holds the
   * value of the same-named base entry in R$color or R$string.
   */
  public static int absent_const = 0x7f0a000e;

  public static int absent_status_btn = 0x7f0a000f;

  public static int action_const = 0x7f0a003e;

  public static int action_name_tv = 0x7f0a0048;

  public static int action_tv = 0x7f0a004a;

  public static int activate = 0x7f0a004c;

  public static int add_bucket = 0x7f0a004f;

  public static int add_bucket_el = 0x7f0a0050;

  public static int add_bucket_progress = 0x7f0a0051;

  public static int add_bucket_tv = 0x7f0a0052;

  public static int add_emp_toolbar = 0x7f0a0053;

  public static int add_employee = 0x7f0a0054;

  public static int add_employee_tv = 0x7f0a0055;

  public static int add_item_btn = 0x7f0a0056;

  public static int add_task = 0x7f0a0057;

  public static int add_task_icon = 0x7f0a0058;

  public static int add_task_toolbar = 0x7f0a0059;

  public static int add_team_member = 0x7f0a005a;

  public static int add_team_member_icon = 0x7f0a005b;

  public static int add_todo_task_image = 0x7f0a005c;

  public static int all_complete_image = 0x7f0a0063;

  public static int all_emp_layout = 0x7f0a0064;

  public static int appCompatImageView = 0x7f0a006a;

  public static int appCompatImageView2 = 0x7f0a006b;

  public static int appCompatTextView = 0x7f0a006c;

  public static int appCompatTextView2 = 0x7f0a006d;

  public static int app_name_image = 0x7f0a006e;

  public static int app_version_tv = 0x7f0a006f;

  /**
   * apply_date (0x7f0a0070) and apply_date_tv (0x7f0a0071) are separate, and R$string.apply_date
   * holds yet another value, 0x7f140029.
   */
  public static int apply_date = 0x7f0a0070;

  public static int apply_date_tv = 0x7f0a0071;

  public static int approve_btn = 0x7f0a0072;

  /**
   * arabic and the other language names in this class (english, gujarati, hindi, kannada,
   * malayalam, marathi, tamil and telugu) each have a same-named field in R$string with a
   * different value.
   */
  public static int arabic = 0x7f0a0073;

  public static int arrow_icon = 0x7f0a0076;

  public static int assign_name = 0x7f0a0078;

  public static int assigned_by_tv = 0x7f0a0079;

  public static int assigned_const = 0x7f0a007a;

  public static int assigned_to_const = 0x7f0a007b;

  public static int attach_rl = 0x7f0a007d;

  public static int attachment_const = 0x7f0a007e;

  public static int attachment_icon = 0x7f0a007f;

  public static int attachment_tv = 0x7f0a0080;

  public static int attendance_card = 0x7f0a0081;

  public static int attendance_detail_toolbar = 0x7f0a0082;

  public static int attendance_radio_group = 0x7f0a0083;

  public static int attendance_tv = 0x7f0a0084;

  /**
   * bottomNavigation (0x7f0a0091) and bottom_nav_view (0x7f0a0094) are unrelated fields despite
   * their similar names.
   */
  public static int bottomNavigation = 0x7f0a0091;

  public static int bottom_calendar = 0x7f0a0092;

  public static int bottom_main = 0x7f0a0093;

  public static int bottom_nav_view = 0x7f0a0094;

  public static int bottom_notifications = 0x7f0a0095;

  public static int bottom_search = 0x7f0a0096;

  public static int bucket_icon = 0x7f0a009b;

  public static int bucket_recycler_view = 0x7f0a009c;

  public static int bucket_tv = 0x7f0a009d;

  public static int by_tv = 0x7f0a009f;

  public static int by_tv_me = 0x7f0a00a0;

  /**
   * Differs by one letter from calender_icon, the next field, and holds 0x7f0a00a2 against its
   * 0x7f0a00a3. The wrong spelling still compiles but yields the other identifier.
   */
  public static int calendar_icon = 0x7f0a00a2;

  public static int calender_icon = 0x7f0a00a3;

  public static int camera_const = 0x7f0a00a5;

  public static int camera_image = 0x7f0a00a6;

  public static int cancel_btn = 0x7f0a00a8;

  public static int card_1 = 0x7f0a00aa;

  public static int card_2 = 0x7f0a00ab;

  public static int chart = 0x7f0a00b5;

  public static int chart_recycler_view = 0x7f0a00b6;

  public static int chat_detail_tv = 0x7f0a00b7;

  public static int chat_fab = 0x7f0a00b8;

  public static int chat_icon = 0x7f0a00b9;

  public static int chat_image = 0x7f0a00ba;

  public static int chat_name_tv = 0x7f0a00bb;

  public static int chat_recycler_view = 0x7f0a00bc;

  public static int checkTv = 0x7f0a00bd;

  public static int check_box = 0x7f0a00be;

  /**
   * R$drawable.check_icon holds 0x7f0800a4 under the same name, while this field holds 0x7f0a00bf.
   */
  public static int check_icon = 0x7f0a00bf;

  public static int check_internet = 0x7f0a00c0;

  public static int choose_language = 0x7f0a00c3;

  public static int close_attachment = 0x7f0a00ca;

  /**
   * close_btn (0x7f0a00cb) and close_button (0x7f0a00cc) differ only in the suffix spelling.
   * R$color.close_btn is a third value under the first name, 0x7f060034.
   */
  public static int close_btn = 0x7f0a00cb;

  public static int close_button = 0x7f0a00cc;

  public static int close_const_tv = 0x7f0a00cd;

  public static int close_dialog = 0x7f0a00ce;

  public static int close_icon = 0x7f0a00cf;

  public static int close_img = 0x7f0a00d0;

  public static int close_punch_out_dialog = 0x7f0a00d1;

  public static int close_task = 0x7f0a00d2;

  public static int close_task_toolbar = 0x7f0a00d3;

  public static int close_tv = 0x7f0a00d4;

  public static int close_voice = 0x7f0a00d5;

  public static int closed_late_btn = 0x7f0a00d6;

  public static int closure_tv = 0x7f0a00d8;

  public static int company_name_et = 0x7f0a00da;

  public static int company_name_layout = 0x7f0a00db;

  public static int company_name_tv = 0x7f0a00dc;

  public static int company_website_et = 0x7f0a00dd;

  public static int completed_recycler_view = 0x7f0a00de;

  public static int completed_task_card_view = 0x7f0a00df;

  public static int completed_tv = 0x7f0a00e0;

  public static int confirm_password_et = 0x7f0a00e3;

  public static int confirm_password_input_layout = 0x7f0a00e4;

  public static int const_text_view = 0x7f0a00e5;

  public static int constraint_layout = 0x7f0a00e7;

  public static int constraint_layout_my_task = 0x7f0a00e8;

  public static int content_fixed_tv = 0x7f0a00ec;

  public static int content_view = 0x7f0a00ed;

  public static int contvert_task_image = 0x7f0a00f0;

  public static int count = 0x7f0a00f3;

  public static int country_code = 0x7f0a00f6;

  public static int country_code_et = 0x7f0a00f7;

  public static int create_own_tv = 0x7f0a00ff;

  public static int current_card_view = 0x7f0a0101;

  public static int date_time_tv = 0x7f0a0107;

  public static int date_time_tv_me = 0x7f0a0108;

  public static int date_tv = 0x7f0a0109;

  public static int days = 0x7f0a010a;

  public static int delete_task = 0x7f0a010f;

  public static int delete_task_icon = 0x7f0a0110;

  public static int delete_voice = 0x7f0a0111;

  public static int description_edittext = 0x7f0a0115;

  public static int description_el = 0x7f0a0116;

  public static int designation_et = 0x7f0a011c;

  public static int designation_layout = 0x7f0a011d;

  public static int dialog_progress_bar = 0x7f0a011f;

  public static int dialog_progress_bar_punch_out = 0x7f0a0120;

  public static int dialog_punch_in_button = 0x7f0a0121;

  public static int dialog_punch_out_button = 0x7f0a0122;

  public static int download_attachment_tv = 0x7f0a012a;

  public static int download_close_attachment_tv = 0x7f0a012b;

  public static int download_close_icon = 0x7f0a012c;

  public static int download_icon = 0x7f0a012d;

  public static int drawer = 0x7f0a0136;

  public static int drawer_layout = 0x7f0a0137;

  public static int drop_icon = 0x7f0a0138;

  public static int due_date_const = 0x7f0a013a;

  public static int due_date_time_tv = 0x7f0a013b;

  public static int email_el = 0x7f0a0144;

  public static int email_input_layout = 0x7f0a0145;

  public static int email_tv = 0x7f0a0146;

  public static int emp_email_tv = 0x7f0a0148;

  public static int emp_fragment_recycler_view = 0x7f0a0149;

  public static int emp_image = 0x7f0a014a;

  public static int emp_name_tv = 0x7f0a014b;

  public static int emp_phone_tv = 0x7f0a014c;

  public static int employee_icon = 0x7f0a014d;

  public static int english = 0x7f0a0151;

  /**
   * error and error2 hold the consecutive values 0x7f0a0154 and 0x7f0a0155; the digit is part of
   * the name, not an index.
   */
  public static int error = 0x7f0a0154;

  public static int error2 = 0x7f0a0155;

  public static int expandable_list_view = 0x7f0a015a;

  public static int fab = 0x7f0a015c;

  public static int filter_icon = 0x7f0a0162;

  public static int first_card = 0x7f0a0163;

  public static int first_name_el = 0x7f0a0164;

  public static int first_name_et = 0x7f0a0165;

  public static int first_name_layout = 0x7f0a0166;

  public static int forget_tv = 0x7f0a0170;

  /**
   * from_date, from_date_icon and from_date_tv are 0x7f0a0172 to 0x7f0a0174. The to_date,
   * to_date_icon and to_date_tv fields use the same naming at 0x7f0a03c9 to 0x7f0a03cb.
   */
  public static int from_date = 0x7f0a0172;

  public static int from_date_icon = 0x7f0a0173;

  public static int from_date_tv = 0x7f0a0174;

  public static int full_day_img = 0x7f0a0176;

  public static int full_day_tv = 0x7f0a0177;

  public static int gg = 0x7f0a0179;

  /**
   * R$drawable.group holds 0x7f0800d5 under the same name; this field holds 0x7f0a0181.
   */
  public static int group = 0x7f0a0181;

  public static int group_create = 0x7f0a0182;

  public static int group_name = 0x7f0a0184;

  public static int group_record = 0x7f0a0185;

  /**
   * Values follow declaration order, which puts guideline10 (0x7f0a018a) between guideline1
   * (0x7f0a0189) and guideline2 (0x7f0a018b). A numeric suffix therefore cannot be used to compute
   * a field's value.
   */
  public static int guideline = 0x7f0a0188;

  public static int guideline1 = 0x7f0a0189;

  public static int guideline10 = 0x7f0a018a;

  public static int guideline2 = 0x7f0a018b;

  public static int guideline3 = 0x7f0a018c;

  public static int guideline4 = 0x7f0a018d;

  public static int guideline5 = 0x7f0a018e;

  public static int guideline6 = 0x7f0a018f;

  public static int guideline7 = 0x7f0a0190;

  public static int guideline8 = 0x7f0a0191;

  public static int guideline9 = 0x7f0a0192;

  public static int gujarati = 0x7f0a0193;

  public static int half_rl = 0x7f0a0194;

  public static int heading_tv = 0x7f0a0196;

  public static int hedding_fixed_tv = 0x7f0a0197;

  public static int hello_tv = 0x7f0a0198;

  /**
   * high, low and medium also name fields in R$color and R$string. Here medium jumps to 0x7f0a0228
   * while low is 0x7f0a01f2.
   */
  public static int high = 0x7f0a019b;

  public static int hindi = 0x7f0a019c;

  public static int history_icon = 0x7f0a019d;

  public static int holiday_const = 0x7f0a019e;

  public static int holiday_status_btn = 0x7f0a019f;

  public static int home = 0x7f0a01a0;

  public static int home_icon = 0x7f0a01a2;

  public static int iconimage = 0x7f0a01a8;

  public static int igv_arrow = 0x7f0a01ac;

  public static int image_view_first = 0x7f0a01ae;

  public static int in_location_const = 0x7f0a01b0;

  public static int in_location_tv = 0x7f0a01b1;

  public static int in_time_const = 0x7f0a01b2;

  public static int in_time_tv = 0x7f0a01b3;

  public static int info = 0x7f0a01b6;

  public static int kannada = 0x7f0a01c0;

  public static int language = 0x7f0a01c2;

  public static int language_change_radio_group = 0x7f0a01c3;

  public static int language_icon = 0x7f0a01c4;

  public static int last_name_el = 0x7f0a01c5;

  public static int last_name_et = 0x7f0a01c6;

  public static int last_name_layout = 0x7f0a01c7;

  public static int late_btn = 0x7f0a01c8;

  public static int late_const = 0x7f0a01c9;

  public static int layout_bucket_constraint = 0x7f0a01cb;

  public static int layout_one = 0x7f0a01cc;

  public static int layout_three = 0x7f0a01cd;

  public static int layout_two = 0x7f0a01d1;

  public static int lblListHeader = 0x7f0a01d2;

  public static int lblListItem = 0x7f0a01d3;

  public static int leave_const = 0x7f0a01d4;

  public static int leave_recycler = 0x7f0a01d5;

  public static int leave_status_btn = 0x7f0a01d6;

  /**
   * linear, linear1, linear2, linearLayout and linear_layout are five fields with values
   * 0x7f0a01dd to 0x7f0a01e0 and 0x7f0a01e2.
   */
  public static int linear = 0x7f0a01dd;

  public static int linear1 = 0x7f0a01de;

  public static int linear2 = 0x7f0a01df;

  public static int linearLayout = 0x7f0a01e0;

  public static int linear_closed_attachement = 0x7f0a01e1;

  public static int linear_layout = 0x7f0a01e2;

  public static int linear_one = 0x7f0a01e3;

  public static int list_view = 0x7f0a01e6;

  public static int ll = 0x7f0a01e8;

  public static int location_const = 0x7f0a01ea;

  public static int location_icon = 0x7f0a01eb;

  public static int location_tv = 0x7f0a01ec;

  public static int location_tv_punch_out = 0x7f0a01ed;

  public static int log_in = 0x7f0a01ee;

  public static int logo = 0x7f0a01ef;

  public static int logout = 0x7f0a01f0;

  public static int logout_icon = 0x7f0a01f1;

  public static int low = 0x7f0a01f2;

  public static int main = 0x7f0a01f4;

  public static int main_constraint_todo_complete = 0x7f0a01f5;

  public static int main_view = 0x7f0a01f6;

  public static int malayalam = 0x7f0a01f7;

  public static int manage = 0x7f0a01f8;

  public static int manage_group = 0x7f0a01f9;

  public static int marathi = 0x7f0a01fc;

  public static int marker = 0x7f0a01fd;

  public static int masked = 0x7f0a01ff;

  public static int medium = 0x7f0a0228;

  public static int message_edittext = 0x7f0a022a;

  public static int message_tv = 0x7f0a022b;

  public static int mic_icon = 0x7f0a022c;

  public static int mobile_const = 0x7f0a022f;

  /**
   * Holds 0x7f0a0230; R$navigation.mobile_navigation shares the name but holds 0x7f110000.
   */
  public static int mobile_navigation = 0x7f0a0230;

  public static int my_account = 0x7f0a0250;

  public static int my_account_toolbar = 0x7f0a0251;

  /**
   * my_attendance, my_attendance_icon and my_attendance_toolbar hold 0x7f0a0252 to 0x7f0a0254, and
   * nav_my_attendance (0x7f0a0267) is another field again.
   */
  public static int my_attendance = 0x7f0a0252;

  public static int my_attendance_icon = 0x7f0a0253;

  public static int my_attendance_toolbar = 0x7f0a0254;

  public static int my_bucket_recycler_view = 0x7f0a0255;

  public static int my_chart_icon = 0x7f0a0256;

  public static int my_leaves = 0x7f0a0257;

  public static int my_profile = 0x7f0a0258;

  public static int my_profile_icon = 0x7f0a0259;

  public static int my_task_const = 0x7f0a025a;

  public static int my_task_image = 0x7f0a025b;

  public static int my_task_name = 0x7f0a025c;

  public static int my_task_radio = 0x7f0a025d;

  /**
   * name, name_const and name_tv are 0x7f0a025e to 0x7f0a0260, and R$string.name is 0x7f14014a.
   */
  public static int name = 0x7f0a025e;

  public static int name_const = 0x7f0a025f;

  public static int name_tv = 0x7f0a0260;

  public static int nav_calendar = 0x7f0a0261;

  public static int nav_home = 0x7f0a0263;

  public static int nav_host_fragment = 0x7f0a0264;

  public static int nav_my_account = 0x7f0a0266;

  public static int nav_my_attendance = 0x7f0a0267;

  public static int nav_notification = 0x7f0a0268;

  public static int nav_search = 0x7f0a0269;

  /**
   * nav_view, navigationView and navigationmenu are three distinct fields, 0x7f0a026a, 0x7f0a026b
   * and 0x7f0a0273, despite their near-identical names.
   */
  public static int nav_view = 0x7f0a026a;

  public static int navigationView = 0x7f0a026b;

  public static int navigationmenu = 0x7f0a0273;

  public static int new_task_edit_text = 0x7f0a0277;

  public static int next_btn = 0x7f0a0278;

  public static int no = 0x7f0a0279;

  public static int no1 = 0x7f0a027a;

  public static int no_attendance_card = 0x7f0a027d;

  public static int no_internet_found = 0x7f0a027e;

  public static int no_radio = 0x7f0a027f;

  public static int no_record_channel = 0x7f0a0280;

  public static int notification_data = 0x7f0a0285;

  public static int notification_toolbar = 0x7f0a0288;

  public static int ok_btn = 0x7f0a028a;

  public static int one_time_task_icon = 0x7f0a028d;

  public static int oops = 0x7f0a028e;

  public static int open_btn = 0x7f0a028f;

  public static int open_const_tv = 0x7f0a0290;

  public static int open_tv = 0x7f0a029f;

  public static int out_location_const = 0x7f0a02a0;

  public static int out_location_tv = 0x7f0a02a1;

  public static int out_time_const = 0x7f0a02a2;

  public static int out_time_tv = 0x7f0a02a3;

  public static int p_l_status = 0x7f0a02a7;

  public static int password_el = 0x7f0a02af;

  public static int password_et = 0x7f0a02b0;

  public static int password_input_layout = 0x7f0a02b1;

  public static int pause_icon = 0x7f0a02b5;

  public static int phone_number = 0x7f0a02b8;

  public static int phone_number_et = 0x7f0a02b9;

  public static int phone_tv = 0x7f0a02ba;

  /**
   * pieChart (0x7f0a02bb) and pie_chart (0x7f0a02bc) differ just in letter case and an underscore.
   * pie_chart_toolbar, right after them, is a third value.
   */
  public static int pieChart = 0x7f0a02bb;

  public static int pie_chart = 0x7f0a02bc;

  public static int pie_chart_toolbar = 0x7f0a02bd;

  public static int play = 0x7f0a02bf;

  public static int play_icon = 0x7f0a02c0;

  public static int player_group = 0x7f0a02c1;

  public static int player_linear = 0x7f0a02c2;

  public static int present_const = 0x7f0a02c5;

  public static int present_status_btn = 0x7f0a02c6;

  public static int preview_attachment = 0x7f0a02c8;

  public static int preview_close_icon = 0x7f0a02c9;

  public static int preview_icon = 0x7f0a02ca;

  public static int priority_button = 0x7f0a02cb;

  public static int priority_const = 0x7f0a02cc;

  public static int priority_tv = 0x7f0a02cd;

  public static int profile_image = 0x7f0a02ce;

  /**
   * progressBar, progress_bar, progress_bar_circular and progress_bar_one hold 0x7f0a02cf to
   * 0x7f0a02d2. The dialog_progress_bar fields are separate again.
   */
  public static int progressBar = 0x7f0a02cf;

  public static int progress_bar = 0x7f0a02d0;

  public static int progress_bar_circular = 0x7f0a02d1;

  public static int progress_bar_one = 0x7f0a02d2;

  /**
   * punch_in_btn and punch_out_btn (0x7f0a02d5 and 0x7f0a02d6) are distinct from
   * dialog_punch_in_button and dialog_punch_out_button (0x7f0a0121 and 0x7f0a0122).
   */
  public static int punch_in_btn = 0x7f0a02d5;

  public static int punch_out_btn = 0x7f0a02d6;

  public static int radio_group = 0x7f0a02d8;

  public static int reason = 0x7f0a02da;

  public static int reason_tv = 0x7f0a02db;

  /**
   * reccyclerview, recy, recyclerViewMovieList, recycler_list_view, recycler_view and recyclerview
   * are six separate fields. recycler_view is 0x7f0a02ec and recyclerview is 0x7f0a02ed, so
   * dropping the underscore changes the identifier.
   */
  public static int reccyclerview = 0x7f0a02dc;

  public static int record_button = 0x7f0a02dd;

  public static int record_view = 0x7f0a02de;

  public static int recuring_fixed = 0x7f0a02e0;

  public static int recuring_fixed_two = 0x7f0a02e1;

  public static int recurring_icon = 0x7f0a02e2;

  public static int recurring_radio = 0x7f0a02e3;

  public static int recurring_task = 0x7f0a02e4;

  public static int recurring_task_icon = 0x7f0a02e5;

  public static int recurring_tv = 0x7f0a02e6;

  public static int recurring_vs_one_time_task = 0x7f0a02e7;

  public static int recy = 0x7f0a02e9;

  public static int recyclerViewMovieList = 0x7f0a02ea;

  public static int recycler_list_view = 0x7f0a02eb;

  public static int recycler_view = 0x7f0a02ec;

  public static int recyclerview = 0x7f0a02ed;

  public static int register_tv = 0x7f0a02ee;

  public static int reject_btn = 0x7f0a02ef;

  public static int reject_reason = 0x7f0a02f0;

  public static int reject_reason_tv = 0x7f0a02f1;

  /**
   * relativeLayout (0x7f0a02f2), relative_layout (0x7f0a02f6) and relative_layout2 (0x7f0a02f7)
   * are separate, as are the relative_ fields named with number words.
   */
  public static int relativeLayout = 0x7f0a02f2;

  public static int relative_11 = 0x7f0a02f3;

  public static int relative_five = 0x7f0a02f4;

  public static int relative_four = 0x7f0a02f5;

  public static int relative_layout = 0x7f0a02f6;

  public static int relative_layout2 = 0x7f0a02f7;

  public static int relative_seven = 0x7f0a02f8;

  public static int relative_six = 0x7f0a02f9;

  public static int relative_tag = 0x7f0a02fa;

  public static int relative_three = 0x7f0a02fb;

  public static int relative_two = 0x7f0a02fc;

  public static int remark_edittext = 0x7f0a02fd;

  public static int remark_toolbar = 0x7f0a02fe;

  public static int remark_tv = 0x7f0a02ff;

  public static int remark_tv_me = 0x7f0a0300;

  public static int reopen_button = 0x7f0a0302;

  public static int request_demo = 0x7f0a0304;

  public static int request_demo_button = 0x7f0a0305;

  public static int request_demo_const = 0x7f0a0306;

  public static int request_demo_three = 0x7f0a0307;

  public static int request_demo_three_const = 0x7f0a0308;

  public static int request_demo_two = 0x7f0a0309;

  public static int request_demo_two_const = 0x7f0a030a;

  public static int request_to = 0x7f0a030b;

  public static int required = 0x7f0a030c;

  public static int rl = 0x7f0a0312;

  public static int rl1 = 0x7f0a0313;

  public static int role_tl = 0x7f0a0314;

  public static int role_tv = 0x7f0a0315;

  public static int root_layout = 0x7f0a0316;

  /**
   * saturday_no and saturday_yes sit right after this at 0x7f0a031a and 0x7f0a031b. The sunday_
   * fields at 0x7f0a0384 to 0x7f0a0386 mirror the same three names.
   */
  public static int saturday_fixed_two = 0x7f0a0319;

  public static int saturday_no = 0x7f0a031a;

  public static int saturday_yes = 0x7f0a031b;

  /**
   * save_btn (0x7f0a031c) and save_button (0x7f0a031d) are two fields. The same split appears for
   * update and update_button.
   */
  public static int save_btn = 0x7f0a031c;

  public static int save_button = 0x7f0a031d;

  public static int score = 0x7f0a0322;

  public static int score_value = 0x7f0a0323;

  /**
   * Each punch_out variant in this group is its own field: search_approval_et is 0x7f0a032a and
   * search_approval_et_punch_out is 0x7f0a032b. The select_approval_recycler_view and
   * select_reason_tv pairs follow the same pattern.
   */
  public static int search_approval_et = 0x7f0a032a;

  public static int search_approval_et_punch_out = 0x7f0a032b;

  public static int search_edit_text = 0x7f0a0331;

  public static int search_et = 0x7f0a0332;

  public static int search_lt = 0x7f0a0334;

  /**
   * search_reason_punch_in and search_reason_punch_out are consecutive, 0x7f0a0337 and 0x7f0a0338.
   */
  public static int search_reason_punch_in = 0x7f0a0337;

  public static int search_reason_punch_out = 0x7f0a0338;

  public static int search_rv_channel = 0x7f0a0339;

  public static int second_card = 0x7f0a033c;

  public static int seekBar = 0x7f0a033d;

  public static int seekbar_layout = 0x7f0a033e;

  public static int select_all_checkbox = 0x7f0a033f;

  public static int select_approval_recycler_view = 0x7f0a0340;

  public static int select_approval_recycler_view_punch_out = 0x7f0a0341;

  public static int select_employee_tv = 0x7f0a0343;

  public static int select_file_const = 0x7f0a0344;

  public static int select_file_image = 0x7f0a0345;

  public static int select_reason_tv = 0x7f0a0346;

  public static int select_reason_tv_punch_out = 0x7f0a0347;

  public static int select_role_el = 0x7f0a0348;

  public static int select_tag_tv = 0x7f0a0349;

  public static int send_icon = 0x7f0a034c;

  public static int show_all_task_tv = 0x7f0a0354;

  public static int sign_in = 0x7f0a0355;

  public static int sign_up = 0x7f0a0356;

  public static int space = 0x7f0a0363;

  public static int star_icon = 0x7f0a0371;

  /**
   * status, status_btn, status_color_btn, status_const, status_tv and status_tv_const are separate
   * values. R$string.status uses the bare name with 0x7f1401be.
   */
  public static int status = 0x7f0a0378;

  public static int status_btn = 0x7f0a037a;

  public static int status_color_btn = 0x7f0a037b;

  public static int status_const = 0x7f0a037c;

  public static int status_tv = 0x7f0a037d;

  public static int status_tv_const = 0x7f0a037e;

  public static int submenu = 0x7f0a0381;

  public static int sunday_fixed_two = 0x7f0a0384;

  public static int sunday_no = 0x7f0a0385;

  public static int sunday_yes = 0x7f0a0386;

  public static int suspend = 0x7f0a0388;

  public static int swipe_refresh_layout = 0x7f0a0389;

  public static int tabLayout = 0x7f0a038a;

  public static int tag_group = 0x7f0a0390;

  public static int tag_icon = 0x7f0a0391;

  public static int tag_recyclerview = 0x7f0a0395;

  public static int tamil = 0x7f0a039c;

  public static int task_closed_location_tv = 0x7f0a039d;

  public static int task_const_tv = 0x7f0a039e;

  public static int task_history_recycler_view = 0x7f0a039f;

  public static int task_history_toolbar = 0x7f0a03a0;

  public static int task_logo_image = 0x7f0a03a1;

  public static int task_name_tv = 0x7f0a03a2;

  public static int task_number_tv = 0x7f0a03a3;

  public static int task_type_tv = 0x7f0a03a4;

  /**
   * team_leaves, team_member and team_recycler_view are separate fields. R$string also has
   * team_leaves and team_member, with values 0x7f1401cf and 0x7f1401d0.
   */
  public static int team_leaves = 0x7f0a03a5;

  public static int team_member = 0x7f0a03a6;

  public static int team_recycler_view = 0x7f0a03a7;

  public static int telugu = 0x7f0a03a8;

  public static int term_condition_tv = 0x7f0a03a9;

  public static int term_condition_tv_const = 0x7f0a03aa;

  public static int textCurrentTime = 0x7f0a03ad;

  public static int textTotalDuration = 0x7f0a03b4;

  public static int textview = 0x7f0a03be;

  public static int tick_img = 0x7f0a03bf;

  public static int time = 0x7f0a03c0;

  public static int time_const = 0x7f0a03c1;

  public static int time_radio_group = 0x7f0a03c2;

  public static int time_tv = 0x7f0a03c3;

  public static int time_tv_const = 0x7f0a03c4;

  public static int time_tv_punch_out = 0x7f0a03c5;

  public static int title = 0x7f0a03c6;

  public static int to_date = 0x7f0a03c9;

  public static int to_date_icon = 0x7f0a03ca;

  public static int to_date_tv = 0x7f0a03cb;

  public static int today_btn = 0x7f0a03cc;

  public static int todo_recycler_view = 0x7f0a03cd;

  public static int todo_toolbar = 0x7f0a03ce;

  public static int toggle_button = 0x7f0a03d0;

  /**
   * toolbar (0x7f0a03d1) differs from every field ending in _toolbar, such as add_task_toolbar
   * (0x7f0a0059).
   */
  public static int toolbar = 0x7f0a03d1;

  /**
   * R$string.try_again has the same name but holds 0x7f1401dd.
   */
  public static int try_again = 0x7f0a03e3;

  public static int ttv = 0x7f0a03e4;

  public static int tv = 0x7f0a03e5;

  public static int tv_const = 0x7f0a03e6;

  public static int tv_image = 0x7f0a03e7;

  public static int txtCost = 0x7f0a03e8;

  public static int txtMovieName = 0x7f0a03e9;

  public static int txtRank = 0x7f0a03ea;

  public static int txtYear = 0x7f0a03eb;

  public static int update = 0x7f0a03f1;

  public static int update_button = 0x7f0a03f2;

  public static int updated_by_const = 0x7f0a03f3;

  public static int updated_by_tv = 0x7f0a03f4;

  public static int updated_on_const = 0x7f0a03f5;

  public static int updated_on_tv = 0x7f0a03f6;

  public static int upgrade_button = 0x7f0a03f7;

  public static int upload_tv = 0x7f0a03f8;

  public static int video_const = 0x7f0a03fc;

  public static int video_image = 0x7f0a03fd;

  /**
   * view, view1, view2 and view3 (0x7f0a03fe to 0x7f0a0401) differ from view_1 (0x7f0a0404) and
   * view_one (0x7f0a0412). An underscore or a spelled-out number selects another field.
   */
  public static int view = 0x7f0a03fe;

  public static int view1 = 0x7f0a03ff;

  public static int view2 = 0x7f0a0400;

  public static int view3 = 0x7f0a0401;

  public static int view3_punch_out = 0x7f0a0402;

  public static int viewPager = 0x7f0a0403;

  public static int view_1 = 0x7f0a0404;

  public static int view_11 = 0x7f0a0405;

  public static int view_assigned_by = 0x7f0a0406;

  public static int view_attachment = 0x7f0a0407;

  public static int view_close_attachment = 0x7f0a0408;

  public static int view_close_rl = 0x7f0a0409;

  public static int view_desc = 0x7f0a040a;

  public static int view_five = 0x7f0a040b;

  public static int view_four = 0x7f0a040c;

  public static int view_half = 0x7f0a040d;

  public static int view_last = 0x7f0a040e;

  public static int view_linear = 0x7f0a040f;

  public static int view_name = 0x7f0a0410;

  public static int view_one = 0x7f0a0412;

  public static int view_radio = 0x7f0a0413;

  public static int view_rl = 0x7f0a0414;

  public static int view_seven = 0x7f0a0415;

  public static int view_six = 0x7f0a0416;

  public static int view_sunday = 0x7f0a0417;

  public static int view_tag = 0x7f0a0418;

  public static int view_three = 0x7f0a0419;

  public static int view_two = 0x7f0a041f;

  public static int visible = 0x7f0a0420;

  public static int voice_note = 0x7f0a0422;

  public static int voice_player_group = 0x7f0a0423;

  public static int voice_recorder_constraint = 0x7f0a0424;

  public static int voice_rl = 0x7f0a0425;

  public static int voice_tv = 0x7f0a0426;

  public static int web_view = 0x7f0a0427;

  public static int website_name_layout = 0x7f0a0428;

  public static int welcome_tv = 0x7f0a0429;

  public static int whatsapp_icon = 0x7f0a042b;

  public static int work_email_et = 0x7f0a0430;

  /**
   * yes, yes1, yes_radio and yes_txt are 0x7f0a0436 to 0x7f0a0439. R$color.yes and R$string.yes
   * share the bare name with the values 0x7f060349 and 0x7f1401f2.
   */
  public static int yes = 0x7f0a0436;

  public static int yes1 = 0x7f0a0437;

  public static int yes_radio = 0x7f0a0438;

  public static int yes_txt = 0x7f0a0439;

  /**
   * Holds 0x7f0a043a, the highest value in this class. R$string.your_location is a separate field
   * with 0x7f1401f4.
   */
  public static int your_location_const = 0x7f0a043a;

  /**
   * Private on a final class, so other code can neither create nor extend R$id, and reads the
   * fields through the class name.
   */
  private R$id() {}
}
