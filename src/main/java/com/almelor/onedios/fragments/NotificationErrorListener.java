/*
 * Volley error listener that ignores every failure; loadNotificationCount in NotificationFragment
 * uses it.
 */
package com.almelor.onedios.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NotificationErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
