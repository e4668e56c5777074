package lanvevio.TaskTracker;

/**
 * Holds style names as int identifiers in a final class that cannot be instantiated. Every value
 * begins with 0x7f15, and since no field is final, each read goes to the field at run time. Names
 * with underscores are ordinary separate fields: AppTheme is 0x7f15000e and AppTheme_AppBarOverlay
 * is 0x7f15000f, with no link between them in this class.
 */
public final class R$style {
  public static int AppBottomSheetDialogTheme = 0x7f15000c;

  public static int AppModalStyle = 0x7f15000d;

  public static int AppTheme = 0x7f15000e;

  public static int AppTheme_AppBarOverlay = 0x7f15000f;

  public static int AppTheme_PopupOverlay = 0x7f150010;

  public static int CircularDeterminateProgressBar = 0x7f150128;

  public static int CustomProgressBar = 0x7f150129;

  public static int DatePickerButtonStyle = 0x7f15012e;

  public static int MyCheckBox = 0x7f150151;

  public static int MyDrawerArrowToggle = 0x7f150152;

  public static int MyEditText = 0x7f150153;

  /**
   * Distinct from MySpinnerDatePickerStyle on the next field: 0x7f150154 here against 0x7f150155.
   */
  public static int MySpinnerDatePicker = 0x7f150154;

  public static int MySpinnerDatePickerStyle = 0x7f150155;

  public static int NewFontStyle = 0x7f150156;

  public static int RadioButtonStyle = 0x7f150165;

  public static int ShapeAppearanceOverlay_App_CornerSize50Percent = 0x7f1501a9;

  public static int TextAppearance_AppTheme_TextInputLayout_HintTextAlt = 0x7f1501ed;

  public static int TextViewThemeSquare = 0x7f15023b;

  public static int Theme_TaskTracker = 0x7f1502a6;

  public static int TimePickerTheme = 0x7f150319;

  public static int Widget_AppTheme_TextInputLayoutList = 0x7f150363;

  public static int bottom_navigation_textappreance = 0x7f15049b;

  public static int menu_item_font = 0x7f15049e;

  public static int roundedImageViewRounded = 0x7f15049f;

  public static int spinner_style = 0x7f1504a0;

  private R$style() {}
}
