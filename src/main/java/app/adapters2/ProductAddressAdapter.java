/*
 * Backs several unrelated lists of SearchResult items, chosen by the screenName string given at
 * construction. That one name picks the row layout in onCreateViewHolder and the binding branch in
 * onBindViewHolder, so the two switches must stay in step. Each branch gives SearchResult's
 * generic fields its own meaning. For example, address is a street line in the address screens, a
 * date line in serviceRequest and a text line in ServicesFragment. Selectable rows get a
 * per-screen click listener built from this adapter and the row position. The selected*Position
 * fields then decide which row is drawn highlighted on the next bind.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.callbacks.AddressActionListener;
import app.callbacks.ItemClickListener2;
import app.model2.SearchResult;

public final class ProductAddressAdapter extends RecyclerView.Adapter<ProductAddressAdapter.ProductAddressHolder> {
    public final Context context;
    public final ArrayList<SearchResult> items;
    public final String screenName;
    public final AddressActionListener actionListener;
    public final ItemClickListener2 secondaryListener;
    /**
     * Each screen reads one of these three. selectedServicePosition is for
     * RaiseRequestFromMyProducts, selectedOrderPosition for myAddresses, and
     * selectedAddressPosition for the other address screens. The start value -1 matches no row, so
     * nothing is highlighted at first.
     */
    public int selectedServicePosition = -1;
    public int selectedAddressPosition = -1;
    public int selectedOrderPosition = -1;

    public ProductAddressAdapter(Context context, ArrayList<SearchResult> items, String screenName, AddressActionListener actionListener, ItemClickListener2 secondaryListener) {
        this.context = context;
        this.items = items;
        this.screenName = screenName;
        this.actionListener = actionListener;
        this.secondaryListener = secondaryListener;
    }

    @Override
    public ProductAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // Any name not listed, including "recentPurchases", falls to recent_purchases_lay.
        // consumerAddress and consumerAddressNewDev share one layout but bind differently.
        switch (screenName) {
            case "serviceRequest":
                layoutId = R.layout.service_request_lay;
                break;
            case "myAddresses":
                layoutId = R.layout.item_my_addresses_add;
                break;
            case "ServicesFragment":
                layoutId = R.layout.all_services_bottom_lay;
                break;
            case "RaiseRequestFromMyProducts":
                layoutId = R.layout.raiser_request_type_lay;
                break;
            case "tellMoreUsAddressesRv":
                layoutId = R.layout.itemtell_more_addresses;
                break;
            case "SelectProviderScreenAdd":
                layoutId = R.layout.item_selectproverder_screen_add_layout;
                break;
            case "consumerAddress":
            case "consumerAddressNewDev":
                layoutId = R.layout.item_my_addresses_layout;
                break;
            case "CurrentLocationWithPincode_Activity":
                layoutId = R.layout.item_selectproverder_screen_add_pincode_current_layout;
                break;
            case "MyproductDetailFragment":
                layoutId = R.layout.all_services_bottom_lay__;
                break;

            default:
                layoutId = R.layout.recent_purchases_lay;
                break;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ProductAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductAddressHolder holder, int position) {
        SearchResult item = items.get(position);
        // There is no default case, so a screen name that matches no case binds no data into its
        // rows.
        switch (screenName) {
            case "myAddresses":

                // In myAddresses, duration holds a screen tag and must not be null. "OrderSummary"
                // hides only the remove button. "ActivateProductActivit" also hides edit, the
                // divider and the whole action row. Any other value shows remove.
                if (item.duration.equals("OrderSummary")) {

                    holder.removeAddress.setVisibility(View.GONE);
                } else if (item.duration.equals("ActivateProductActivit")) {
                    holder.removeAddress.setVisibility(View.GONE);
                    holder.editAddressClick.setVisibility(View.GONE);
                    holder.lineGone.setVisibility(View.GONE);
                    holder.addEditRemoveLayout.setVisibility(View.GONE);
                } else {
                    holder.removeAddress.setVisibility(View.VISIBLE);
                }

                // Example: address "Home" and state "KA" show as "Home (KA)", and distance fills
                // the second line.
                holder.contactName.setText(item.address + " (" + item.state+")");
                holder.addAddresses.setText(item.distance);
                holder.removeAddress.setOnClickListener(new PageSelectListener(this, position));
                holder.editAddressClick.setOnClickListener(new ItemSelectListener(this, position));
                holder.addressSelectLayout.setOnClickListener(new TabSelectListener(this, position));
                // Both branches set a background so that a recycled row never keeps another row's
                // highlight.
                if (selectedOrderPosition == position) {
                    holder.myAddressLayout.setBackgroundResource(R.drawable.select_item_border_green);
                } else {
                    holder.myAddressLayout.setBackgroundResource(R.drawable.borderwhite);
                }
                break;
            case "consumerAddress":

                holder.selectAddNameAndType.setText(item.address + " (" + item.state+")");
                holder.selectConsumerAdd.setText(item.distance);
                holder.selectConsumerAddCard.setOnClickListener(new IndexClickListener(this, position));

                if (selectedAddressPosition == position) {
                    holder.linearAddSelect.setBackgroundResource(R.drawable.select_item_border_green);
                } else {
                    holder.linearAddSelect.setBackgroundResource(R.drawable.rectangular_shape_with_black_stroke_transparent);
                }
                break;
            case "tellMoreUsAddressesRv":

                // In this screen the address text itself is the click target, and the card
                // background marks the selected row.
                holder.addressesTellus.setText(item.address);
                holder.addressesTellus.setOnClickListener(new SortClickListener(this, position));

                if (selectedAddressPosition == position) {
                    holder.addCardLayout.setBackgroundResource(R.drawable.select_item_border_green);
                } else {
                    holder.addCardLayout.setBackgroundResource(R.drawable.select_item_border_promarydark);
                }
                break;
            case "SelectProviderScreenAdd":

                // Provider and current-location rows lead with the zip code, for example "560001
                // (KA)", and show the address below it. The selected row gets the yellow
                // background.
                holder.selectAddNameAndType.setText(item.zipCode + " " + "(" + item.state+")");
                holder.selectConsumerAdd.setText(item.address);
                holder.selectConsumerAddCard.setOnClickListener(new SelectionClickListener(this, position));

                if (selectedAddressPosition == position) {
                    holder.linearAddSelect.setBackgroundResource(R.drawable.ratinbackgroundyello);
                } else {
                    holder.linearAddSelect.setBackgroundResource(R.drawable.select_item_border_promarydark);
                }

                break;
            case "CurrentLocationWithPincode_Activity":

                holder.selectAddNameAndType.setText(item.zipCode + " " + "(" + item.state+")");
                holder.selectConsumerAdd.setText(item.address);
                holder.selectConsumerAddCard.setOnClickListener(new SelectionTapListener(this, position));

                if (selectedAddressPosition == position) {
                    holder.linearAddSelect.setBackgroundResource(R.drawable.ratinbackgroundyello);
                } else {
                    holder.linearAddSelect.setBackgroundResource(R.drawable.select_item_border_promarydark);
                }

                break;
            case "ServicesFragment":

                // tagline must be a colour string that Color.parseColor accepts, such as
                // "#FF8800"; an unparsable value throws IllegalArgumentException and the bind
                // fails.
                String duration = item.tagline;
                // Tint the bg_myprd drawable with the item's colour
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.bg_myprd);
                // mutate() gives this row its own drawable state, so the tint does not spread to
                // other users of bg_myprd.
                Drawable coloredDrawable = DrawableCompat.wrap(drawable.mutate());
                DrawableCompat.setTint(coloredDrawable, Color.parseColor(duration));
                holder.warrantyRequestLayout.setBackground(coloredDrawable);

                holder.requestDetailsClick.setOnClickListener(new ItemRowClickListener(this, position));
                BaseActivity.logDebug("__getdata9", item.email);
                // email is treated as the model name, and null, the text "null" and "" all count
                // as no model. With no model, the image comes from country, the model line is
                // hidden, and the first line shows state and zip. Otherwise the model line is
                // shown, the image comes from image, and the first line shows tag. Each branch
                // sets textView2's visibility so recycled rows are reset.
                if (item.email == null || item.email.equals("null") || item.email.equals("")) {

                    RequestCreator fallbackRequest = Picasso.with(context).load(item.country);
                    fallbackRequest.fit();
                    fallbackRequest.centerCrop();
                    fallbackRequest.into(holder.itemImage);
                    holder.textView2.setVisibility(View.GONE);
                    holder.textView1.setText(item.state + " " + item.zipCode);
                } else {


                    holder.textView2.setVisibility(View.VISIBLE);
                    holder.textView2.setText("Model: " + item.email);
                    RequestCreator modelRequest = Picasso.with(context).load(item.image);
                    modelRequest.fit();
                    modelRequest.centerCrop();
                    modelRequest.into(holder.itemImage);
                    holder.textView1.setText(item.tag);
                }

                holder.textView3.setText(item.title);
                holder.textView4.setText(item.city);
                holder.textView5.setText(item.type);
                holder.textView6.setText(item.address);

                BaseActivity.logDebug("hdbsbdshkn", item.city);

                break;
            case "MyproductDetailFragment":

                // Here distance is loaded as the image URL, and color, duration, size, weight and
                // rating fill the text lines.
                holder.requestDetailsClick.setOnClickListener(new AreaRowClickListener(this, position));
                RequestCreator detailRequest = Picasso.with(context).load(item.distance);
                detailRequest.fit();
                detailRequest.centerCrop();
                detailRequest.into(holder.itemImage);
                holder.textView3.setText(item.color);
                holder.textView1.setText(item.duration);
                holder.textView2.setText(item.size);
                holder.textView6.setText(item.weight);
                holder.textView5.setText(item.rating);
                break;
            // Shows code, title, address and type as serial number, request type, date and remark.
            // This screen sets no click listener.
            case "serviceRequest":


                holder.serialNumber.setText(item.code);
                holder.requestType.setText(item.title);
                holder.requestDate.setText(item.address);
                holder.remark.setText("Description : " + item.type);


                break;

            case "consumerAddressNewDev":


                holder.selectAddNameAndType.setText(item.zipCode + " " + "(" + item.state+")");
                holder.selectConsumerAdd.setText(item.address);

                holder.selectConsumerAddCard.setOnClickListener(new SelectClickListener(this, position));

                if (selectedAddressPosition == position) {
                    holder.linearAddSelect.setBackgroundResource(R.drawable.select_item_border_green);
                    holder.selectAddNameAndType.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    holder.selectConsumerAdd.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    // The tint is applied to the background just set. A selected row gets orange
                    // with white text; other rows get activate_prd_color with black text. Both
                    // branches set every colour so recycled rows are reset.
                    holder.linearAddSelect.getBackground().setTint(holder.linearAddSelect.getResources().getColor(R.color.colorOrange));


                } else {
                    holder.linearAddSelect.setBackgroundResource(R.drawable.select_item_border_promarydark);
                    holder.selectAddNameAndType.setTextColor(ContextCompat.getColor(context, R.color.black));
                    holder.selectConsumerAdd.setTextColor(ContextCompat.getColor(context, R.color.black));
                    holder.linearAddSelect.getBackground().setTint(holder.linearAddSelect.getResources().getColor(R.color.activate_prd_color));
                }

                break;

            case "recentPurchases":

                // title is used as the image URL here. When it is null or empty, the image is
                // cleared so a recycled row does not show another row's picture.
                if (!TextUtils.isEmpty(item.title)) {
                    if (item.title != null && !item.title.equals("")) {
                        Picasso.with(context).load(item.title).into(holder.itemImage);

                    }

                } else {
                    holder.itemImage.setImageDrawable(null);
                }
                holder.textView1.setText(item.type);
                holder.textView2.setText(item.address);
                holder.textView3.setText(item.city);


                break;

            case "RaiseRequestFromMyProducts":

                holder.textView1.setText(item.title);
                // This listener also receives the holder. The highlight comes from
                // selectedServicePosition on the next bind.
                holder.textView1.setOnClickListener(new SelectionStateListener(this, position, holder));

                if (selectedServicePosition == position) {
                    holder.issueLinear.setBackgroundResource(R.drawable.green_coner_line);
                } else {
                    holder.issueLinear.setBackgroundResource(R.drawable.rectangle_shape_white2);
                }
                break;

        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One holder serves every layout. It looks up every id that any branch uses, and a field is
     * null when the inflated layout lacks that id, so each branch may only touch views its own
     * layout contains.
     */
    public static final class ProductAddressHolder extends RecyclerView.ViewHolder {
        public final ImageView itemImage;
        public final TextView textView1, textView2, textView3, textView4, textView5, textView6;
        public final TextView contactName, addAddresses, addressesTellus, remark;
        public final TextView requestDate, requestType, serialNumber;
        public final LinearLayout issueLinear;
        public final LinearLayout addCardLayout;
        public final LinearLayout myAddressLayout;
        public final LinearLayout requestDetailsClick;
        public final TextView removeAddress;
        public final TextView editAddressClick;
        public final LinearLayout addressSelectLayout;
        public final LinearLayout lineGone;
        public final LinearLayout addEditRemoveLayout;
        public final TextView selectConsumerAdd;
        public final CardView selectConsumerAddCard;
        public final TextView selectAddNameAndType;
        public final LinearLayout linearAddSelect;
        public final RelativeLayout warrantyRequestLayout;


        public ProductAddressHolder(View itemView) {
            super(itemView);
            CardView addcard = itemView.findViewById(R.id.addcard);
            itemImage = itemView.findViewById(R.id.image1);
            textView1 = itemView.findViewById(R.id.textview1);
            textView2 = itemView.findViewById(R.id.textview2);
            textView3 = itemView.findViewById(R.id.textview3);
            textView4 = itemView.findViewById(R.id.textview4);
            textView5 = itemView.findViewById(R.id.textview5);
            textView6 = itemView.findViewById(R.id.textview6);
            contactName = itemView.findViewById(R.id.contactName);
            addAddresses = itemView.findViewById(R.id.addAddresses);
            addressesTellus = itemView.findViewById(R.id.addressesTellus);
            remark = itemView.findViewById(R.id.remark);
            requestDate = itemView.findViewById(R.id.requestDate2);
            requestType = itemView.findViewById(R.id.requestType2);
            serialNumber = itemView.findViewById(R.id.serialNumberTv);
            issueLinear = itemView.findViewById(R.id.slectissueLinear);
            addCardLayout = itemView.findViewById(R.id.selectaddCard);
            myAddressLayout = itemView.findViewById(R.id.selectbgMyAddress);
            requestDetailsClick = itemView.findViewById(R.id.requestDetailsClick);
            removeAddress = itemView.findViewById(R.id.removeAddress);
            editAddressClick = itemView.findViewById(R.id.editAddressClick);
            addressSelectLayout = itemView.findViewById(R.id.slectAddid);
            lineGone = itemView.findViewById(R.id.linegone);
            addEditRemoveLayout = itemView.findViewById(R.id.idAddEditRemoveLayout);
            selectConsumerAdd = itemView.findViewById(R.id.selectconsumerAdd);
            selectConsumerAddCard = itemView.findViewById(R.id.selectConsumerAddCard);
            selectAddNameAndType = itemView.findViewById(R.id.selectAddNameAndType);
            linearAddSelect = itemView.findViewById(R.id.linearAddSelect);
            warrantyRequestLayout = itemView.findViewById(R.id.bg_myreq_RR);
        }
    }
}
