/*
 * Builds a dialog that lists option titles, with a Cancel button, and reports the tapped row's
 * index. Colours and outside-touch behaviour are set by chained calls before show. The dialog is
 * created and shown only inside show. The no-op setters return this so call chains still compile.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.dialogs.ImageOptionListener;

/**
 * Option sheet: lists the given titles in a dialog with a Cancel button and hands the picked
 * index to an ImageOptionListener. Callers spell the same setters in several ways; those hand on.
 */
public final class ActionSheetBuilder {
    private final Context context;
    private final List<String> options;
    private boolean cancelOnTouchOutside;
    /**
     * Null means not set: the theme's text colour stays. The same holds for cancelColor.
     */
    private Integer itemColor;
    private Integer cancelColor;

    public ActionSheetBuilder(Context context, List<String> options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Defaults to false, so unless this is called only Cancel or Back closes the sheet.
     */
    public ActionSheetBuilder setCanceledOnTouchOutside() {
        cancelOnTouchOutside = true;
        return this;
    }

    public ActionSheetBuilder setDismissOnTouch() { return setCanceledOnTouchOutside(); }

    /**
     * No-op kept for chaining; the dialog's own cancelable default applies.
     */
    public ActionSheetBuilder setCancelable() { return this; }

    public ActionSheetBuilder configure() { return this; }

    public ActionSheetBuilder style() { return this; }

    public ActionSheetBuilder init() { return this; }

    public ActionSheetBuilder setTheme() { return this; }

    public ActionSheetBuilder setStyle() { return this; }

    public ActionSheetBuilder setTextColor(int color) {
        itemColor = color;
        return this;
    }

    public ActionSheetBuilder itemColor(int color) { return setTextColor(color); }

    public ActionSheetBuilder setItemColor(int color) { return setTextColor(color); }

    public ActionSheetBuilder setSecondaryColor(int color) { return setTextColor(color); }

    public ActionSheetBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public ActionSheetBuilder cancelColor(int color) { return setCancelColor(color); }

    public ActionSheetBuilder setPrimaryColor(int color) { return setCancelColor(color); }

    /** The sheet has no title or divider to colour. */
    public ActionSheetBuilder setDividerColor(int color) { return this; }

    public ActionSheetBuilder headerColor(int color) { return this; }

    public ActionSheetBuilder setTitleColor(int color) { return this; }

    /**
     * Each call builds and shows a new dialog, so calling it twice gives two sheets.
     */
    public void show(final ImageOptionListener listener) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1's root is a TextView, so this cast holds. The view is
                // recoloured on every bind, including recycled ones.
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (itemColor != null) {
                    view.setTextColor(itemColor);
                }
                return view;
            }
        };
        // A tapped row passes its index in options to the listener, and the dialog then closes.
        // Cancel has no listener, so it only dismisses.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setAdapter(adapter, (d, which) -> listener.onOptionSelected(which))
                .setNegativeButton("Cancel", null)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        // getButton returns the button only after show, which is why the colour is applied here
        // and not before.
        if (cancelColor != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }

    /**
     * Both methods show the sheet at once rather than only storing the listener.
     */
    public void setOptionListener(ImageOptionListener listener) { show(listener); }

    public void setOnItemClickListener(ImageOptionListener listener) { show(listener); }
}
