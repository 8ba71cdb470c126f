/*
 * Handles the skip button by moving the slider forward one page. On the last page it hides the
 * dots and the next arrow and turns on the login button.
 */
package com.almelor.onedios.activity;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
    public final SliderScreen screen;

    public SkipClickListener(SliderScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // currentPage is incremented before the dots are updated; unlike the next arrow, this
        // leaves the previous arrow's visibility as it was.
        screen.showPageDots(++screen.currentPage);
        screen.viewPager.setCurrentItem(screen.currentPage);
        if (screen.currentPage == 3) {
            screen.dotOne.setVisibility(View.GONE);
            screen.dotTwo.setVisibility(View.GONE);
            screen.dotThree.setVisibility(View.GONE);
            screen.dotFour.setVisibility(View.GONE);
            screen.loginFrame.setVisibility(View.VISIBLE);
            screen.nextSlideLayout_.setVisibility(View.INVISIBLE);
            screen.loginFrame.setOnClickListener(new SkipLoginListener(this));
        }
    }
}
