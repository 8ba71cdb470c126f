/*
 * Callback that reports only the index of the entry picked in the sheet.
 */
package app.dialogs;

/** Receives the index of the entry picked in an ActionSheetBuilder sheet. */
public interface ImageOptionListener {
    void onOptionSelected(int which);
}
