/*
 * Holds attribute resource identifiers as static int fields so code can refer to them by name. The
 * class is abstract and has no methods, so it cannot be instantiated directly.
 */
package app.res.ids;

public abstract class AttrIds {
    /**
     * The fields are not final, so they are not compile-time constants. Each read loads the
     * current value rather than an inlined number.
     */
    public static int alpha = 2130968624;
    public static int coordinatorLayoutStyle = 2130968918;
    public static int font = 2130969112;
    public static int fontProviderAuthority = 2130969114;
    public static int fontProviderCerts = 2130969115;
    public static int fontProviderFetchStrategy = 2130969117;
    public static int fontProviderFetchTimeout = 2130969118;
    public static int fontProviderPackage = 2130969119;
    public static int fontProviderQuery = 2130969120;
    public static int fontStyle = 2130969122;
    public static int fontVariationSettings = 2130969123;
    public static int fontWeight = 2130969124;
    public static int keylines = 2130969233;
    public static int layout_anchor = 2130969245;
    public static int layout_anchorGravity = 2130969246;
    public static int layout_behavior = 2130969247;
    public static int layout_dodgeInsetEdges = 2130969296;
    public static int layout_insetEdge = 2130969306;
    public static int layout_keyline = 2130969307;
    public static int statusBarBackground = 2130969679;
    public static int ttcIndex = 2130969885;
}
