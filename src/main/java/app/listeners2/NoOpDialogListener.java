/*
 * Volley error listener whose handler is empty, so failures of requests using it are ignored.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpDialogListener implements Response.ErrorListener {
  public NoOpDialogListener(){}
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
