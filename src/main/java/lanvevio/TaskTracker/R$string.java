/*
 * Maps text names to int identifiers held in public static fields of a final class that cannot be
 * instantiated. A field holds only the int, never the text itself, so no wording can be read or
 * changed here. Every value begins with 0x7f14. Because no field is final, none is a constant
 * expression usable as a switch case label. Many names come in variants, such as a base name with
 * a _star or _first form, or share a name with a field in R$id or R$color. Each of these is a
 * separate value that only the exact field name and class reach.
 */
package lanvevio.TaskTracker;

public final class R$string {
  /**
   * Shares its name with R$color.absent (0x7f060019). present, leave, holiday and late also appear
   * in both classes, with a different value in each.
   */
  public static int absent = 0x7f14001b;

  public static int action = 0x7f14001c;

  public static int action_by = 0x7f14001d;

  public static int action_string = 0x7f14001e;

  public static int add_an_item = 0x7f14001f;

  public static int add_bucket = 0x7f140020;

  public static int add_employee = 0x7f140021;

  public static int add_task = 0x7f140022;

  public static int agree = 0x7f140023;

  public static int all_item_completed = 0x7f140024;

  /**
   * Separate from web_demo (0x7f1401eb) and from request_a_demo and request_demo, which hold
   * 0x7f14019b and 0x7f14019c.
   */
  public static int app_demo = 0x7f140026;

  public static int app_name = 0x7f140027;

  public static int apply_date = 0x7f140029;

  public static int approve = 0x7f14002a;

  public static int arabic = 0x7f14002b;

  public static int ask_question = 0x7f14002c;

  public static int assign_date = 0x7f14002d;

  public static int assign_to = 0x7f14002e;

  public static int assigned_by = 0x7f14002f;

  public static int assigned_to = 0x7f140030;

  public static int attachement = 0x7f140031;

  public static int attachment_required = 0x7f140033;

  /**
   * attendance, attendance2 and attendance_colon hold the consecutive values 0x7f140034 to
   * 0x7f140036. The digit suffix marks a separate field, not an index.
   */
  public static int attendance = 0x7f140034;

  public static int attendance2 = 0x7f140035;

  public static int attendance_colon = 0x7f140036;

  public static int attendance_detail = 0x7f140037;

  public static int bucket_name = 0x7f14003e;

  public static int buckets = 0x7f14003f;

  public static int by_script_technology = 0x7f140040;

  public static int calendar = 0x7f140041;

  public static int cancel = 0x7f140049;

  public static int check_click = 0x7f14004d;

  /**
   * Also a field name in R$id, where it holds 0x7f0a00c0 instead of this 0x7f14004e.
   */
  public static int check_internet = 0x7f14004e;

  public static int choose_language = 0x7f14004f;

  public static int close_task = 0x7f140051;

  public static int close_task_attachment = 0x7f140052;

  public static int closed = 0x7f140053;

  public static int closed_but_late = 0x7f140054;

  public static int closure_text = 0x7f140055;

  /**
   * Like every field here, it holds an int identifier, 0x7f140056, and none of the text its name
   * refers to.
   */
  public static int com_crashlytics_android_build_id = 0x7f140056;

  public static int company_name = 0x7f140069;

  public static int company_website = 0x7f14006a;

  public static int completed = 0x7f14006b;

  public static int confirm_approve = 0x7f14006c;

  public static int confirm_password = 0x7f14006d;

  public static int confirm_rejection = 0x7f14006e;

  public static int country = 0x7f14006f;

  public static int create_own_company_acc = 0x7f140070;

  public static int date = 0x7f140071;

  public static int date_string = 0x7f140072;

  public static int days = 0x7f140073;

  public static int deepak = 0x7f140074;

  public static int delete_task = 0x7f140075;

  /**
   * description and description1 to description4 are five separate fields at the consecutive
   * values 0x7f140076 to 0x7f14007a.
   */
  public static int description = 0x7f140076;

  public static int description1 = 0x7f140077;

  public static int description2 = 0x7f140078;

  public static int description3 = 0x7f140079;

  public static int description4 = 0x7f14007a;

  public static int designation = 0x7f14007b;

  public static int dont_have_account = 0x7f14007c;

  /**
   * due_date, due_date_time, due_on and due_time are four separate fields, 0x7f14007d to
   * 0x7f140080.
   */
  public static int due_date = 0x7f14007d;

  public static int due_date_time = 0x7f14007e;

  public static int due_on = 0x7f14007f;

  public static int due_time = 0x7f140080;

