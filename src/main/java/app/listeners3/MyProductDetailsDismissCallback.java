/*
 * The error side of the my-product details requests: on any Volley failure it calls the fragment's
 * dismiss. MyProductDetailsResponseListener takes the same step first on success, so both outcomes
 * start the same way.
 */
package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

import com.android.volley.Response;

public final class MyProductDetailsDismissCallback implements Response.ErrorListener {

    public final MyProductDetailsFragment fragment;

    public MyProductDetailsDismissCallback(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.dismiss();
    }

}
