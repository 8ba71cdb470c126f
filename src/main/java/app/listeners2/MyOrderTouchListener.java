/*
 * onTouch is called for every MotionEvent, so a single gesture (down, moves, up) can run this
 * whole sequence more than once.
 */
package app.listeners2;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.MyOrderActivity;
import com.almelor.onedios.activity.MyOrderProductDetails;

import app.base.BaseActivity;
import navigation.ActivityNavigator;

/**
 * Leaves the order details screen on touch, first reopening MyOrderActivity when
 * MainActivity.resultFlag is 1.
 */
public final class MyOrderTouchListener implements View.OnTouchListener {

    public final MyOrderProductDetails details;

    public MyOrderTouchListener(MyOrderProductDetails details) {
        this.details = details;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int initialIndex = MyOrderProductDetails.INITIAL_INDEX;
        MyOrderProductDetails myOrderProductDetails = this.details;
        // All order screens are finished first, before any new MyOrderActivity is started.
        myOrderProductDetails.finishAllOrderScreens();
        if (MainActivity.resultFlag == 1) {
            Intent orderIntent = new Intent(myOrderProductDetails, MyOrderActivity.class);
            // NEW_TASK with CLEAR_TASK starts MyOrderActivity as the root of a fresh task,
            // clearing the activities the task held.
            orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            myOrderProductDetails.startActivity(orderIntent);
        }
        ActivityNavigator.closeActivity(myOrderProductDetails);
        BaseActivity.logDebug("checkmyOrderScreen__", String.valueOf(MainActivity.resultFlag));
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still receive it.
        return false;
    }
}
