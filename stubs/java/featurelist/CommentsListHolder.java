package featurelist;

import android.widget.BaseAdapter;

/** Stand-in for the feature-request SDK's comments list presenter (not served by a registry): the adapter it fills. */
public class CommentsListHolder implements ActivateErrorListener {
    public BaseAdapter adapter;
}
