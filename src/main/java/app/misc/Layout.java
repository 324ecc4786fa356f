/*
 * Maps names to resource IDs under type byte 0x0d, in the same 0x7fTTEEEE layout and non-final
 * static form as the other holder classes. Fields are in name order, with values rising from
 * 0x001c to 0x00bd.
 */
package app.misc;

public abstract class Layout {
  /**
   * Worked example: 0x7f0d001c has entry 0x001c, which is 28, and the next eleven fields take 29
   * through 39 without a gap.
   */
  public static int activity_main = 0x7f0d001c;
  public static int activity_main_content = 0x7f0d001d;
  public static int activity_main_toolbar = 0x7f0d001e;
  public static int activity_player = 0x7f0d001f;
  public static int activity_playlist = 0x7f0d0020;
  public static int activity_splash = 0x7f0d0021;
  public static int activity_tv = 0x7f0d0022;
  public static int activity_tv_ns = 0x7f0d0023;
  public static int activity_tv_player = 0x7f0d0024;
  public static int activity_tv_playlist = 0x7f0d0025;
  public static int activity_tv_splash = 0x7f0d0026;
  public static int activity_web = 0x7f0d0027;
  /**
   * Entries jump from 0x0027 to 0x0038 here, so consecutive fields need not have consecutive IDs.
   */
  public static int dialog_add_fav = 0x7f0d0038;
  public static int dialog_add_playlist = 0x7f0d0039;
  public static int dialog_choose = 0x7f0d003a;
  public static int dialog_donate = 0x7f0d003b;
  public static int dialog_links = 0x7f0d003c;
  public static int dialog_ns = 0x7f0d003d;
  public static int dialog_platform = 0x7f0d003e;
  public static int dialog_playlist = 0x7f0d003f;
  public static int dialog_telegram = 0x7f0d0040;
  public static int dialog_video_set = 0x7f0d0041;
  public static int dropdown_item = 0x7f0d0043;
  /**
   * This is not Id.exo_track_selection_view (0x7f0a0130), which has type byte 0x0a and names a
   * different entry.
   */
  public static int exo_track_selection_dialog = 0x7f0d004d;
  public static int fragment_ad = 0x7f0d004e;
  public static int fragment_category = 0x7f0d004f;
  public static int fragment_channel = 0x7f0d0050;
  public static int fragment_event = 0x7f0d0051;
  public static int fragment_fav = 0x7f0d0052;
  public static int fragment_favourites = 0x7f0d0053;
  public static int fragment_more = 0x7f0d0054;
  public static int fragment_tv_category = 0x7f0d0055;
  public static int fragment_tv_channels = 0x7f0d0056;
  public static int fragment_tv_events = 0x7f0d0057;
  public static int fragment_tv_sports = 0x7f0d0058;
  public static int fragment_update = 0x7f0d0059;
  public static int header_lay = 0x7f0d005a;
  public static int item_banner = 0x7f0d005d;
  public static int item_category = 0x7f0d005e;
  public static int item_channel = 0x7f0d005f;
  public static int item_choose_tab = 0x7f0d0060;
  public static int item_event = 0x7f0d0061;
  public static int item_link = 0x7f0d0062;
  public static int item_listview = 0x7f0d0063;
  public static int item_playlist = 0x7f0d0064;
  public static int item_sports = 0x7f0d0065;
  public static int layout_error = 0x7f0d0066;
  public static int layout_event_home = 0x7f0d0067;
  public static int layout_text_input = 0x7f0d0068;
  /**
   * Another jump, from 0x0068 to 0x00b3.
   */
  public static int player_controller = 0x7f0d00b3;
  public static int player_controller_tv = 0x7f0d00b4;
  /**
   * The Id.track_selection_dialog_* fields share this prefix but are separate type-0x0a IDs,
   * 0x7f0a02d3 through 0x7f0a02d6.
   */
  public static int track_selection_dialog = 0x7f0d00bc;
  public static int tv_top_layout = 0x7f0d00bd;
}
