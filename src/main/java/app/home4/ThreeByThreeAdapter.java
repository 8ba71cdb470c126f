/*
 * Binds each resource group to a header label and routes a tap to ThreeByThreeClickListener with
 * the bound position. Text, size, alignment, margins, font weight and colour all come from the
 * group's first header, and the colour depends only on its activeFlag, which the click listener
 * rewrites. The styling runs in one try block that swallows any exception, so a missing header, a
 * null field or unparsable text stops styling at that point and the label keeps what was set
 * before, possibly from a recycled row. color, isActive, the margins and itemView are fields
 * overwritten on each create or bind.
 */
package app.home4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.ListHolder;
import app.data.ResourceGroup;
import app.listener.ItemsListener;

import com.almelor.onedios.R;

import java.util.ArrayList;

public final class ThreeByThreeAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<ResourceGroup> items;
    public final ItemsListener listener;
      public View itemView;

    public final class ThreeByThreeViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ThreeByThreeViewHolder(View view) {
            super(view);
            this.textView =  (TextView) view.findViewById(R.id.headerOfthreeBythreeTv);
            RelativeLayout RL_threeByThreeTv =  (RelativeLayout) view.findViewById(R.id.RLOfthreeBythreeTv);
        }
    }

    /**
     * verticalList is a raw list read as ResourceGroup items, so another element type fails with
     * ClassCastException only at bind; the ListHolder is kept as an ItemsListener and cast back on
     * click.
     */
    public ThreeByThreeAdapter(Context context, ArrayList verticalList, ListHolder verticalTreeCallback) {
        this.context = context;
        this.items = verticalList;
        this.listener = verticalTreeCallback;
    }
    public String color;
    public String isActive;
    public int marginLeft = 0;
    public int marginTop = 0;
    public int marginRight = 0;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder replaces itemView, so the field refers to the most recently created row
        // only.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_adapter_update, parent, false);
       return new ThreeByThreeViewHolder(itemView);
    }
    @SuppressLint("Range")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ThreeByThreeViewHolder RackHolder = (ThreeByThreeViewHolder) holder;
        TextView headerOfTheeByThreeTv = RackHolder.textView;
        ResourceGroup HomeY = this.items.get(position);
        try{

            headerOfTheeByThreeTv.setText(HomeY.headers.get(0).text);
            color = HomeY.headers.get(0).color;
            isActive = HomeY.headers.get(0).activeFlag;
            Log.d("scolor__", color);
            // The textSize text is parsed as a float and taken in sp.
            headerOfTheeByThreeTv.setTextSize(Float.parseFloat(HomeY.headers.get(0).textSize));
            // The three checks are separate; any other alignment value keeps the gravity from the
            // layout or from the row this view showed before.
            if (HomeY.headers.get(0).alignment.equals("left")) {
                headerOfTheeByThreeTv.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            }
            if (HomeY.headers.get(0).alignment.equals("right")) {
                headerOfTheeByThreeTv.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            }
            if (HomeY.headers.get(0).alignment.equals("center")) {
                headerOfTheeByThreeTv.setGravity(Gravity.CENTER);
            }

            // Header margins are applied as raw pixels, without dp conversion.
            marginLeft = Integer.parseInt(HomeY.headers.get(0).marginLeft);
            marginTop = Integer.parseInt(HomeY.headers.get(0).marginTop);
            marginRight = Integer.parseInt(HomeY.headers.get(0).marginRight);
            int marginBottom = Integer.parseInt(HomeY.headers.get(0).marginBottom);

            int left = marginLeft;
            int top = marginTop;
            int right = marginRight;

            TextView textView = headerOfTheeByThreeTv;
            // Margins are only set when the label's params support them.
            if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).setMargins(left, top, right, marginBottom);
                textView.requestLayout();
            }

                // Starts from the bundled regular font; Bold gives the bold style, any other value
                // normal.
                Typeface typeface2 = ResourcesCompat.getFont(context, R.font.nunito_regular);
                if (HomeY.headers.get(0).fontStyle.equals("Bold")) {
                    typeface2 = Typeface.create(typeface2, Typeface.BOLD);
                }
                else if (HomeY.headers.get(0).fontStyle.equals("Regular")) {
                    typeface2 = Typeface.create(typeface2, Typeface.NORMAL);
                }
                else {
                    typeface2 = Typeface.create(typeface2, Typeface.NORMAL);
                }
                headerOfTheeByThreeTv.setTypeface(typeface2);

               // activeFlag "1" gives light text for the selected header, anything else grey.
               if(HomeY.headers.get(0).activeFlag.equals("1"))
               {
                   headerOfTheeByThreeTv.setTextColor(Color.parseColor("#EEEEEE"));
               }else{
                   headerOfTheeByThreeTv.setTextColor(Color.parseColor("#959595"));
               }
            Log.d("Isactive",isActive);

        }catch (Exception e)
        {

        }
        // Set outside the try, so the label stays clickable even when styling failed.
        headerOfTheeByThreeTv.setOnClickListener(new ThreeByThreeClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
