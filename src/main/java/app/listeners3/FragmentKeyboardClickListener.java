/*
 * On click, sets the host activity's window to SOFT_INPUT_ADJUST_NOTHING, so the keyboard neither
 * resizes nor pans the layout. It needs the fragment to be attached.
 */
package app.listeners3;

import android.view.View;
import android.view.WindowManager;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class FragmentKeyboardClickListener implements View.OnClickListener {
	public final MyProductDetailsFragment fragment;

	public FragmentKeyboardClickListener(MyProductDetailsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		fragment.getActivity().getWindow()
		.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	}
}
