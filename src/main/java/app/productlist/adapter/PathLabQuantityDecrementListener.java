package app.productlist.adapter;

import android.view.View;
import android.widget.TextView;

import com.almelor.onedios.R;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.zalberen.cart.ActivityHolder;
import app.core3.GraphqlQueryBuilder;
import app.listener2.CartHost;
import model.CartItemData;
import app.view.ViewInflater;

/**
 * Decrement handler for ServiceCartAdapter rows. When online, it lowers the shown quantity and
 * sends a "minus" request for one unit.
 */
public final class PathLabQuantityDecrementListener implements View.OnClickListener {

	public final ServiceCartAdapter adapter;
	public final ServiceCartAdapter.CartItemViewHolder holder;
	public final int position;

	public PathLabQuantityDecrementListener(ServiceCartAdapter servicecartadapter,
			ServiceCartAdapter.CartItemViewHolder cartitemviewholder,
			int i) {
		adapter = servicecartadapter;
		holder = cartitemviewholder;
		position = i;
	}

	@Override
	public void onClick(View v) {
		int i;
		// The parse is not guarded, so a quantity text that is not an integer throws out of
		// onClick.
		i = Integer.parseInt(String.valueOf(holder.quantityText.getText()));
		// At zero the row reverts to the Add button and no request is sent.
		if (i == 0) {
			holder.quantityText.setText("0");
			holder.addButton.setVisibility(View.VISIBLE);
			holder.quantityLayout.setVisibility(View.GONE);
		} else {
			i--;
			CartHost hostcontext = adapter.hostContext;
			TextView textview = holder.decreaseButton;
			ArrayList<CartItemData> cartitemdata = adapter.items;
			// hostContext must be an ActivityHolder, or this cast throws.
			ZalbeRenProductsRowActivity activity = ((ActivityHolder)hostcontext).activity;
			// The text is lowered only when the request is sent. When offline it keeps the old
			// count, while the retry helper is dismissed and a toast is shown.
			if (activity.isNetworkConnectedCached()) {
				holder.quantityText.setText((new StringBuilder()).append(i).append("").toString());
				int i1 = position;
				String s = cartitemdata.get(i1).productParams;
				// The item's params get "quantity=1;action=minus;" appended. The unmodified params
				// are passed alongside them.
				String s1 = ViewInflater.appendParams(s, "quantity=1;action=minus;");
				try {
					ZalbeRenProductsRowActivity.addToCart(activity,
							GraphqlQueryBuilder.buildServiceCartAddUrl(activity.userId, s1), s, i1, cartitemdata);
					// The request is sent once. An encoding failure is only printed.
					return;
				} catch (UnsupportedEncodingException unsupportedencodingexception) {
					unsupportedencodingexception.printStackTrace();
				}
			} else {
				activity.tapToRetryHelper.dialog.dismiss();
				BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
			}
		}
	}
}
