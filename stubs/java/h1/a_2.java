package h1;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Shrunk name of PagerAdapter: c() = getCount, f(view, object) = isViewFromObject,
 * e(container, position) = instantiateItem, a(container, object) = destroyItem.
 */
public abstract class a_2 extends PagerAdapter {
    public abstract int c();

    public abstract boolean f(View view, Object object);

    public abstract Object e(ViewGroup container, int position);

    public abstract void a(ViewGroup container, Object object);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return f(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return e(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, object);
    }
}
