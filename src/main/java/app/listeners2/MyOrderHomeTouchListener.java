/*
 * Handles a touch on the home control of the orders screen. It records 'Home' as the click
 * position, relaunches MainActivity in a cleared task when MainActivity.resultFlag is 1, and
 * closes the orders screen.
 */
package app.listeners2;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.MyOrderActivity;

public final class MyOrderHomeTouchListener implements View.OnTouchListener {
    public final MyOrderActivity activity;

    public MyOrderHomeTouchListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MyOrderActivity activity = this.activity;
        activity.session.setClickPosition("Home");
        // resultFlag is set to 1 by PaymentNextStepListener after a successful payment step.
        if(MainActivity.resultFlag == 1) {
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }

        ActivityNavigator.close(activity);
        return false;
    }
}
