/*
 * Binds a list of ListItem records to purchase rows in a RecyclerView. onCreateViewHolder inflates
 * purchases_adapter and wraps it in a PurchaseViewHolder. onBindViewHolder then runs three steps
 * on every bind: colors and row background, then the image and texts, then the click listener.
 * Each optional field shows its view when non-empty and hides it when empty, so a recycled holder
 * never keeps the previous row's content. The items list is the caller's own list, so changes to
 * it appear only after the adapter is notified.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.selsatec.SortFragmentRef;
import app.search.listeners.AppHelpers;
import app.items.ListItem;

/**
 * The raw RecyclerView.Adapter type hands onBindViewHolder a plain ViewHolder. The cast back to
 * PurchaseViewHolder holds only because onCreateViewHolder creates nothing else.
 */
public final class PurchasesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final PurchasesCallback callback;
    /**
     * Kept by reference, and both getItemCount and onBindViewHolder read it live. Its size must
     * match what the adapter was last told, or a bind can ask for an index that no longer exists.
     */
    public final ArrayList<ListItem> items;
    /**
     * Holds only the row view inflated most recently, because each onCreateViewHolder call
     * overwrites it. It is not tied to any row that is bound at the moment.
     */
    public View inflatedView;

    /**
     * Empty marker type. The constructor stores a SortFragmentRef in a field of this type, so
     * SortFragmentRef must implement it for the code to compile.
     */
    public interface PurchasesCallback {}

    // constructor for class
    public PurchasesAdapter(ArrayList<ListItem> items, Context context,
                            SortFragmentRef restfulListRef){
        this.items = items;
        this.context = context;
        this.callback = restfulListRef;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView attaches row views itself. Passing the parent
        // still lets the root's layout params be resolved against it.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.purchases_adapter, recyclerView, false);
        return new PurchaseViewHolder(this.inflatedView);
    }
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawRef, int i) {
        PurchaseViewHolder recordViewHolder = (PurchaseViewHolder)rawRef;
        // The index is captured at bind time and handed to the click listener. A click therefore
        // reports the position this row had when it was last bound.
        final int position = i;
        final ListItem item = this.items.get(i);
        fillTextColor(recordViewHolder, item);
        fillText(recordViewHolder, item);
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // item.
        setSelectedValue(recordViewHolder, item, position);
    }

    /**
     * Both colors arrive without the leading '#'. For example, a textColor of "1A2B3C" becomes
     * "#1A2B3C" for Color.parseColor. Neither field may be null, and a non-empty value must be in
     * a form Color.parseColor accepts, because its IllegalArgumentException is not caught here.
     */
    private void fillTextColor(@NonNull final PurchaseViewHolder recordViewHolder, @NonNull final ListItem item) {
        final String colorBackground = "#" + item.backgroundColor;
        String colorText = "#" + item.textColor;
        Log.e("Custom_text_color",colorBackground + "--" + colorText);
        // With no custom text color, all four main texts are reset to black. The reset is needed
        // because a recycled holder may still carry the previous item's custom color.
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
        // The description lines are colored in a chain. green_dark goes into applyTextColor for
        // descOneText, that call's returned int goes into the call for descTwoText, and the second
        // result is set on descThreeText as is.
        final int now = context.getResources().getColor(R.color.green_dark);
        final int now_2 = AppHelpers.applyTextColor(recordViewHolder.descOneText,now,context,R.color.gray);
        final int now_3 = AppHelpers.applyTextColor(recordViewHolder.descTwoText,now_2,context,R.color.Red_color);
        recordViewHolder.descThreeText.setTextColor(now_3);

        // An empty background falls back to white, which also clears any color left on a recycled
        // row.
        if(!item.backgroundColor.equals("")){
            recordViewHolder.itemLayout.setBackgroundColor(Color.parseColor(colorBackground));
        }else{
            recordViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


    }

    /**
     * Each text field follows one rule: a non-empty value is set and shown, and an empty one sets
     * the view to GONE so the row collapses around it. Every field must be non-null, since equals
     * is called on it.
     */
    private void fillText(@NonNull final PurchaseViewHolder recordViewHolder, @NonNull final ListItem item) {
        // Set the data to be displayed in the row
        try {
            // Picasso loads asynchronously. The catch covers only exceptions thrown while the
            // request is built or started, so a download that fails later never reaches the
            // placeholder branch.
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


        if (!item.status.equals("")){
            recordViewHolder.statusText.setVisibility(View.VISIBLE);
            recordViewHolder.statusText.setText(item.status);

        }else{
            recordViewHolder.statusText.setVisibility(View.GONE);
        }

        // The number text and its background container are shown and hidden together. An empty
        // number therefore leaves no empty badge behind.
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
     * The listener receives this adapter and the bound position rather than the item, so any
     * lookup happens through the adapter when the row is tapped.
     */
    private void setSelectedValue(@NonNull final PurchaseViewHolder searchViewHolder, @NonNull final ListItem item, final int pos){

        searchViewHolder.itemLayout.setOnClickListener(new SearchClickListener(this,pos));
    }

    @Override
    public final int getItemCount() {
        // Counts the shared list as it stands at the moment of the call.
        return items.size();
    }

    // view handles
    public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout itemLayout;
        /**
         * Container drawn behind numberText; fillText toggles it together with the number.
         */
        public final LinearLayout numberBackground;
        public final ImageView coverImage;
        public final TextView nameText;
        public final TextView statusText;
        public final TextView numberText;
        public final TextView modelText;
        public final TextView descOneText;
        public final TextView descTwoText;
        public final TextView descThreeText;

        /**
         * Looks up each kept view once, when the holder is created. Binding then reuses these
         * references instead of searching the view tree each time.
         */
        public PurchaseViewHolder(View view) {
            super(view);
            TextView txtFaqtext = (TextView)view.findViewById(R.id.hori_req_registration);
            TextView txtHoriRegistration = (TextView)view.findViewById(R.id.tv_prdName_reg_req);
            view.findViewById(R.id.bannerNameviewLine);
            LinearLayout linearLayoutCompat = (LinearLayout)view.findViewById(R.id.tabSelected_additional);
            ImageView imageViewClose = (ImageView) view.findViewById(R.id.brands_Image);
            itemLayout =(LinearLayout)view.findViewById(R.id.myOrderProductDea);
            coverImage = (ImageView) view.findViewById(R.id.custom_cover);
            nameText = (TextView)view.findViewById(R.id.custom_name);
            statusText = (TextView)view.findViewById(R.id.custom_status);
            numberText = (TextView)view.findViewById(R.id.custom_no);
            modelText = (TextView)view.findViewById(R.id.custom_model);
            descOneText = (TextView)view.findViewById(R.id.custom_desc_one);
            descTwoText = (TextView)view.findViewById(R.id.custom_desc_two);
            descThreeText = (TextView)view.findViewById(R.id.custom_desc_three);
            numberBackground = (LinearLayout)view.findViewById(R.id.textrectangle_bgLL);

        }
    }
}
