/*
 * Supplies ViewPager pages, one per SearchResult, each an inflated banner whose ImageView Glide
 * fills from the item's zipCode URL. The page view itself serves as the page key. instantiateItem
 * adds and returns it, isViewFromObject compares by identity, and destroyItem removes it.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.model2.SearchResult;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ProductBannerPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<SearchResult> imagesList;

    public ProductBannerPagerAdapter(BaseActivity context, ArrayList<SearchResult> imagesList) {
        this.context = context;
        this.imagesList = imagesList;
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent; the page is attached to the container by hand below.
        View view = inflater.inflate(R.layout.product_details_banner, null);

        ImageView imageView = view.findViewById(R.id.productDetailsBanner);

        SearchResult item = imagesList.get(position);

        String imgUrl = item.zipCode;
        Glide.with(context).load(imgUrl).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(imageView);

        ((ViewPager) container).addView(view, 0);
        // Returning the view makes it the key that isViewFromObject and destroyItem receive. The
        // container must be a ViewPager because of the cast used to add the view.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }
}
