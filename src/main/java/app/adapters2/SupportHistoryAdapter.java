/*
 * Shows a support request's history as rows of comment and initiator text, each with an attachment
 * link. Rows and attachments are parallel lists matched by position: row n takes its text from
 * items[n] and its link from attachments[n]. AttachmentClickListener reads the same index, writing
 * coverUrl and coverType on this adapter before it opens a viewer.
 */
package app.adapters2;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.Request_HistoryDetails_activity;

import app.model2.HistoryItem;
import app.model2.KeyValue;

import java.util.ArrayList;

public final class SupportHistoryAdapter extends RecyclerView.Adapter<SupportHistoryAdapter.HistoryViewHolder>
{
    public final Context context;
    /**
     * Written by AttachmentClickListener on each tap; holds the key of the last tapped attachment.
     */
    public String coverUrl;
    /**
     * Holds the value of the last tapped attachment; IMAGE selects the image viewer.
     */
    public String coverType;

    public final ArrayList<KeyValue> attachments;
    /**
     * The initial empty list is replaced by the constructor's argument, so the adapter shows the
     * caller's list.
     */
    public ArrayList<HistoryItem> items= new ArrayList<>();

    public SupportHistoryAdapter(Request_HistoryDetails_activity historyList, ArrayList<HistoryItem> commentList, ArrayList<KeyValue> arrayList) {
        this.context = historyList;
        this.items = commentList;
        this.attachments = arrayList;
    }

    @NonNull
    @Override
    public final HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.supportshistoryadapter, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        View attechmentPical = holder.clickhereview;

        // The literal string "null" is treated as absent and shown as empty text; a real null
        // comment throws NullPointerException.
        if(!items.get(position).comment.equals("null"))
        {
            // The comment is rendered as HTML, and the movement method makes its links tappable.
            holder.commint.setText(Html.fromHtml(items.get(position).comment));
            holder.commint.setMovementMethod(LinkMovementMethod.getInstance());

        }
        else {
            holder.commint.setText("");
        }
        // initiatedBy follows the same rule: the string "null" is shown as empty text.
        if(!items.get(position).initiatedBy.equals("null"))
        {
            holder.initiated_by.setText(items.get(position).initiatedBy);
        }
        else {
            holder.initiated_by.setText("");
        }
        // Any exception here, such as IndexOutOfBoundsException when attachments is shorter than
        // items, hides the link, and no click listener is set in this bind.
        try{
        // An empty key hides the link view, but the click listener on the attachment view is still
        // set.
        if (attachments.get(position).key.equals(""))
        {
            attechmentPical.setVisibility(View.GONE);
        }
        else
        {
            attechmentPical.setVisibility(View.VISIBLE);
        }
        holder.attechmentimage.setOnClickListener(new AttachmentClickListener(this, position));
        }
        catch (Exception e){
            // Only reads the stack trace; nothing is logged.
            e.getStackTrace();
            attechmentPical.setVisibility(View.GONE);
        }

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView commint;
        public final TextView initiated_by;
        public final LinearLayout attechmentimage;
        public final LinearLayout clickhereview;

        public HistoryViewHolder(@NonNull View itemView)
        {
            super(itemView);

            commint = itemView.findViewById(R.id.commint);
            initiated_by = itemView.findViewById(R.id.initiated_by);
            attechmentimage = itemView.findViewById(R.id.attechmentimage);
            clickhereview=itemView.findViewById(R.id.clickhereview);
        }
    }
}
