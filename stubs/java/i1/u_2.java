package i1;

import com.android.volley.VolleyError;

/** Shrunk name of Volley's VolleyError. */
public class u_2 extends VolleyError {
    public u_2(Throwable cause) {
        super(cause);
    }
}
