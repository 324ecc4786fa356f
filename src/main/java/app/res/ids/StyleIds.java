/*
 * Holds style resource identifiers as static int fields for notification text appearances,
 * notification action widgets and the coordinator layout widget. The fields are not final, so
 * reads are not inlined as constants.
 */
package app.res.ids;

public abstract class StyleIds {
    public static int TextAppearance_Compat_Notification = 2132017660;
    public static int TextAppearance_Compat_Notification_Info = 2132017661;
    public static int TextAppearance_Compat_Notification_Line2 = 2132017663;
    public static int TextAppearance_Compat_Notification_Time = 2132017666;
    public static int TextAppearance_Compat_Notification_Title = 2132017668;
    public static int Widget_Compat_NotificationActionContainer = 2132018032;
    public static int Widget_Compat_NotificationActionText = 2132018033;
    public static int Widget_Support_CoordinatorLayout = 2132018344;
}
