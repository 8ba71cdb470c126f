/*
 * Fragment base that inflates its view from a layout_id argument and offers helpers like those of
 * BaseActivity: quiet keyboard hiding, toasts, a network check, status-bar coloring and a shimmer
 * progress dialog. Here the dialog is an instance field, so each fragment opens and closes its
 * own, but shimmerLayout stays static and points to the shimmer view of the last dialog built by
 * any fragment. The helpers that go through getActivity() need the fragment to be attached.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.e_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.m_2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class BaseFragment extends e_2 {
    /**
     * Set by showFragmentProgressDialog and null before that, so dismiss needs that call first.
     */
    public Dialog progressDialog = null;
    public static ShimmerLayout shimmerLayout = null;

    public final void dismiss() {
        this.progressDialog.dismiss();
    }

    public final void hideKeyboardQuietly(Context context, View view) {
        // Same quiet hide as BaseActivity.hideKeyboardQuietly: a null view is skipped and
        // exceptions are swallowed.
        if (view != null) {
            try {
                ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception unused) {
            }
        }
    }

    public final boolean isNetworkConnected() {
        // getActivity() is null while the fragment is detached, and this line then throws; the
        // result is true only for a connected or connecting active network.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, "----> " + message);
    }

    public static void showActivityToast(FragmentActivity activity, String str) {
        Toast makeText = Toast.makeText(activity, str, Toast.LENGTH_LONG);
        // Centered like BaseActivity.showToast, while showFragmentToast keeps the default toast
        // position.
        makeText.setGravity(17, 0, 0);
        makeText.show();
    }

    public static void showFragmentToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    /**
     * Same flags as BaseActivity.applyStatusBarColor, applied to the window of getActivity().
     */
    public final void applyStatusBarColor() {
        logDebug("statusBar_bg___", MainActivity.headerColor);
        int parseColor = Color.parseColor(MainActivity.headerColor);
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(parseColor);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        // With no arguments or no layout_id key the fragment has no view; arguments holding
        // layout_id set to a layout resource id inflate that layout.
        if (arguments == null || !arguments.containsKey("layout_id")) {
            return null;
        }
        // attachToRoot is false because the fragment framework adds the returned view to viewGroup
        // itself.
        return layoutInflater.inflate(getArguments().getInt("layout_id"), viewGroup, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        m_2 fragmentManager = this.B;
        if (this.B != fragmentManager) {
            StringBuilder builder = new StringBuilder("Fragment ");
            builder.append(this);
            builder.append(" is not currently in the FragmentManager");
            fragmentManager.p0(new IllegalStateException(builder.toString()));
            throw null;
        }
        if (k > 0) {
            fragmentManager.i0(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Copies an empty bundle, so this override adds no entries of its own to the saved state.
        bundle.putAll(new Bundle());
    }

    public final void showFragmentProgressDialog(Context context) {
        // Unlike BaseActivity.showProgressDialog, a dialog already held in the field is not
        // dismissed before the field is replaced.
        Dialog dialog = new Dialog(context);
        this.progressDialog = dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView; the -2
        // values below are WRAP_CONTENT.
        dialog.requestWindowFeature(1);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.progressDialog.setContentView(R.layout.progress_bar_custom);
        this.progressDialog.getWindow().setLayout(-2, -2);
        this.progressDialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        ShimmerLayout shimmerLayout2 = (ShimmerLayout) this.progressDialog.findViewById(R.id.shimmer_view_container);
        shimmerLayout = shimmerLayout2;
        shimmerLayout2.setShimmerColor(Color.parseColor("#ffffff"));
        shimmerLayout.startShimmerAnimation();
        this.progressDialog.show();
    }
}
