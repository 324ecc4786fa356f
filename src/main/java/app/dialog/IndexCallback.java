/*
 * Receives the list position chosen in ChooseTabDialog, counted from zero.
 */
package app.dialog;

public interface IndexCallback {
    void onIndexSelected(int index);
}
