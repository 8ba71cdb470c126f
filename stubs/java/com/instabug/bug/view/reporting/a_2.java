package com.instabug.bug.view.reporting;

import androidx.fragment.app.Fragment;

import bugreporting.ReportingView;
import zc.o_2;
import zc.p_2;

/** Stand-in for the bug-report SDK's base of its report screens (the SDK is not served by a registry): each screen gives its presenter, texts and content descriptions. */
public abstract class a_2 extends Fragment implements p_2, ReportingView {

    /** The close button's content description. */
    public abstract int S1();

    /** The message field's content description. */
    public abstract int T1();

    /** The send button's content description. */
    public abstract int U1();

    public abstract o_2 Z1();

    public final String v(int resId) {
        return getString(resId);
    }
}
