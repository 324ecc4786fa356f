/*
 * Holds int identifiers under color names, in public static fields. None of the fields is final,
 * so any code can reassign a value at runtime and later reads see the new value. Blank lines split
 * the fields into four groups: app and toolbar colors, basic named colors, grays with other widget
 * colors, and a last mixed group.
 */
package app.misc;

/**
 * Declared abstract and has only static members, so it is read through the class name and never
 * instantiated.
 */
public abstract class ColorResources {
    /**
     * A plain static int, not a compile-time constant, so switch labels cannot use it.
     */
    public static int app_color = 2131099677;
    public static int toolbar_color = 2131100469;
    public static int dark = 2131099715;

    public static int white = 2131100473;
    public static int charcoal = 2131099700;
    public static int black = 2131099683;
    public static int red = 2131100453;

    public static int gull_gray = 2131099778;
    public static int gray_95 = 2131099777;
    public static int gray_77 = 2131099776;
    public static int gray_60 = 2131099775;
    public static int gray_40 = 2131099774;
    public static int gray_10 = 2131099773;
    public static int foreground = 2131099769;
    public static int white_smoke = 2131100474;
    public static int full_black = 2131099772;
    public static int indicatorBackgroundColor = 2131099782;
    public static int light_white = 2131099785;
    public static int bottom_nav_item_color = 2131099685;
    public static int stroke_color = 2131100461;
    public static int stroke_text_field = 2131100462;
    public static int chip_background_selector = 2131099702;
    public static int chip_text_color_selector = 2131099703;
    public static int jet_black = 2131099783;
    public static int event_background = 2131099760;
    public static int ic_launcher_background = 2131099781;

    public static int black_90 = 2131099684;
    public static int nav_checked = 2131100441;
    public static int aresnic = 2131099678;
    public static int sandstrom = 2131100456;
    public static int midnight_blue = 2131100385;
    public static int charcoal_black = 2131099701;
    public static int launcher_color = 2131099784;
    public static int tv_focused_color = 2131100472;
}
