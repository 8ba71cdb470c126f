/*
 * Configures DetailRowAdapter with images on. Its cover argument becomes the fallback image for
 * rows that have no label of their own.
 */
package app.adapter2;

import android.content.Context;

import java.util.ArrayList;

import app.model2.ServiceDetails;
import m4.ItemClickListener;

/**
 * The "image list" section of a product detail list; cover is the section's own image.
 */
public final class ImageListAdapter extends DetailRowAdapter {
    /**
     * Note the argument order differs from the parent's constructor: cover comes second here.
     */
    public ImageListAdapter(Context context, String cover, ArrayList<ServiceDetails> items, ItemClickListener listener) {
        super(context, items, listener, true, cover);
    }
}
