/*
 * Moves the slider back one page when the previous arrow is tapped, keeping the arrows, dots and
 * pager in step with the currentPage field that SliderScreen shares with its other listeners.
 */
package com.almelor.onedios.activity;

import android.view.View;

public final class PreviousClickListener implements View.OnClickListener {
    public final SliderScreen screen;

    public PreviousClickListener(SliderScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.currentPage--;
        // On the first page only the previous arrow is hidden, since there is nothing before it;
        // every other page shows both arrows.
        if (screen.currentPage == 0) {
            screen.prevSlideLayout_.setVisibility(View.INVISIBLE);
            screen.showPageDots(screen.currentPage);
            screen.viewPager.setCurrentItem(screen.currentPage);
        } else {
            screen.prevSlideLayout_.setVisibility(View.VISIBLE);
            screen.nextSlideLayout_.setVisibility(View.VISIBLE);
            screen.showPageDots(screen.currentPage);
            screen.viewPager.setCurrentItem(screen.currentPage);
            // If the step lands on index 3, the last page, the same login swap as the next arrow
            // applies: all four dots and the next arrow go, and the login button gets a
            // PreviousLoginListener.
            if (screen.currentPage == 3) {
                screen.dotOne.setVisibility(View.GONE);
                screen.dotTwo.setVisibility(View.GONE);
                screen.dotThree.setVisibility(View.GONE);
                screen.dotFour.setVisibility(View.GONE);
                screen.loginFrame.setVisibility(View.VISIBLE);
                screen.nextSlideLayout_.setVisibility(View.INVISIBLE);
                screen.loginFrame.setOnClickListener(new PreviousLoginListener(this));
            }
        }
    }
}
