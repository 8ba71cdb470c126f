package j1;

import android.content.Context;

import app.http.RequestQueueFactory;
import i1.o_2;

/** Shrunk name of Volley's Volley: a(context) = newRequestQueue(context), made by the app's factory. */
public final class l_2 {
    private l_2() {
    }

    public static o_2 a(Context context) {
        return RequestQueueFactory.newRequestQueue(context);
    }
}