  /**
   * email, email_phone and email_star are separate fields. The base names first_name, last_name,
   * password and phone each likewise have a _star field of their own.
   */
  public static int email = 0x7f140081;

  public static int email_phone = 0x7f140082;

  public static int email_star = 0x7f140083;

  public static int enable_your_location = 0x7f140084;

  public static int english = 0x7f140085;

  public static int enter_new_task = 0x7f140086;

  public static int enter_phone_ten_digit_star = 0x7f140087;

  public static int enter_reason = 0x7f140088;

  public static int enter_remark = 0x7f140089;

  public static int files = 0x7f140092;

  public static int first_half_absent = 0x7f140093;

  public static int first_half_absent_second_half_leave = 0x7f140094;

  public static int first_half_late_second_half_leave = 0x7f140095;

  public static int first_half_leave_second_half_absent = 0x7f140096;

  public static int first_half_leave_second_half_late = 0x7f140097;

  public static int first_half_leave_second_half_present = 0x7f140098;

  public static int first_half_present_second_half_leave = 0x7f140099;

  /**
   * first_name is 0x7f14009a and first_name_star is 0x7f14009b. Picking the wrong one compiles
   * either way, because both are plain ints.
   */
  public static int first_name = 0x7f14009a;

  public static int first_name_star = 0x7f14009b;

  public static int forget_password = 0x7f14009c;

  public static int free_trail = 0x7f14009d;

  public static int from_date = 0x7f14009e;

  public static int full_day = 0x7f14009f;

  public static int gallery = 0x7f1400a0;

  /**
   * gcm_defaultSenderId and the google_ fields after it hold int identifiers, 0x7f1400a1 and
   * 0x7f1400a5 to 0x7f1400a8, not the values their names describe.
   */
  public static int gcm_defaultSenderId = 0x7f1400a1;

  public static int geofence_plan_expired = 0x7f1400a2;

  public static int get_score = 0x7f1400a3;

  public static int go_premium = 0x7f1400a4;

  public static int google_api_key = 0x7f1400a5;

  public static int google_app_id = 0x7f1400a6;

  public static int google_crash_reporting_api_key = 0x7f1400a7;

  public static int google_storage_bucket = 0x7f1400a8;

  /**
   * The language names here, such as gujarati, hindi and arabic, also exist in R$id with other
   * values; gujarati is 0x7f0a0193 there.
   */
  public static int gujarati = 0x7f1400a9;

  public static int hello = 0x7f1400aa;

  public static int hello_blank_fragment = 0x7f1400ab;

  public static int help = 0x7f1400ac;

  /**
   * high, low and medium exist in R$color and R$id as well. Here they are 0x7f1400ae, 0x7f1400c2
   * and 0x7f140102.
   */
  public static int high = 0x7f1400ae;

  public static int hindi = 0x7f1400af;

  public static int holiday = 0x7f1400b0;

  /**
   * R$id.home holds 0x7f0a01a0, a different value under the same name.
   */
  public static int home = 0x7f1400b1;

  public static int in_location = 0x7f1400b3;

  public static int in_time = 0x7f1400b4;

  public static int kannada = 0x7f1400b6;

  public static int language = 0x7f1400b7;

  public static int last_name = 0x7f1400b8;

  public static int last_name_star = 0x7f1400b9;

  public static int late = 0x7f1400ba;

  public static int leave = 0x7f1400bb;

  public static int leave_application = 0x7f1400bc;

  public static int leave_apply = 0x7f1400bd;

  public static int leave_confirmation = 0x7f1400be;

  public static int location_not_found = 0x7f1400bf;

  public static int login = 0x7f1400c0;

  public static int logout = 0x7f1400c1;

  public static int low = 0x7f1400c2;

  public static int malayalam = 0x7f1400d3;

  public static int manage = 0x7f1400d4;

  /**
   * manage_recurring, recuring, recurring_task and select_recuring are four separate fields. No
   * field here is named recurring alone, so a reference to that name does not compile.
   */
  public static int manage_recurring = 0x7f1400d5;

  public static int marathi = 0x7f1400e9;

  public static int mark_in_for = 0x7f1400ea;

  public static int mark_in_for_punch_out = 0x7f1400eb;

  public static int medium = 0x7f140102;

  public static int member_leaves = 0x7f140103;

  public static int my_account = 0x7f140142;

  public static int my_attendance = 0x7f140143;

  public static int my_attendance_request = 0x7f140144;

  public static int my_items = 0x7f140145;

  public static int my_leaves = 0x7f140146;

  public static int my_profile = 0x7f140147;

  public static int my_project = 0x7f140148;

  public static int my_task = 0x7f140149;

  public static int name = 0x7f14014a;

