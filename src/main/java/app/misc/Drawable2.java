/*
 * Maps names to Android resource IDs in the 0xPPTTEEEE layout of the resource table: PP is 0x7f
 * for the app's own package, TT is the resource type and EEEE is the entry index within that type.
 * Every field here carries type byte 0x08, so these IDs resolve only through APIs that expect that
 * one type. The class is abstract and has nothing but static fields, so callers read the fields
 * directly without an instance.
 */
package app.misc;

/**
 * The fields are not final, so none is a compile-time constant: none can be a switch case label,
 * and an assignment anywhere changes the value every later reader gets.
 */
public abstract class Drawable2 {
  /**
   * Fields run in name order and their values rise with them, from entry 0x0077 here to 0x01fa at
   * the end.
   */
  public static int ad_selected_bg = 0x7f080077;
  /**
   * Worked example: 0x7f080078 splits into package 0x7f, type 0x08 and entry 0x0078, which is 120,
   * one past ad_selected_bg's 119.
   */
  public static int add_24px = 0x7f080078;
  public static int all = 0x7f080079;
  /**
   * The entry jumps from 0x79 to 0x7c, so indices are not contiguous and a neighbour's ID cannot
   * be found by adding one.
   */
  public static int badge_circle_background = 0x7f08007c;
  public static int bottom_nav_item_background = 0x7f08007d;
  public static int bottom_nav_item_selected = 0x7f08007e;
  public static int cast_24px = 0x7f080087;
  public static int categories = 0x7f080088;
  public static int check_24px = 0x7f080089;
  public static int circular_bg = 0x7f08008a;
  public static int circular_bg_white = 0x7f08008b;
  public static int close_24px = 0x7f08008c;
  public static int content_copy_24 = 0x7f0800a0;
  public static int copyright_24px = 0x7f0800a1;
  public static int delete_24px = 0x7f0800a2;
  public static int dialog_playlist_bg = 0x7f0800a8;
  /**
   * Id.discord has the same name but the value 0x7f0a00d6, with type byte 0x0a, so the two are not
   * interchangeable.
   */
  public static int discord = 0x7f0800a9;
  public static int donate = 0x7f0800aa;
  public static int edit_24px = 0x7f0800ab;
  public static int event_text_back = 0x7f0800ac;
  public static int exit_to_app_24px = 0x7f0800ad;
  public static int exo_icon_fastforward = 0x7f0800c1;
  /**
   * These differ from Id.exo_pause (0x7f0a011c) and Id.exo_play (0x7f0a011d), which carry type
   * byte 0x0a.
   */
  public static int exo_icon_pause = 0x7f0800c5;
  public static int exo_icon_play = 0x7f0800c6;
  public static int exo_icon_rewind = 0x7f0800cb;
  public static int favorite = 0x7f0800fd;
  public static int favorite_full_white = 0x7f0800fe;
  public static int format_list_bulleted_24px = 0x7f080103;
  public static int full_logo = 0x7f080104;
  public static int ic_all = 0x7f080107;
  public static int ic_back = 0x7f080109;
  public static int ic_baseline_cast_connected_400 = 0x7f08010a;
  public static int ic_brightness_full = 0x7f08010b;
  public static int ic_brightness_low = 0x7f08010c;
  public static int ic_brightness_medium = 0x7f08010d;
  public static int ic_cookie = 0x7f080116;
  public static int ic_dashboard = 0x7f080117;
  public static int ic_dissatisfied = 0x7f080118;
  public static int ic_drm = 0x7f080119;
  public static int ic_drm_type = 0x7f08011a;
  public static int ic_email = 0x7f08011b;
  public static int ic_fav = 0x7f08011c;
  public static int ic_forward = 0x7f08011d;
  public static int ic_hls = 0x7f08011e;
  public static int ic_launcher_background = 0x7f080120;
  public static int ic_launcher_foreground = 0x7f080121;
  public static int ic_link = 0x7f080122;
  public static int ic_lock = 0x7f080123;
  public static int ic_origin = 0x7f08012b;
  public static int ic_referer = 0x7f08012c;
  public static int ic_rewind = 0x7f08012d;
  public static int ic_settings = 0x7f08012f;
  public static int ic_stat_notification_icon_black = 0x7f080130;
  public static int ic_telegram = 0x7f080131;
  public static int ic_ua = 0x7f080132;
  public static int ic_unlock = 0x7f080133;
  public static int ic_whatsapp = 0x7f080134;
  /**
   * Shares its name with Id.icon (0x7f0a0165); passing one where the other is expected breaks the
   * lookup because the type bytes differ.
   */
  public static int icon = 0x7f080135;
  public static int indicator_background = 0x7f080137;
  public static int language_24px = 0x7f080138;
  public static int link_24px = 0x7f080139;
  public static int link_stroke_red = 0x7f08013a;
  public static int links_bg = 0x7f08013b;
  public static int links_bg_for_tv = 0x7f08013c;
  public static int links_bg_potrait = 0x7f08013d;
  public static int links_bg_stroke = 0x7f08013e;
  /**
   * StringResources.live_events is 0x7f1300ab, a different ID under type byte 0x13.
   */
  public static int live_events = 0x7f08013f;
  public static int media_link_24px = 0x7f0801a0;
  public static int menu_24px = 0x7f0801a2;
  public static int mode_crop = 0x7f0801a3;
  public static int mode_fill = 0x7f0801a4;
  public static int mode_fit = 0x7f0801a5;
  public static int nav_item_bg = 0x7f0801cb;
  public static int notifications_24px = 0x7f0801d9;
  public static int open_in_new_24px = 0x7f0801db;
  public static int oval_divider = 0x7f0801dc;
  public static int pause_circle_24px = 0x7f0801dd;
  public static int pip_mode = 0x7f0801de;
  public static int play_circle_24px = 0x7f0801df;
  public static int playlist_add_24px = 0x7f0801e0;
  public static int playlist_play_24px = 0x7f0801e1;
  public static int refresh_24px = 0x7f0801e2;
  public static int resize_24px = 0x7f0801e3;
  public static int ripple_gradient_bg = 0x7f0801e4;
  public static int round_button = 0x7f0801e5;
  public static int rounded_dialog_bg = 0x7f0801e6;
  public static int search_24px = 0x7f0801e7;
  public static int selected_bg = 0x7f0801e8;
  public static int selected_white_border = 0x7f0801e9;
  public static int share_24px = 0x7f0801ea;
  public static int soccer = 0x7f0801eb;
  public static int sports_cricket_24px = 0x7f0801ec;
  public static int sports_soccer_24px = 0x7f0801ed;
  public static int telegram = 0x7f0801ee;
  public static int text_input_stroke_color = 0x7f0801f0;
  public static int top_match_bg = 0x7f0801f3;
  public static int transition_background_drawable_home = 0x7f0801f4;
  public static int tv_button_bg = 0x7f0801f5;
  public static int upload_file_24px = 0x7f0801f6;
  public static int video_library_24px = 0x7f0801f7;
  public static int volume_off_24px = 0x7f0801f8;
  public static int volume_up_24px = 0x7f0801f9;
  public static int vpn_key_24px = 0x7f0801fa;
}
