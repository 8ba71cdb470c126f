/*
 * Animation listener that turns off a ListView's vertical scrollbar during an animation and turns
 * it back on when the animation ends.
 */
package bugreport.dialog;

import android.view.animation.Animation;
import android.widget.ListView;

public final class ListScrollToggleAnimationListener implements Animation.AnimationListener {

    public final ListView listView;

    public ListScrollToggleAnimationListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        listView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // onAnimationRepeat leaves the scrollbar alone, so it remains hidden through repeats.
        listView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
