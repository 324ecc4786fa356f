/*
 * Twenty-five IDs. all and live_events share names with Drawable2 fields but carry different
 * values: 0x7f13001b against 0x7f080079, and 0x7f1300ab against 0x7f08013f.
 */
package app.misc;

/**
 * String resource IDs, type byte 0x13.
 */
public abstract class StringResources {
  public static int all = 0x7f13001b;
  public static int all_match = 0x7f13001c;
  public static int app_name = 0x7f13001e;
  public static int close_drawer = 0x7f130031;
  public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130032;
  public static int compelete = 0x7f130045;
  public static int demo_date_time = 0x7f130047;
  public static int exo_track_selection_title_audio = 0x7f130088;
  public static int exo_track_selection_title_text = 0x7f130089;
  public static int exo_track_selection_title_video = 0x7f13008a;
  /**
   * gcm_defaultSenderId and the google_* fields below hold resource IDs, not the text behind them;
   * the text comes only from resolving the ID through the resources.
   */
  public static int gcm_defaultSenderId = 0x7f1300a2;
  public static int google_api_key = 0x7f1300a3;
  public static int google_app_id = 0x7f1300a4;
  public static int google_crash_reporting_api_key = 0x7f1300a5;
  public static int google_storage_bucket = 0x7f1300a6;
  public static int live = 0x7f1300aa;
  public static int live_events = 0x7f1300ab;
  public static int open_drawer = 0x7f130116;
  public static int project_id = 0x7f13011c;
  /**
   * Entry 0x0123 is 291 in decimal, and the list ends at 0x0129, which is 297.
   */
  public static int start_in_1_day = 0x7f130123;
  public static int team_a = 0x7f130125;
  public static int team_b = 0x7f130126;
  public static int today = 0x7f130127;
  public static int tomorrow = 0x7f130128;
  public static int track_selection_title = 0x7f130129;
}
