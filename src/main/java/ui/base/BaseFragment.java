/*
 * Base for support-library fragments that inflates the subclass's layout, keeps it in view until
 * onDestroyView, and gives subclasses a setupViews hook that runs right after inflation. It also
 * resolves plain and formatted strings for the locale returned by FeatureChecker, and finishes the
 * hosting activity when asked. The presenter field is typed by P and left for subclasses to
 * assign.
 */
package ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import localization.LocalizedStrings;
import screenshot.FeatureChecker;

import java.util.Locale;

public abstract class BaseFragment<P extends Presenter> extends Fragment
        implements ViewHost<Fragment> {

    public P presenter;

    public View view;

    @Override
    public void onDestroyView() {
        view = null;
        super.onDestroyView();
    }

    public String getLocalizedString(int labelRes) {
        final Locale runtimeLocale = FeatureChecker.getLocale(getContext());
        // Same lookup as getFormattedString, but with null format arguments.
        return LocalizedStrings.getString(labelRes, getContext(), runtimeLocale, null);
    }

    /**
     * Shorthand that delegates to getLocalizedString.
     */
    public String v(int labelRes) {
        return getLocalizedString(labelRes);
    }

    @Override
    public final Fragment getHostComponent() {
        return this;
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public final <T extends View> T findViewSafe(int id) {
        // Returns null before onCreateView sets view, after onDestroyView clears it, or when the
        // id is absent; the result is cast to whatever T the caller expects.
        return view == null ? null : view.findViewById(id);
    }

    public abstract int getLayoutId();

    public String getFormattedString(int labelRes, Object... args) {
        final Locale runtimeLocale = FeatureChecker.getLocale(getContext());
        return LocalizedStrings.getString(labelRes, getContext(), runtimeLocale, args);
    }

    /** Subclasses that wire their views in onViewCreated leave this as it is. */
    public void setupViews(View view, Bundle savedInstanceState) {
    }

    /** Subclasses that make their presenter here override it; the others set it themselves. */
    public void initPresenter() {
    }

    @Override
    public final void finishHost() {
        // Does nothing when the fragment has no activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is assigned before setupViews runs, so findViewSafe calls inside setupViews already
        // see the inflated layout.
        view = inflater.inflate(getLayoutId(), container, false);
        setupViews(view, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
