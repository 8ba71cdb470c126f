/*
 * Animation listener that turns off a ListView's vertical scrollbar while an animation runs and
 * turns it back on when the animation ends.
 */
package bugreport.dialog;

import android.view.animation.Animation;
import android.widget.ListView;

public final class ListScrollAnimationListener implements Animation.AnimationListener {
    public final ListView listView;

    public ListScrollAnimationListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.listView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Repeats do not touch the scrollbar, so it stays hidden across every repeat until the
        // end.
        this.listView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
