package app.asset;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.graphql.payload.CommentItem;
import app.graphql.payload.ContentItem;
import app.graphql.payload.TimelineItem;

/** Stand-in for the feature-request SDK's timeline adapter (not served by a registry): a comment shows its writer and text, a status change its new status. */
public final class CommentsAdapter extends BaseAdapter {
    public final ArrayList<TimelineItem> items;
    public final FeatureDetailsFragment fragment;

    public CommentsAdapter(ArrayList<TimelineItem> items, FeatureDetailsFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TimelineItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_fr_timeline_item, parent, false);
        }
        TextView authorView = convertView.findViewById(R.id.ib_fr_timeline_item_author);
        TextView textView = convertView.findViewById(R.id.ib_fr_timeline_item_text);
        TimelineItem item = getItem(position);
        if (item instanceof CommentItem) {
            authorView.setText(((CommentItem) item).commenterName);
            textView.setText(((CommentItem) item).body);
        } else {
            authorView.setText(null);
            textView.setText(String.valueOf(((ContentItem) item).status));
        }
        return convertView;
    }
}
