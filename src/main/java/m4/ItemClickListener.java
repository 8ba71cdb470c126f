/*
 * Callback that passes a nested detail list and the position tapped in it.
 */
package m4;

import java.util.ArrayList;

import app.model2.ServiceDetails;

/**
 * Tap on an entry of a nested product-detail list.
 */
public interface ItemClickListener {
    void onSelect(ArrayList<ServiceDetails> items, int position);
}
