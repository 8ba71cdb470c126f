/*
 * Volley error listener whose callback does nothing, so failed requests change nothing here.
 */
package com.almelor.onedios.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyCallback implements Response.ErrorListener {
   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
