/*
 * Touch handler that hides the soft keyboard for the touched view on each touch event; returning
 * false leaves the event to the view's normal handling.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.SelectProductOption;

public final class ProductOptionTouchListener implements View.OnTouchListener {
  public final SelectProductOption option;

  public ProductOptionTouchListener(SelectProductOption option) {
    this.option = option;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    option.hideKeyboardQuietly(option.getApplicationContext(), v);
    return false;
  }
}
