/*
 * Four resource IDs under type byte 0x0f, entries 0 through 3, non-final.
 */
package app.misc;

public abstract class Menu2 {
  public static int menu_bottom_nav = 0x7f0f0000;
  public static int menu_buttons = 0x7f0f0001;
  public static int menu_nav = 0x7f0f0002;
  public static int menu_playlist = 0x7f0f0003;
}