  public static int never = 0x7f14014d;

  public static int next = 0x7f14014e;

  public static int no = 0x7f14014f;

  public static int no_internet_found = 0x7f140150;

  public static int no_items_yet = 0x7f140151;

  public static int no_record_found = 0x7f140152;

  public static int not_able_to_get_value = 0x7f140153;

  public static int not_under_location = 0x7f140154;

  public static int notification = 0x7f140155;

  public static int ocation = 0x7f140156;

  public static int ok = 0x7f140157;

  public static int oops = 0x7f140158;

  public static int open = 0x7f140159;

  public static int out_location = 0x7f14015a;

  public static int out_time = 0x7f14015b;

  public static int p_l = 0x7f14015c;

  public static int password = 0x7f14015d;

  public static int password_greater_than_star = 0x7f14015e;

  public static int password_not_match_star = 0x7f14015f;

  public static int password_star = 0x7f140160;

  public static int performance_score = 0x7f140166;

  /**
   * permission_denied and permission_granted form one pair of separate fields, and storage_denied
   * and storage_granted form another.
   */
  public static int permission_denied = 0x7f140167;

  public static int permission_granted = 0x7f140168;

  public static int phone = 0x7f140169;

  public static int phone_no = 0x7f14016a;

  public static int phone_star = 0x7f14016b;

  public static int pie_chart = 0x7f14016c;

  public static int please_agree_term_conditions = 0x7f14016d;

  public static int please_connect_to_internet = 0x7f14016e;

  public static int please_enter_bucket_name = 0x7f14016f;

  /**
   * please_enter_email (0x7f140170) and please_enter_email_star (0x7f140171) are distinct, as are
   * the plain and _star forms of the password and last name prompts.
   */
  public static int please_enter_email = 0x7f140170;

  public static int please_enter_email_star = 0x7f140171;

  public static int please_enter_first_name = 0x7f140172;

  public static int please_enter_last_name = 0x7f140173;

  public static int please_enter_last_name_star = 0x7f140174;

  public static int please_enter_name_star = 0x7f140175;

  public static int please_enter_password = 0x7f140176;

  public static int please_enter_password_star = 0x7f140177;

  public static int please_enter_phone_number = 0x7f140178;

  public static int please_enter_phone_star = 0x7f140179;

  public static int please_enter_task_name = 0x7f14017a;

  public static int please_enter_valid_email_phone = 0x7f14017b;

  public static int please_enter_valid_email_star = 0x7f14017c;

  /**
   * please_select_assign_to and please_select_assign_to_first are separate (0x7f14017d and
   * 0x7f14017e), as are please_select_due_date and please_select_due_date_first.
   */
  public static int please_select_assign_to = 0x7f14017d;

  public static int please_select_assign_to_first = 0x7f14017e;

  public static int please_select_attendance = 0x7f14017f;

  public static int please_select_bucket = 0x7f140180;

  public static int please_select_description = 0x7f140181;

  public static int please_select_due_date = 0x7f140182;

  public static int please_select_due_date_first = 0x7f140183;

  public static int please_select_due_time = 0x7f140184;

  public static int please_select_priority = 0x7f140185;

  public static int please_select_role = 0x7f140186;

  public static int premium_version = 0x7f140187;

  public static int present = 0x7f140188;

  public static int preview_not_available = 0x7f140189;

  public static int priority = 0x7f14018a;

  public static int project_id = 0x7f14018b;

  public static int provide_reason_for_approval = 0x7f14018c;

  public static int punch_in = 0x7f14018d;

  public static int punch_out = 0x7f14018e;

  public static int random = 0x7f14018f;

  public static int reason_for_leave = 0x7f140190;

  public static int recording_limit_completed = 0x7f140191;

  public static int recording_playing = 0x7f140192;

  public static int recording_stop = 0x7f140193;

  public static int recuring = 0x7f140194;

  public static int recurring_task = 0x7f140195;

  public static int register = 0x7f140196;

  public static int reject = 0x7f140197;

  public static int reject_reason = 0x7f140198;

  public static int remark = 0x7f140199;

  public static int reopen = 0x7f14019a;

  public static int request_a_demo = 0x7f14019b;

  public static int request_demo = 0x7f14019c;

  public static int request_to = 0x7f14019d;

  public static int saturday = 0x7f14019e;

  public static int save = 0x7f14019f;

  public static int score = 0x7f1401a0;

  public static int script_technology = 0x7f1401a1;

  public static int search = 0x7f1401a2;

  public static int search_assign_to = 0x7f1401a3;

  public static int search_attendance = 0x7f1401a4;

