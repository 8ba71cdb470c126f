package app.adapter2;

import android.content.Context;

import java.util.ArrayList;

import app.model2.ServiceDetails;
import m4.ItemClickListener;

/**
 * The "plain text" section of a product detail list.
 */
public final class PlainTextAdapter extends DetailRowAdapter {
    public PlainTextAdapter(Context context, ArrayList<ServiceDetails> items, ItemClickListener listener) {
        super(context, items, listener, false, null);
    }
}
