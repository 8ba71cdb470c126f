package i1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Shrunk name of Volley's Response: a_2 = ErrorListener (a() = onErrorResponse), b_2 = Listener (a() = onResponse). */
public final class p_2 {
    private p_2() {
    }

    public interface a_2 extends Response.ErrorListener {
        void a();

        @Override
        default void onErrorResponse(VolleyError error) {
            a();
        }
    }

    public interface b_2<T> extends Response.Listener<T> {
        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }
}
