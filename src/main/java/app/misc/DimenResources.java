/*
 * Holds one reassignable static int under a menu icon size name.
 */
package app.misc;

public abstract class DimenResources {
    public static int menu_icon_size = 2131166563;
}
