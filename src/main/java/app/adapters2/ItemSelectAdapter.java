/*
 * Adapter for a form of fields, one per SearchResult. Each bind sets the label, fills the field
 * from the item's address or else its first gallery option, and uses linkedinUrl and pinterestUrl
 * to choose whether the field is typed into or picked from a list. A TextWatcher in each view
 * holder records edits into the values array, which the activity can read back. Row clicks go to
 * ItemSelectClickListener with the bound position.
 */
package app.adapters2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FilterSelectListener;
import app.listeners2.AdditionalInfoItemClickListener;
import app.model2.AreaItem;
import app.model2.SearchResult;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.AdditionalInfoPageActivity;

import java.util.ArrayList;

public final class ItemSelectAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show; getItemCount and the values array both follow this list.
     */
    public final ArrayList<SearchResult> items;
    public final Context context;
    /**
     * The activity passes an AdditionalInfoItemClickListener here, so it must also be a
     * FilterSelectListener.
     */
    public final FilterSelectListener listener;
    // Entered value per row, stored as "key:text"
    public final String[] values;
    public ArrayList<AreaItem> options;
    public int type = 0;
    public String selectedKey;
    public String titleKey;

    public ItemSelectAdapter(AdditionalInfoPageActivity context, AdditionalInfoItemClickListener listener, ArrayList items) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Sized once from the list size, so rows added to items later have no slot and writing one
        // throws.
        values = new String[items.size()];
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_recycler, parent, false);
        return new FieldViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final FieldViewHolder holder = (FieldViewHolder) holder1;

        options = new ArrayList<AreaItem>();

        SearchResult item = items.get(position);

        holder.label.setText(item.type);
        // With type 0, titleKey follows the title of the row bound most recently.
        if(type==0){
            titleKey=item.title;
        }
        // Replaces the empty list made above with the item's gallery, so the last bound row's
        // gallery is what options holds.
        options = item.gallery;
        String add=item.address;

        // The text "null" and the empty string are both treated as having no address.
        if (add != null && !add.equals("null") && !item.address.equals("")){
            holder.ET_Modelnumber.setText(item.address);
        }
        else{
            // Falls back to the first gallery option, so a row with no address needs a non-empty
            // gallery.
            holder.ET_Modelnumber.setText(options.get(0).name);
        }



        Log.d("gettypevalue",String.valueOf(item.linkedinUrl));
        // Textbox with flag 1 means the user types into the field and the row itself takes no
        // clicks.
        if((item.linkedinUrl).equals("Textbox") && (item.pinterestUrl).equals("1")) {
            holder.ET_Modelnumber.setEnabled(true);
            holder.ET_Modelnumber.setFocusable(true);
            holder.ET_Modelnumber.setClickable(true);
            holder.ET_Modelnumber.setFocusableInTouchMode(true);
            holder.lastimg.setVisibility(View.GONE);

            holder.itemLL.setClickable(false);
            holder.itemLL.setFocusable(false);
            holder.itemLL.setEnabled(false);
            holder.itemLL.setFocusableInTouchMode(false);
        }
            // List with flag 1 makes the field read-only and the row clickable; lastimg is hidden
            // then shown, so it ends visible.
            if((item.linkedinUrl).equals("List") && (item.pinterestUrl).equals("1")) {
                holder.ET_Modelnumber.setEnabled(false);
                holder.ET_Modelnumber.setFocusable(false);
                holder.ET_Modelnumber.setClickable(false);
                holder.ET_Modelnumber.setFocusableInTouchMode(false);
                holder.lastimg.setVisibility(View.GONE);

                holder.itemLL.setClickable(true);
                holder.itemLL.setFocusable(true);
                holder.itemLL.setEnabled(true);
                holder.itemLL.setFocusableInTouchMode(true);
                holder.lastimg.setVisibility(View.VISIBLE);
            }

        // Textbox with flag 0 disables both field and row, leaving a read-only display.
        if((item.linkedinUrl).equals("Textbox") && (item.pinterestUrl).equals("0")) {
            holder.ET_Modelnumber.setEnabled(false);
            holder.ET_Modelnumber.setFocusable(false);
            holder.ET_Modelnumber.setClickable(false);
            holder.ET_Modelnumber.setFocusableInTouchMode(false);
            holder.lastimg.setVisibility(View.GONE);

            holder.itemLL.setClickable(false);
            holder.itemLL.setFocusable(false);
            holder.itemLL.setEnabled(false);
            holder.itemLL.setFocusableInTouchMode(false);

        }


        // Other type and flag pairs set no enabled state, so a recycled view keeps what its
        // previous row set.
        holder.itemLL.setOnClickListener(new ItemSelectClickListener(this,position));

    }



    /**
     * Holds the field, its label, the clickable row layout and the trailing image for one row.
     */
    public final class FieldViewHolder extends RecyclerView.ViewHolder  {


        public final EditText ET_Modelnumber;

        public final TextView label;
        public final LinearLayout itemLL;
        public final ImageView lastimg;


        public FieldViewHolder(View itemView) {
            super(itemView);

            ET_Modelnumber = itemView.findViewById(R.id.ET_Modelnumber);
            label =itemView.findViewById(R.id.tv_lavel);
            itemLL =itemView.findViewById(R.id.itemLL);
            lastimg =itemView.findViewById(R.id.lastimg);


            // Setting text in onBindViewHolder also fires this watcher, so the bound value is
            // stored as well as typed text.
            ET_Modelnumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if(type==0){
                        // getAdapterPosition gives the holder's current row, so a recycled holder
                        // writes to the row it shows now.
                        values[getAdapterPosition()] = items.get(getAdapterPosition()).title + ":" + s.toString();
                    }
                    else{
                        // Same write as the type 0 branch, but any exception, such as a
                        // NO_POSITION index of -1, is swallowed.
                        try {
                            values[getAdapterPosition()] = items.get(getAdapterPosition()).title + ":" + s.toString();
                        }
                        catch (Exception e){

                        }

                    }

                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });

        }

    }

}
