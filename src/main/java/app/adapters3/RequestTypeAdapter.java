/*
 * Lists request types as tappable rows. Each row shows the item's image field as its name, an
 * optional tagText description and a Glide-loaded badge picture. A tap goes to ProductItemClick
 * with this adapter and the row's position. The type string given at construction only chooses the
 * row background.
 */
package app.adapters3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.model2.SearchResult;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class RequestTypeAdapter extends RecyclerView.Adapter {
    public final String type;
    public final RequestTypeListener listener;
    public final Context context;
    public final ArrayList<SearchResult> items;

    public interface RequestTypeListener {
        void onItemSelected(SearchResult item);
    }

    public RequestTypeAdapter(ArrayList<SearchResult> items, Context context, RequestTypeListener listener, String Type) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.type = Type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_select_request_type_lay, parent, false);
        return new RequestTypeHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The name text comes from item.image, and the picture below comes from item.badge.
        SearchResult item = items.get(position);
        ((RequestTypeHolder) holder).nameText.setText(item.image);

        // The literal string "null" hides the description. Any other text, including an empty
        // string, makes it visible with that text.
        if(!item.tagText.equals("null"))
        {
            ((RequestTypeHolder) holder).descriptionText.setVisibility(View.VISIBLE);
            ((RequestTypeHolder) holder).descriptionText.setText(item.tagText);
        }
        else
        {
            ((RequestTypeHolder) holder).descriptionText.setVisibility(View.GONE);
        }

        // The placeholder drawable shows while loading and also replaces a failed load.
        Glide.with(context).load(item.badge).placeholder(R.drawable.default_image_placeholder)
                .error(R.drawable.default_image_placeholder).into(((RequestTypeHolder) holder).typeImage);
        ((RequestTypeHolder) holder).containerLayout.setOnClickListener(new ProductItemClick(this,position));
        // Only the exact type "MyProductdetails" uses the bg_custom drawable. Every other type
        // sets plain white, which also replaces a background left by an earlier bind on a recycled
        // holder.
        if (type.equals("MyProductdetails")){
            ((RequestTypeHolder) holder).containerLayout.setBackgroundResource(R.drawable.bg_custom);
        }else {
            ((RequestTypeHolder) holder).containerLayout.setBackgroundResource(R.color.colorWhite);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class RequestTypeHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView descriptionText;
        public final ImageView typeImage;
        public final LinearLayout containerLayout;

        public RequestTypeHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.selectReqName);
            containerLayout = itemView.findViewById(R.id.myOrderProductDeatail);
            descriptionText = itemView.findViewById(R.id.Tv_ReqDiscription);
            typeImage = itemView.findViewById(R.id.selectReqType_imge);
        }
    }
}
