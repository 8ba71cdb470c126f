/*
 * Binds a list of SearchResult entries into RecyclerView input rows, each with a label, an
 * editable key field, code and value fields, an optional cover image and a sample link.
 * onBindViewHolder decides for each entry whether the key field can be typed into or is locked
 * behind a clickable ripple area, and attaches an ItemClickListener and a SampleBillClickListener
 * that carry the row's position and entry. A watcher on each key field records the typed text into
 * values and selectedValues, but only once the shared inputEnabled flag is 1. That flag is set by
 * binding an entry with a prefilled address or by a ripple click. selectedKey and inputEnabled are
 * shared by all rows rather than kept per row.
 */
package app.paybill.sample;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;
import com.premsinghdaksha.rippale_effect_lib.RippleEffectView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.additionalinfo.PopupItemClickListener;
import app.base.BaseActivity;
import app.callbacks.FilterSelectListener;
import app.model2.SearchResult;

public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    public final ArrayList<SearchResult> items;
    /**
     * One slot per item, sized from the list at construction; slot i holds "<code>:<typed text>"
     * for row i.
     */
    public final String[] values;
    public final Context context;
    public final FilterSelectListener listener;
    /**
     * Holds entries of the form "<code>:<typed text>:<value>", inserted at the adapter position of
     * the row being typed in.
     */
    public final ArrayList<String> selectedValues = new ArrayList<>();
    /**
     * Overwritten with the title of each entry as it is bound, so it holds the title of whichever
     * row was bound last.
     */
    public String selectedKey = "";
    /**
     * Gate for the key-field watcher: typing is recorded only while this is 1. It starts at 0 and
     * is set to 1 by onBindViewHolder or ItemClickListener.
     */
    public int inputEnabled = 0;

    public ItemAdapter(AdditionalInfoNewActivity context, PopupItemClickListener onItemClickListener, ArrayList<SearchResult> items) {
        this.items = items;
        this.context = context;
        this.listener = onItemClickListener;
        this.values = new String[items.size()];
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final EditText keyInput;
        public final EditText valueInput;
        public final EditText codeInput;
        public final TextView labelView;
        public final LinearLayout itemLayout;
        public final ImageView dropdownIcon;
        public final LinearLayout coverLayout;
        public final ImageView coverImage;
        public final TextView hintView;
        public final TextView sampleCoverView;
        public final RippleEffectView rippleView;

        public ItemViewHolder(View view) {
            super(view);
            this.keyInput = (EditText)view.findViewById(R.id.ET_Modelnumber);
            this.valueInput = (EditText)view.findViewById(R.id.ET_Modelnumber1);
            this.codeInput = (EditText)view.findViewById(R.id.ET_Modelnumber12);
            this.labelView = (TextView)view.findViewById(R.id.tv_lavel);
            this.itemLayout = (LinearLayout)view.findViewById(R.id.itemLL);
            this.dropdownIcon = (ImageView)view.findViewById(R.id.lastimg);
            this.coverImage = (ImageView)view.findViewById(R.id.cover_display1);
            LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.LLtitle1);
            this.coverLayout = (LinearLayout)view.findViewById(R.id.LL_Sample_cover_image);
            this.hintView = (TextView)view.findViewById(R.id.hint_Sample);
            this.sampleCoverView = (TextView)view.findViewById(R.id.Sample_cover_image);
            this.rippleView = (RippleEffectView)view.findViewById(R.id.rippleeffect);

            this.keyInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String c_start = String.valueOf(start), c_before = String.valueOf(before), c_count = String.valueOf(count);
                    BaseActivity.logDebug("start__Ddd", c_start + "--" + c_before + "--" + c_count);
                    ItemAdapter adapter = ItemAdapter.this;
                    // Text changes, including those caused by setText during binding, are ignored
                    // until the shared gate is on.
                    if(adapter.inputEnabled != 1)
                        return;
                    try {
                        // Example: codeInput "ACC", typed text "12" and valueInput "7" give
                        // values[pos] = "ACC:12" and an inserted "ACC:12:7". If the holder has no
                        // adapter position, getAdapterPosition returns -1 and the array write
                        // throws.
                        adapter.values[ItemViewHolder.this.getAdapterPosition()] = codeInput.getText().toString().trim() + ":" + s.toString();
                        adapter.selectedValues.add(ItemViewHolder.this.getAdapterPosition(), codeInput.getText().toString().trim() + ":" + s.toString() + ":" + valueInput.getText());
                        Log.e(" select_key", codeInput.getText().toString().trim());
                    } catch (Exception ignored) {
                        return;
                    }
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_recycler, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        ItemViewHolder itemViewHolder2 = itemViewHolder;
        ArrayList<String> list = new ArrayList<>();
        SearchResult listItem = this.items.get(i);
        // The key field is the one that gets the digit filter, the prefilled address and the
        // List/Textbox enable rules below.
        EditText editText = itemViewHolder2.keyInput;
        itemViewHolder2.labelView.setText(listItem.type);
        this.selectedKey = listItem.title;
        // zipCode is used as an image URL; an empty value hides the cover image.
        if (listItem.zipCode.equals("")) {
            itemViewHolder2.coverImage.setVisibility(View.GONE);
        } else {
            itemViewHolder2.coverImage.setVisibility(View.VISIBLE);
            Log.e("LL_Sample_cover_image",listItem.zipCode);
            // Picasso scales the loaded image to the ImageView's size and crops it from the
            // center.
            RequestCreator request = Picasso.with(this.context).load(listItem.zipCode);
            request.fit();
            request.centerCrop();
            request.into(itemViewHolder2.coverImage);
        }
        if (!listItem.tag.equals("")) {
            itemViewHolder2.sampleCoverView.setText(listItem.tag);
            itemViewHolder2.sampleCoverView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder2.sampleCoverView.setVisibility(View.GONE);
        }
        // valueInput holds the entry's code and codeInput holds its title; the watcher reads both
        // back to build the stored strings.
        itemViewHolder2.valueInput.setText(listItem.code);
        itemViewHolder2.codeInput.setText(listItem.title);
        Log.e("attribute_values_Id", listItem.code);
        itemViewHolder2.coverLayout.setVisibility(View.VISIBLE);
        itemViewHolder2.hintView.setVisibility(View.VISIBLE);
        itemViewHolder2.hintView.setText(listItem.sku);
        try {
            // Only the literal string "null" skips this. Any other value becomes the set of
            // characters the key field accepts, so "0123456789" allows digits only. Exceptions,
            // including a null barcode, are printed, and the field keeps whatever key listener it
            // had before.
            if (!listItem.barcode.equals("null")) {

                Log.d("allow______", listItem.barcode);
                editText.setKeyListener(DigitsKeyListener.getInstance(listItem.barcode));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // A real address turns the shared gate on before setText, so the watcher records the
        // prefilled text as if it had been typed.
        if (listItem.address == null || listItem.address.equals("null") || listItem.address.equals("")) {
            editText.setText("");
        } else {
            this.inputEnabled = 1;
            editText.setText(listItem.address);
        }

        // Handle input type
        BaseActivity.logDebug("gettypevalue", String.valueOf(listItem.linkedinUrl));
        // For a "List" entry flagged "1", the key field cannot be focused or clicked, and the
        // ripple area becomes the click target that ItemClickListener handles.
        if (listItem.linkedinUrl.equals("List") && listItem.pinterestUrl.equals("1")) {
            editText.setEnabled(false);
            editText.setFocusable(false);
            editText.setClickable(false);
            editText.setFocusableInTouchMode(false);
            itemViewHolder2.dropdownIcon.setVisibility(View.GONE);
            itemViewHolder2.itemLayout.setClickable(true);
            itemViewHolder2.itemLayout.setEnabled(true);
            itemViewHolder2.rippleView.setEnabled(true);
            itemViewHolder2.rippleView.setClickable(true);
            itemViewHolder2.dropdownIcon.setVisibility(View.VISIBLE);
        }
        // For a "Textbox" entry flagged "1", the key field is editable and the row is not
        // clickable. The entry's gallery must have at least one element, or get(0) throws.
        if (listItem.linkedinUrl.equals("Textbox") && listItem.pinterestUrl.equals("1")) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setClickable(true);
            editText.setFocusableInTouchMode(true);
            itemViewHolder2.dropdownIcon.setVisibility(View.GONE);
            itemViewHolder2.itemLayout.setClickable(false);
            itemViewHolder2.itemLayout.setEnabled(false);
            itemViewHolder2.rippleView.setEnabled(false);
            itemViewHolder2.rippleView.setClickable(false);
            // Clearing the field also fires the watcher; if the gate is already on, values gets
            // "<title>:" for this row.
            editText.setText("");
            this.selectedKey = listItem.title;
            itemViewHolder2.valueInput.setText(listItem.gallery.get(0).title);
            Log.e("attribute_values_Id", listItem.code);
            Log.e("attribute_values_Id", this.selectedKey);
            if(!listItem.gallery.get(0).state.equals("")) {
                itemViewHolder2.sampleCoverView.setText(listItem.gallery.get(0).state);
                itemViewHolder2.sampleCoverView.setVisibility(View.VISIBLE);
            } else itemViewHolder2.sampleCoverView.setVisibility(View.GONE);
        }

        // New listeners are created on every bind and capture this position and entry, so a
        // recycled holder acts on the row it currently shows.
        itemViewHolder2.rippleView.setOnClickListener(new ItemClickListener(this, i));
        itemViewHolder2.sampleCoverView.setOnClickListener(new SampleBillClickListener(this, listItem, itemViewHolder2));
    }
}
