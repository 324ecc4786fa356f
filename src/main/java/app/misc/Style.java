/*
 * Resource IDs under type byte 0x14 in non-final static fields, in name order, with values rising
 * from entry 2 to entry 1191.
 */
package app.misc;

public abstract class Style {
  public static int AlertDialogBodyText = 0x7f140002;
  public static int AlertDialogButton = 0x7f140003;
  public static int AlertDialogTitleText = 0x7f140004;
  public static int AppTheme = 0x7f14000e;
  public static int AppThemeNoActionBarTitle = 0x7f14000f;
  /**
   * AppearanceFoundation_Tiny follows AppThemeNoActionBarTitle because the order compares
   * character codes, and uppercase T (0x54) precedes lowercase e (0x65).
   */
  public static int AppearanceFoundation_Tiny = 0x7f140010;
  public static int Base_AppTheme = 0x7f140016;
  public static int BottomNavText = 0x7f140126;
  public static int BottomSheet = 0x7f140127;
  public static int BottomSheetDialog = 0x7f140128;
  public static int CircleShape = 0x7f14012c;
  public static int CustomChipStyle = 0x7f14012d;
  public static int CustomEditText = 0x7f14012e;
  public static int CustomTextInputLayout = 0x7f14012f;
  public static int DialogBodyStyle = 0x7f140130;
  public static int DialogTitleStyle = 0x7f140131;
  public static int DropdownMenuStyle = 0x7f140132;
  /**
   * Entries jump from 0x0132 to 0x0153 here, so IDs cannot be inferred from their neighbours.
   */
  public static int FullScreenBottomSheetDialog = 0x7f140153;
  public static int FullScreenBottomSheetStyle = 0x7f140154;
  public static int ListItemAppearance = 0x7f140155;
  public static int MyAlertDialogTheme = 0x7f14016a;
  public static int MyMaterialDialogTheme = 0x7f14016b;
  public static int MyTvAlertDialogTheme = 0x7f14016c;
  public static int RoundedShape = 0x7f14017b;
  public static int TabTextStyle = 0x7f1401cb;
  public static int ThemeTvDialog = 0x7f140324;
  public static int TrackSelectionDialogThemeOverlay = 0x7f140325;
  public static int TvTheme = 0x7f140326;
  /**
   * 0x04a6 and 0x04a7 are entries 1190 and 1191, the two highest in this list.
   */
  public static int Widget_Slopes_TextInputEditText = 0x7f1404a6;
  public static int Widget_Slopes_TextInputLayout_Form = 0x7f1404a7;
}
