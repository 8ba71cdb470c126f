package b;

import android.content.Context;
import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Stand-in for an unidentified action-sheet dialog library (not served by a registry): a list of
 * options with a cancel button. h() = cancelable, d() = cancel on touch outside, f/g/e = title,
 * item and cancel colours, a(listener) = show, reporting the chosen position.
 */
public final class a_2 {
    private final Context context;
    private final List<String> options;
    private boolean cancelable;
    private boolean cancelOnTouchOutside;
    private int itemColor = Color.BLACK;
    private int cancelColor = Color.BLACK;

    public a_2(Context context, List<String> options) {
        this.context = context;
        this.options = options;
    }

    public a_2 h() {
        cancelable = true;
        return this;
    }

    public a_2 d() {
        cancelOnTouchOutside = true;
        return this;
    }

    public a_2 f(int titleColor) {
        return this;
    }

    public a_2 g(int color) {
        itemColor = color;
        return this;
    }

    public a_2 e(int color) {
        cancelColor = color;
        return this;
    }

    public AlertDialog a(c.a_2 listener) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, options) {
            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(itemColor);
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setAdapter(adapter, (d, which) -> listener.a(which))
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
        return dialog;
    }
}
