/*
 * Runs a four-page onboarding slider whose last page offers a login button. currentPage is the
 * shared position: the previous, next and skip listeners change it and then call setCurrentItem,
 * while the pager's page-change listener resets it on every selection, swipes included. Pages 0 to
 * 2 highlight one of the first three dots. Page 3 hides all the dots and the next arrow, shows
 * loginFrame and gives it a click listener.
 */
package com.almelor.onedios.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.listeners2.SliderLoginClickListener;

public class SliderScreen extends BaseActivity {

    public  ViewPager viewPager;
    /**
     * The layouts inflated for pages 0 to 3; its length is the page count the adapter reports.
     */
    public int[] pageLayouts;
    public LinearLayout prevSlideLayout_, nextSlideLayout_;
    public ImageView dotOne, dotTwo, dotThree, dotFour;
    public FrameLayout skipButton, loginFrame;
    /**
     * Index of the page on screen, from 0 to 3, read and changed by the listener classes in this
     * package.
     */
    public int currentPage = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getTheme().applyStyle(R.style.statusBar,true);
        setContentView(R.layout.activity_slider_screen);

        viewPager       = findViewById(R.id.sliderScreen);
        skipButton      = findViewById(R.id.click__sliderBtn);
        LinearLayout linearLayout_dot = findViewById(R.id.dotthree);
        dotOne          = findViewById(R.id.dot_one);
        dotTwo          = findViewById(R.id.dot_two);
        dotThree        = findViewById(R.id.dot_three);
        dotFour         = findViewById(R.id.dot_forth);
        loginFrame      = findViewById(R.id.framlogin);
        prevSlideLayout_ = findViewById(R.id.left_Slide);
        // The previous arrow starts hidden because the slider opens on page 0.
        prevSlideLayout_.setVisibility(View.INVISIBLE);
        nextSlideLayout_ = findViewById(R.id.right_Slide);
        pageLayouts = new int[]{R.layout.screen1, R.layout.screen2, R.layout.screen3, R.layout.screen4};

        prevSlideLayout_.setOnClickListener(new PreviousClickListener(this));
        nextSlideLayout_.setOnClickListener(new NextClickListener(this));
        skipButton.setOnClickListener(new SkipClickListener(this));

        // Runs for swipes and for setCurrentItem calls alike, so the dots and loginFrame follow
        // the page either way.
        ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float arg1, int arg2) { }

            @Override
            public void onPageSelected(int i) {
                showPageDots(i);
                currentPage = i;

                if (i == 0)
                    loginFrame.setVisibility(View.GONE);

                if (i == 1)
                    loginFrame.setVisibility(View.GONE);

                // Page 2 restores the four dots that page 3 hides, so they reappear when the user
                // swipes back from the login page.
                if (i == 2) {
                    loginFrame.setVisibility(View.GONE);
                    dotOne.setVisibility(View.VISIBLE);
                    dotTwo.setVisibility(View.VISIBLE);
                    dotThree.setVisibility(View.VISIBLE);
                    dotFour.setVisibility(View.VISIBLE);
                }

                if (i == 3) {
                    dotOne.setVisibility(View.GONE);
                    dotTwo.setVisibility(View.GONE);
                    dotThree.setVisibility(View.GONE);
                    dotFour.setVisibility(View.GONE);
                    loginFrame.setVisibility(View.VISIBLE);
                    nextSlideLayout_.setVisibility(View.INVISIBLE);

                    // A new SliderLoginClickListener is attached on every arrival at page 3; the
                    // button listeners attach their own after calling setCurrentItem, which
                    // replaces it.
                    loginFrame.setOnClickListener(new SliderLoginClickListener(SliderScreen.this));
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) { }
        };

        SlidePagerAdapter pagerAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    // Marks the dot of the given page; pages without their own dot leave the dots unchanged
    public final void showPageDots(int page){
        switch (page){
            case 0:
                dotOne.setImageResource(R.drawable.selected_dot);
                dotTwo.setImageResource(R.drawable.default_dot_sign);
                dotThree.setImageResource(R.drawable.default_dot_sign);
                break;
            case 1:
                dotOne.setImageResource(R.drawable.default_dot_sign);
                dotTwo.setImageResource(R.drawable.selected_dot);
                dotThree.setImageResource(R.drawable.default_dot_sign);
                break;
            case 2:
                dotOne.setImageResource(R.drawable.default_dot_sign);
                dotTwo.setImageResource(R.drawable.default_dot_sign);
                dotThree.setImageResource(R.drawable.selected_dot);
                break;

            default:
                return;
        }
        // This line runs only for pages 0 to 2, so dotFour is never shown as selected.
        dotFour.setImageResource(R.drawable.default_dot_sign);
    }

    /**
     * Inflates each page view on demand from pageLayouts and uses the view itself as the page's
     * key object.
     */
    public final class  SlidePagerAdapter extends PagerAdapter {
        @Override
        public final int getCount() {
            return pageLayouts.length;
        }
        @Override
        public final boolean isViewFromObject(View arg0, Object arg1) {
            // A plain identity check is enough because instantiateItem returns the inflated view
            // as its key.
            return arg0 == arg1;
        }

        @Override
        public final Object instantiateItem(ViewGroup collection, int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false so that the view can be added explicitly on the next line.
            View layout = inflater.inflate(pageLayouts[position], collection, false);
            collection.addView(layout);
            return layout;
        }

        @Override
        public final void destroyItem(ViewGroup arg0, int position, Object arg1) {
            // Removes the same view that instantiateItem added and returned as the key.
            arg0.removeView((View) arg1);
        }
    }
}
