/*
 * Supplies a ViewPager with one page per URL in banners, each page a banner_layout whose image
 * Glide loads from that URL, showing a placeholder while it loads and the same drawable if the
 * load fails. The pager calls instantiateItem to build and attach a page and destroyItem to detach
 * it. It uses isViewFromObject to match pages to the keys instantiateItem returned.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class BannerPagerAdapter extends PagerAdapter {
    public final ArrayList<String> banners;
    public final Context context;

    public BannerPagerAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.banners = arrayList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the page joins the pager only through the addView call
        // below.
        View view = inflater.inflate(R.layout.banner_layout, null);
        ImageView image = (ImageView) view.findViewById(R.id.bannerHome);
        int errorImage = R.drawable.default_image_placeholder;
        Glide.with(context).load(banners.get(position)).placeholder(errorImage).error(errorImage).into(image);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a page matches its key only
        // by identity.
        return view == object;
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
