/*
 * Backs a ViewPager of product banners. Each page inflates a banner layout and loads the entry's
 * label value as an image through Glide. A tap on the image reports the whole banner list and that
 * page's index to the listener. The page count equals the list size, and pages are removed from
 * the pager when destroyed.
 */
package app.product.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.R;

import java.util.ArrayList;

import m4.ItemClickListener;

import app.model2.ServiceDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ProductBannerAdapter  extends PagerAdapter {
    public final ArrayList<ServiceDetails> banners;
    public final Context context;

    /**
     * Typed as the interface, but the constructor only accepts a DirectSelectListener, so banner
     * taps end up at the host's headerClickListener.
     */
    public final ItemClickListener listener;

    /**
     * Set by the constructor and only logged. Which banner a page shows comes from the index
     * passed to instantiateItem.
     */
    public final int position;

    public ProductBannerAdapter(Context context, ArrayList<ServiceDetails> banners, int position, DirectSelectListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
       this.position = position;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return (view == object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int index) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's params are not resolved against the
        // container. The view is attached to the pager further down.
        View mCurrentView = inflater.inflate(R.layout.product_details_banner, null);
        ImageView imageView = mCurrentView.findViewById(R.id.productDetailsBanner);
        Log.e("diaplay_11",""+position);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is captured for each page, so every page reports its own position; for
                // example, a tap on the third page passes 2.
                listener.onSelect(banners,index);
            }
        });
        // index must be below getCount(), or get throws.
        ServiceDetails item = banners.get(index);
        // item.label is the image source. The grey background drawable shows while it loads and if
        // loading fails.
        RequestBuilder<Drawable> imageRequest = Glide.with(context)
                .load(item.label)
                .placeholder(R.drawable.grey_background)
                .error(R.drawable.grey_background);
        imageRequest.into(imageView);
        ((ViewPager) container).addView(mCurrentView, 0);
        // This view is the object the pager later hands to isViewFromObject and destroyItem.
        return mCurrentView;
    }

    /**
     * This position parameter hides the field of the same name; removal uses only the page object.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
