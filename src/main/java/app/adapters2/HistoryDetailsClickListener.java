/*
 * Opens the request history details screen for one row. On click it reads the request at the
 * captured position from the adapter's list, formats its creation date, builds a combined name and
 * email label, and passes these as string extras to Request_HistoryDetails_activity, started from
 * the adapter's context.
 */
package app.adapters2;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.Request_HistoryDetails_activity;

public final class HistoryDetailsClickListener implements View.OnClickListener {

    public final RequestHistoryAdapter holder;
    public final int position;

    public HistoryDetailsClickListener(RequestHistoryAdapter holder, int position) {
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {

        String data = holder.requests.get(position).ticketNo;
        String name = holder.requests.get(position).name;
        String comments=  holder.requests.get(position).comments;
        String holder1=  holder.requests.get(position).id;
        // Stays empty if date formatting fails, so the Created_at extra is then an empty string.
        String format = "";

        try {
            format = holder.requestDetailsDialog.formatDate(holder.requests.get(position).createdAt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data4= holder.requests.get(position).remarks;
        // Builds the label as name(email), with the email in brackets right after the name.
        StringBuilder s = new StringBuilder().append(holder.requests.get(position).name).append("(");
        String s3 = s.append(holder.requests.get(position).email).append(")").toString();
        Intent intent = new Intent(holder.context, Request_HistoryDetails_activity.class);
        // These keys are case-sensitive and must match the keys the details screen reads.
        intent.putExtra("Ticket_no", data);
        intent.putExtra("Name", name);
        intent.putExtra("Comments", comments);
        intent.putExtra("Id", holder1);
        intent.putExtra("Created_at", format);
        intent.putExtra("Remarks", data4);
        intent.putExtra("email", s3);
        holder.context.startActivity(intent);

    }
}