  public static int search_bucket = 0x7f1401a5;

  public static int second_half_absent = 0x7f1401aa;

  public static int select_attachment = 0x7f1401ab;

  public static int select_bucket = 0x7f1401ac;

  public static int select_country_code = 0x7f1401ad;

  public static int select_employee = 0x7f1401ae;

  public static int select_from_date = 0x7f1401af;

  public static int select_manager_for_approval = 0x7f1401b0;

  public static int select_reason = 0x7f1401b1;

  public static int select_recuring = 0x7f1401b2;

  public static int select_role = 0x7f1401b3;

  public static int select_tag = 0x7f1401b4;

  public static int select_task_type = 0x7f1401b5;

  public static int select_time_greater_to_current_time = 0x7f1401b6;

  public static int select_to_date = 0x7f1401b7;

  public static int show_all_task = 0x7f1401b8;

  public static int sign_in = 0x7f1401bb;

  public static int sign_up = 0x7f1401bc;

  public static int sort_by = 0x7f1401bd;

  /**
   * Shares its name with R$id.status, which holds 0x7f0a0378.
   */
  public static int status = 0x7f1401be;

  public static int still_have_problem = 0x7f1401c0;

  public static int storage_denied = 0x7f1401c1;

  public static int storage_granted = 0x7f1401c2;

  public static int submit = 0x7f1401c3;

  public static int sunday = 0x7f1401c4;

  public static int sure_want_to_reject_leave = 0x7f1401c5;

  public static int tamil = 0x7f1401c6;

  public static int task = 0x7f1401c7;

  public static int task_already_closed = 0x7f1401c8;

  public static int task_detail = 0x7f1401c9;

  public static int task_history = 0x7f1401ca;

  public static int task_name = 0x7f1401cb;

  public static int task_tracker_moblie_app = 0x7f1401cc;

  public static int task_type = 0x7f1401cd;

  public static int team_attendance_request = 0x7f1401ce;

  public static int team_leaves = 0x7f1401cf;

  /**
   * team_member (0x7f1401d0) and team_members (0x7f1401d1) differ by one letter and in value.
   */
  public static int team_member = 0x7f1401d0;

  public static int team_members = 0x7f1401d1;

  public static int telugu = 0x7f1401d2;

  public static int term = 0x7f1401d3;

  public static int time = 0x7f1401d4;

  /**
   * time and time_num are separate fields, 0x7f1401d4 and 0x7f1401d5, while R$id.time is
   * 0x7f0a03c0.
   */
  public static int time_num = 0x7f1401d5;

  public static int time_sheet_for_team_member = 0x7f1401d6;

  public static int timesheet = 0x7f1401d7;

  public static int to_continue_to = 0x7f1401d8;

  public static int to_date = 0x7f1401d9;

  public static int today = 0x7f1401da;

  public static int todo = 0x7f1401db;

  public static int total_score = 0x7f1401dc;

  /**
   * R$id.try_again holds 0x7f0a03e3 under the same name.
   */
  public static int try_again = 0x7f1401dd;

  public static int type_to_search_bucket = 0x7f1401de;

  public static int type_to_search_manager = 0x7f1401df;

  /**
   * update and update_task are separate here, and R$id.update is another value, 0x7f0a03f1.
   */
  public static int update = 0x7f1401e0;

  public static int update_task = 0x7f1401e1;

  public static int updated_by = 0x7f1401e2;

  public static int updated_on = 0x7f1401e3;

  public static int upgrade = 0x7f1401e4;

  public static int upgrade_to_task_tracker_suite = 0x7f1401e5;

  public static int upload = 0x7f1401e6;

  public static int version = 0x7f1401e7;

  public static int view_attachment = 0x7f1401e8;

  public static int voice_note = 0x7f1401e9;

  public static int wait_getting_response = 0x7f1401ea;

  public static int web_demo = 0x7f1401eb;

  public static int web_manual = 0x7f1401ec;

  public static int weekly = 0x7f1401ed;

  public static int welcome = 0x7f1401ee;

  public static int whatsapp_not_installed = 0x7f1401ef;

  public static int work_email = 0x7f1401f0;

  public static int write_here = 0x7f1401f1;

  public static int yes = 0x7f1401f2;

  public static int you_can_tag_only_two_members = 0x7f1401f3;

  public static int your_location = 0x7f1401f4;

  /**
   * Holds 0x7f1401f5, not the number 0. The name says nothing about the stored int.
   */
  public static int zero = 0x7f1401f5;

  /**
   * Private on a final class, so other code can neither instantiate nor subclass it, and reads the
   * fields through the class name.
   */
  private R$string() {}
}
