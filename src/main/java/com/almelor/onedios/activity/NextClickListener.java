/*
 * Advances the slider one page when the next arrow is tapped, showing the previous arrow and
 * moving the dots. On reaching the last page it swaps the dots and the next arrow for the login
 * button.
 */
package com.almelor.onedios.activity;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    public final SliderScreen screen;

    public NextClickListener(SliderScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.currentPage++;
        screen.prevSlideLayout_.setVisibility(View.VISIBLE);
        screen.showPageDots(screen.currentPage);
        // setCurrentItem also fires the screen's page-change listener, which sets currentPage to
        // the same index and updates the dots again.
        screen.viewPager.setCurrentItem(screen.currentPage);
        if (screen.currentPage == 3) {
            screen.dotOne.setVisibility(View.GONE);
            screen.dotTwo.setVisibility(View.GONE);
            screen.dotThree.setVisibility(View.GONE);
            screen.dotFour.setVisibility(View.GONE);
            screen.loginFrame.setVisibility(View.VISIBLE);
            screen.nextSlideLayout_.setVisibility(View.INVISIBLE);
            screen.loginFrame.setOnClickListener(new NextLoginListener(this));
        }
    }
}
