/*
 * Maps names to resource IDs under type byte 0x0a, using the same 0x7fTTEEEE layout as the other
 * holder classes, with non-final fields that are read statically. Fields are in name order,
 * compared by character code, and their values rise with them from entry 0x0049 to 0x0303. A name
 * that also appears in another holder class does not share its value there, because the type byte
 * differs, so the holder class as well as the field name picks the ID.
 */
package app.misc;

public abstract class Id {
  /**
   * Worked example: 0x7f0a0049 is entry 73, and the next two fields take 74 and 75 before the jump
   * to 0x0053.
   */
  public static int add_playlist = 0x7f0a0049;
  public static int add_playlist_from_url = 0x7f0a004a;
  public static int address = 0x7f0a004b;
  public static int anim = 0x7f0a0053;
  public static int app_bar_icon = 0x7f0a0058;
  public static int app_version_txt = 0x7f0a0059;
  public static int banner_img = 0x7f0a0063;
  public static int banner_layout = 0x7f0a0064;
  public static int banner_web = 0x7f0a0065;
  /**
   * binanceContainer precedes binance_id because uppercase C (0x43) sorts before underscore
   * (0x5f), and its value 0x006c is one below 0x006d.
   */
  public static int binanceContainer = 0x7f0a006c;
  public static int binance_id = 0x7f0a006d;
  public static int bottom_controller = 0x7f0a0070;
  public static int bottom_navigation = 0x7f0a0071;
  public static int btn_back = 0x7f0a0077;
  public static int btn_lock_unlock = 0x7f0a0078;
  public static int btn_more = 0x7f0a0079;
  public static int btn_mute = 0x7f0a007a;
  public static int btn_pip = 0x7f0a007b;
  public static int btn_settings = 0x7f0a007c;
  public static int card_view = 0x7f0a0082;
  public static int cat_image = 0x7f0a0084;
  public static int cat_name = 0x7f0a0085;
  public static int categories_fragment_container = 0x7f0a0086;
  public static int category_root = 0x7f0a0087;
  /**
   * Same ordering rule: catsSpinner (0x0088) sorts before cats_btn (0x0089).
   */
  public static int catsSpinner = 0x7f0a0088;
  public static int cats_btn = 0x7f0a0089;
  /**
   * channel_image, channel_name, channel_root and channels_fragment_container take 0x0092 to
   * 0x0095; channels sorts after channel_root because 's' (0x73) follows '_' (0x5f).
   */
  public static int channel_image = 0x7f0a0092;
  public static int channel_name = 0x7f0a0093;
  public static int channel_root = 0x7f0a0094;
  public static int channels_fragment_container = 0x7f0a0095;
  /**
   * chipAll through chipTomorrow occupy the five consecutive entries 0x0098 to 0x009c, with
   * chipGroupFilter placed second by name order.
   */
  public static int chipAll = 0x7f0a0098;
  public static int chipGroupFilter = 0x7f0a0099;
  public static int chipLive = 0x7f0a009a;
  public static int chipToday = 0x7f0a009b;
  public static int chipTomorrow = 0x7f0a009c;
  public static int choose_btn = 0x7f0a009d;
  public static int choose_sports = 0x7f0a009e;
  public static int choose_txt = 0x7f0a009f;
  public static int clear_data_btn = 0x7f0a00a2;
  public static int close_button = 0x7f0a00a7;
  public static int contact = 0x7f0a00ad;
  public static int container = 0x7f0a00ae;
  public static int content = 0x7f0a00af;
  public static int cookie = 0x7f0a00b3;
  public static int copy_address = 0x7f0a00b5;
  public static int copy_binance = 0x7f0a00b6;
  public static int copyright = 0x7f0a00b7;
  public static int delete_playlist = 0x7f0a00c5;
  public static int details = 0x7f0a00cd;
  /**
   * Drawable2.discord is 0x7f0800a9 under type byte 0x08, while this one is 0x7f0a00d6, so they
   * are not interchangeable.
   */
  public static int discord = 0x7f0a00d6;
  public static int divider1 = 0x7f0a00d8;
  /**
   * Drawable2.donate has the same name but the value 0x7f0800aa.
   */
  public static int donate = 0x7f0a00d9;
  public static int donate_btn = 0x7f0a00da;
  public static int donot_show_btn = 0x7f0a00db;
  public static int drawerLayout = 0x7f0a00e4;
  public static int drm = 0x7f0a00e5;
  public static int drm_button = 0x7f0a00e6;
  public static int edit_playlist = 0x7f0a00ed;
  /**
   * StatusStrings.error is 0x7f120000 under type byte 0x12, a different ID from this 0x7f0a00f8.
   */
  public static int error = 0x7f0a00f8;
  public static int event_card = 0x7f0a00fa;
  public static int event_logo = 0x7f0a00fb;
  public static int event_top_container = 0x7f0a00fc;
  public static int events_btn = 0x7f0a00fd;
  public static int events_fragment_container = 0x7f0a00fe;
  public static int exit = 0x7f0a00ff;
  /**
   * exo_pause and exo_play are entries 0x011c and 0x011d here; Drawable2's exo_icon_pause and
   * exo_icon_play are separate IDs under type byte 0x08.
   */
  public static int exo_pause = 0x7f0a011c;
  public static int exo_play = 0x7f0a011d;
  public static int exo_track_selection_view = 0x7f0a0130;
  public static int exo_volume = 0x7f0a0131;
  /**
   * favBtn (0x0136) comes before fav_fragment_container (0x0137) by the same character-code rule
   * as binanceContainer.
   */
  public static int favBtn = 0x7f0a0136;
  public static int fav_fragment_container = 0x7f0a0137;
  public static int favorites = 0x7f0a0138;
  public static int fragment_container = 0x7f0a0149;
  public static int fragment_container_sp = 0x7f0a014a;
  public static int fullscreen = 0x7f0a014d;
  /**
   * Same name as Drawable2.icon (0x7f080135), but the two differ in type byte and entry, so one
   * cannot stand in for the other.
   */
  public static int icon = 0x7f0a0165;
  public static int imageView = 0x7f0a016c;
  public static int join_tg_btn = 0x7f0a0176;
  public static int later_btn = 0x7f0a017a;
  public static int link_listView = 0x7f0a0184;
  public static int link_recycler_view = 0x7f0a0185;
  public static int listView = 0x7f0a0187;
  public static int list_textview = 0x7f0a0189;
  public static int live_anim = 0x7f0a018a;
  public static int loading_layout = 0x7f0a018b;
  public static int logo = 0x7f0a018c;
  public static int ly_offline = 0x7f0a018e;
  public static int main_toolbar_layout = 0x7f0a0190;
  public static int menu_btn = 0x7f0a01ac;
  public static int message_card = 0x7f0a01ae;
  public static int message_txt = 0x7f0a01af;
  public static int mobile_data_btn = 0x7f0a01b2;
  public static int msg = 0x7f0a01ba;
  public static int navigationView = 0x7f0a01d3;
  public static int navigation_categories = 0x7f0a01da;
  public static int navigation_events = 0x7f0a01db;
  public static int navigation_sports = 0x7f0a01dd;
  public static int network = 0x7f0a01de;
  public static int network_streem = 0x7f0a01df;
  public static int no_event_layout = 0x7f0a01e5;
  public static int not_available = 0x7f0a01e9;
  public static int notice = 0x7f0a01ea;
  public static int origin = 0x7f0a0200;
  public static int others_btn = 0x7f0a0201;
  public static int pick_playlist_file = 0x7f0a0210;
  public static int play = 0x7f0a0212;
  /**
   * playerLayout, playerView, player_controls, player_links_layout_btn, player_links_text_view and
   * player_view take six consecutive entries, 0x0213 to 0x0218; playerView and player_view are
   * different IDs four apart.
   */
  public static int playerLayout = 0x7f0a0213;
  public static int playerView = 0x7f0a0214;
  public static int player_controls = 0x7f0a0215;
  public static int player_links_layout_btn = 0x7f0a0216;
  public static int player_links_text_view = 0x7f0a0217;
  public static int player_view = 0x7f0a0218;
  public static int playlist_card = 0x7f0a0219;
  public static int playlist_name = 0x7f0a021a;
  public static int playlist_refresh_layout = 0x7f0a021b;
  public static int playlist_url = 0x7f0a021c;
  public static int playlists = 0x7f0a021d;
  public static int progress = 0x7f0a0222;
  public static int progress_txt = 0x7f0a0225;
  public static int qr_code = 0x7f0a0226;
  public static int radioGroup = 0x7f0a0228;
  public static int recycler_view = 0x7f0a022b;
  public static int referer = 0x7f0a022c;
  public static int refresh_btn = 0x7f0a022d;
  public static int refresh_layout = 0x7f0a022e;
  public static int resize_mode = 0x7f0a0230;
  public static int retry_btn = 0x7f0a0232;
  /**
   * search (0x0246), search_btn (0x0249), search_img (0x024e) and search_view (0x0252) are four
   * distinct IDs despite the shared prefix.
   */
  public static int search = 0x7f0a0246;
  public static int search_btn = 0x7f0a0249;
  public static int search_img = 0x7f0a024e;
  public static int search_view = 0x7f0a0252;
  public static int share = 0x7f0a0257;
  /**
   * skipButton (0x025f) and skip_btn (0x0261) are separate IDs two entries apart.
   */
  public static int skipButton = 0x7f0a025f;
  public static int skip_btn = 0x7f0a0261;
  public static int smart_tv_btn = 0x7f0a0264;
  public static int splash = 0x7f0a026e;
  public static int splash_anim_view = 0x7f0a026f;
  public static int sports_btn = 0x7f0a0272;
  public static int sports_fragment_container = 0x7f0a0273;
  public static int statusTxt = 0x7f0a0282;
  public static int sw = 0x7f0a028a;
  public static int swipeImageView = 0x7f0a028b;
  public static int swipeIndicatorContainer = 0x7f0a028c;
  public static int swipeProgressBar = 0x7f0a028d;
  public static int swipeTextView = 0x7f0a028e;
  public static int tab_layout = 0x7f0a0290;
  public static int tab_layout_container = 0x7f0a0291;
  /**
   * team1 and team2 (0x029f, 0x02a0) sort before teamAContainer because digits (0x31, 0x32)
   * precede uppercase letters.
   */
  public static int team1 = 0x7f0a029f;
  public static int team2 = 0x7f0a02a0;
  public static int teamAContainer = 0x7f0a02a1;
  public static int teamAImage = 0x7f0a02a2;
  public static int teamAName = 0x7f0a02a3;
  public static int teamBContainer = 0x7f0a02a4;
  public static int teamBImage = 0x7f0a02a5;
  public static int teamBName = 0x7f0a02a6;
  /**
   * Drawable2.telegram is 0x7f0801ee, while this one is 0x7f0a02a7.
   */
  public static int telegram = 0x7f0a02a7;
  public static int text_input_edit_text = 0x7f0a02af;
  public static int tg_btn = 0x7f0a02ba;
  public static int timeDataTxt = 0x7f0a02bc;
  public static int timer_bar_ly = 0x7f0a02bd;
  public static int title = 0x7f0a02be;
  public static int title_container = 0x7f0a02c0;
  public static int title_textView = 0x7f0a02c2;
  /**
   * toolbar through toolbar_title_layout fill six consecutive entries, 0x02c6 to 0x02cb.
   */
  public static int toolbar = 0x7f0a02c6;
  public static int toolbar_binding = 0x7f0a02c7;
  public static int toolbar_choose = 0x7f0a02c8;
  public static int toolbar_ns = 0x7f0a02c9;
  public static int toolbar_title = 0x7f0a02ca;
  public static int toolbar_title_layout = 0x7f0a02cb;
  public static int top = 0x7f0a02cc;
  public static int top_binding = 0x7f0a02ce;
  public static int top_btns = 0x7f0a02cf;
  public static int top_container = 0x7f0a02d0;
  /**
   * The four track_selection_dialog_* IDs run from 0x02d3 to 0x02d6, while
   * Layout.track_selection_dialog is 0x7f0d00bc under type byte 0x0d.
   */
  public static int track_selection_dialog_cancel_button = 0x7f0a02d3;
  public static int track_selection_dialog_ok_button = 0x7f0a02d4;
  public static int track_selection_dialog_tab_layout = 0x7f0a02d5;
  public static int track_selection_dialog_view_pager = 0x7f0a02d6;
  public static int txt_top = 0x7f0a02e2;
  public static int ua_button = 0x7f0a02e3;
  public static int update_btn = 0x7f0a02e8;
  public static int update_fragment_container = 0x7f0a02e9;
  public static int url = 0x7f0a02ea;
  public static int url_container = 0x7f0a02eb;
  public static int videoAdContainer = 0x7f0a02ef;
  public static int view = 0x7f0a02f1;
  /**
   * viewPager2 is 0x02f2, one above view at 0x02f1.
   */
  public static int viewPager2 = 0x7f0a02f2;
  public static int wa = 0x7f0a02fc;
  public static int web = 0x7f0a02fd;
  public static int web_btn = 0x7f0a02fe;
  public static int web_view = 0x7f0a02ff;
  /**
   * 0x0303 is entry 771, the highest here.
   */
  public static int wifi_setting_btn = 0x7f0a0303;
}
