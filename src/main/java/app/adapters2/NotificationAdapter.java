package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.announcements2.DateFormatter;
import com.bumptech.glide.Glide;
import model.NotificationItem;

import java.util.ArrayList;

/**
 * Adapter over Measurement rows: depth is the title, weight the description, volume the formatted
 * date, height the image path, and length picks the row background.
 */
public final class NotificationAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final NotificationListener listener;
    /**
     * The constructor replaces this empty list with the caller's list, so the caller and the
     * adapter share one list.
     */
    public ArrayList<NotificationItem> notifications = new ArrayList();

    public interface NotificationListener {
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;
        public final TextView dateTime;
        public final LinearLayout readUnreadLayout;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.notiImg);
            title = itemView.findViewById(R.id.notiTitle);
            description = itemView.findViewById(R.id.notiDiscription);
            dateTime = itemView.findViewById(R.id.notidateTime);
            readUnreadLayout = itemView.findViewById(R.id.notificationReadUnread);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NotificationViewHolder)holder).title.setText(notifications.get(position).title);
        ((NotificationViewHolder)holder).description.setText(notifications.get(position).description);
        ((NotificationViewHolder)holder).dateTime.setText(DateFormatter.formatDateTime(notifications.get(position).createdAt));
        ((NotificationViewHolder)holder).itemView.setTag(position);
        String imagePath = notifications.get(position).cover;
        // drawable resource id
        int errorImage = R.drawable.default_image_placeholder;
        Glide.with(context).load(imagePath).placeholder(errorImage).error(errorImage).into(((NotificationViewHolder)holder).image);

        String x = notifications.get(position).readAt;
        // A length holding the text "null" marks the row with the tinted background. Every other
        // value gets white, so both branches reset a recycled row.
        if (x.equals("null") || x.equals(null)) {
            ((NotificationViewHolder)holder).readUnreadLayout.setBackgroundColor(Color.parseColor("#bbcfc8"));
        } else {
            ((NotificationViewHolder)holder).readUnreadLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        ((NotificationViewHolder)holder).readUnreadLayout.setOnClickListener(new NotificationClickListener(this,position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.itemnotification_layout, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * The screen is stored as a NotificationListener, so NotificationsScreen must implement that
     * interface.
     */
    public NotificationAdapter(Context context, ArrayList<NotificationItem> list, NotificationListener listener) {
        this.context = context;
        this.notifications = list;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return notifications.size();
    }
}
