package requestType;

import android.content.Context;

import app.core2.AppContext;

/** Stand-in for the bug-report SDK's context lookup under the name the shrinker left here: the SDK's context. */
public final class arrayListFactory {
    public static Context getContext() {
        return AppContext.context;
    }
}
