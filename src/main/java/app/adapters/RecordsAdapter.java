/*
 * Binds ListItem records to card rows in a RecyclerView. onCreateViewHolder inflates
 * recordsdata_adapter through ViewInflater and wraps it in a RecordViewHolder. onBindViewHolder
 * runs colors, then texts and image, then the click wiring on every bind. The row background and
 * the click target are separate views: colors go to backgroundLayout and taps to clickLayout. A
 * RecordClickListener carries each tap back to the CartFragmentRef callback.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.search.listeners.AppHelpers;
import app.selsatec.CartFragmentRef;
import app.items.ListItem;
import app.view.ViewInflater;

/**
 * Raw adapter type: onBindViewHolder must cast to RecordViewHolder, which is the only holder
 * onCreateViewHolder produces.
 */
public final class RecordsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Always holds the CartFragmentRef given to the constructor, so it must implement
     * RecordsCallback. RecordClickListener relies on this and casts it back.
     */
    public final RecordsCallback callback;
    /**
     * Shared with the caller and not copied, so getItemCount reflects the caller's later changes
     * once the adapter is notified.
     */
    public final ArrayList<ListItem> items;

    public interface RecordsCallback {}

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        final View inflatedView = ViewInflater.inflate(recyclerView, R.layout.recordsdata_adapter, recyclerView, false);
        return new RecordViewHolder(inflatedView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawRef, int i) {
        RecordViewHolder recordViewHolder = (RecordViewHolder)rawRef;
        final int position = i;
        // The item is fetched once and passed to all three steps, so each step works on the same
        // record.
        final ListItem item = this.items.get(i);
        fillTextColor(recordViewHolder, item);
        fillText(recordViewHolder, item);
        setSelectedValue(recordViewHolder, item, position);

    }

    /**
     * Colors are hex bodies without '#'. For example, a backgroundColor of "FFEEDD" becomes
     * "#FFEEDD". Fields must be non-null. A non-empty value that Color.parseColor rejects throws
     * out of the bind, since nothing catches it.
     */
    private void fillTextColor(@NonNull final  RecordsAdapter.RecordViewHolder recordViewHolder,
                               @NonNull final ListItem item) {
        final String colorBackground = "#" + item.backgroundColor;
        String colorText = "#" + item.textColor;
        Log.e("Custom_text_color",colorBackground + "--" + colorText);
        // An empty textColor resets the four main texts to black, overwriting any custom color a
        // recycled holder kept from an earlier item.
        if(!item.textColor.equals("")){
            recordViewHolder.nameText.setTextColor(Color.parseColor(colorText));
            recordViewHolder.statusText.setTextColor(Color.parseColor(colorText));
            recordViewHolder.modelText.setTextColor(Color.parseColor(colorText));
            recordViewHolder.numberText.setTextColor(Color.parseColor(colorText));
        }else{
            recordViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            recordViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.black));
            recordViewHolder.modelText.setTextColor(context.getResources().getColor(R.color.black));
            recordViewHolder.numberText.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The chain starts from colorGreen_transparent, not green_dark. Each applyTextColor result
        // is passed on as the next call's color, and the last result is set directly on
        // descThreeText.
        final int now = context.getResources().getColor(R.color.colorGreen_transparent);
         final int now_2 = AppHelpers.applyTextColor(recordViewHolder.descOneText,now,context,R.color.gray);
        final int now_3 = AppHelpers.applyTextColor(recordViewHolder.descTwoText,now_2,context,R.color.Red_color);
        recordViewHolder.descThreeText.setTextColor(now_3);

        // Only backgroundLayout is colored, not the click layout or the card. An empty value
        // restores white so recycled rows lose the previous color.
        if(!item.backgroundColor.equals("")){
            recordViewHolder.backgroundLayout.setBackgroundColor(Color.parseColor(colorBackground));
        }else{
            recordViewHolder.backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


    }

    /**
     * Each field is shown and set when non-empty, or set to GONE when empty. Both branches are
     * needed because holders are reused across items with different fields filled in.
     */
    private void fillText(@NonNull final RecordsAdapter.RecordViewHolder recordViewHolder, @NonNull final ListItem item) {
        // Set the data to be displayed in the row
        try {
            // Picasso loads asynchronously, so only failures while the request is being set up
            // land in the catch and show the placeholder.
            final RequestCreator imageRequest = Picasso.with(context).load(item.imageUrl);
            imageRequest.centerCrop();
            imageRequest.into(recordViewHolder.coverImage);
        }catch (Exception e){
            recordViewHolder.coverImage.setImageResource(R.drawable.list_cover_placeholder);
        }

        if (!item.name.equals("")){
            recordViewHolder.nameText.setVisibility(View.VISIBLE);
            recordViewHolder.nameText.setText(item.name);
        }else{
            recordViewHolder.nameText.setVisibility(View.GONE);
        }


        // The status is logged in both branches, so an empty status produces an empty log message.
        if (!item.status.equals("")){
            recordViewHolder.statusText.setVisibility(View.VISIBLE);
            recordViewHolder.statusText.setText(item.status);
            Log.e("Custom_model",item.status);
        }else{
            Log.e("Custom_model",item.status);
            recordViewHolder.statusText.setVisibility(View.GONE);
        }

        // numberBackground follows numberText's visibility, so an empty number hides its badge as
        // well.
        if (!item.number.equals("")){
            recordViewHolder.numberText.setVisibility(View.VISIBLE);
            recordViewHolder.numberBackground.setVisibility(View.VISIBLE);
            recordViewHolder.numberText.setText(item.number);
        }else{
            recordViewHolder.numberText.setVisibility(View.GONE);
            recordViewHolder.numberBackground.setVisibility(View.GONE);

        }


        if (!item.model.equals("")){
            recordViewHolder.modelText.setVisibility(View.VISIBLE);
            recordViewHolder.modelText.setText(item.model);
        }else{
            recordViewHolder.modelText.setVisibility(View.GONE);
        }

        if (!item.descOne.equals("")){
            recordViewHolder.descOneText.setVisibility(View.VISIBLE);
            recordViewHolder.descOneText.setText(item.descOne);

        }else{
            recordViewHolder.descOneText.setVisibility(View.GONE);
        }


        if (!item.descTwo.equals("")){
            recordViewHolder.descTwoText.setVisibility(View.VISIBLE);
            recordViewHolder.descTwoText.setText(item.descTwo);
        }else{
            recordViewHolder.descTwoText.setVisibility(View.GONE);
        }

        if (!item.descThree.equals("")){
            recordViewHolder.descThreeText.setVisibility(View.VISIBLE);
            recordViewHolder.descThreeText.setText(item.descThree);

        }else{
            recordViewHolder.descThreeText.setVisibility(View.GONE);
        }
    }

    /**
     * The item and position are bound into a fresh listener on the separate clickLayout view. Each
     * bind replaces the listener the holder had before.
     */
    private void setSelectedValue(@NonNull final RecordViewHolder searchViewHolder, @NonNull final ListItem item, final int pos){

       final RecordClickListener recordClickListener = new RecordClickListener(this,pos,item);
       searchViewHolder.clickLayout.setOnClickListener(recordClickListener);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Accepts only a CartFragmentRef as callback, which is what lets RecordClickListener cast
     * callback back to that type.
     */
    public RecordsAdapter(final Context context, final ArrayList<ListItem> items, final CartFragmentRef callback) {
        super();
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    // view handles
    public static final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView nameText;
        public final TextView statusText;
        public final TextView numberText;
        public final TextView modelText;
        public final TextView descOneText;
        public final TextView descTwoText;
        public final TextView descThreeText;
        public final LinearLayout clickLayout;
        public final LinearLayout backgroundLayout;
        public final LinearLayout numberBackground;


        public RecordViewHolder(View view) {
            super(view);
            coverImage = (ImageView) view.findViewById(R.id.custom_cover);
            nameText = (TextView) view.findViewById(R.id.custom_name);
            statusText = (TextView)view.findViewById(R.id.custom_status);
            numberText = (TextView)view.findViewById(R.id.custom_no);
            modelText = (TextView)view.findViewById(R.id.custom_model);
            descOneText = (TextView)view.findViewById(R.id.custom_desc_one);
            descTwoText = (TextView)view.findViewById(R.id.custom_desc_two);
            descThreeText = (TextView)view.findViewById(R.id.custom_desc_three);
            clickLayout=  (LinearLayout)view.findViewById(R.id.itemClicked);
            CardView constraintLayoutCompat = (CardView)view.findViewById(R.id.cardMyProductLayout);
            LinearLayout bgLL = (LinearLayout)view.findViewById(R.id.bg_myprd_itemLL);
            // backgroundLayout is the view fillTextColor paints, distinct from clickLayout, which
            // receives taps.
            backgroundLayout = (LinearLayout)view.findViewById(R.id.itemBg_myprd);
            numberBackground = (LinearLayout)view.findViewById(R.id.textrectangle_bgLL);

        }
    }
}
