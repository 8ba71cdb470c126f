/*
 * Handles the user-summary response for RequestFragment. It stops the swipe refresh and hides the
 * progress layout, then on a "200" status writes the open, closed and total counts into the tab
 * buttons and title. It shows the empty-state layout when there are no requests, then either
 * reloads a page or rebuilds the adapter from the cached static lists. It passes itself to the
 * item click listeners, which reach the fragment through it.
 */
package app.request;

import android.util.Log;
import android.view.View;

import app.adapters2.ProductAddressAdapter;
import app.base.BaseFragment;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the request-summary API response and updates the request list UI.
 */
public final class UserSummaryResponseListener implements Response.Listener {

        public final RequestFragment fragment;

        public UserSummaryResponseListener(RequestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Object response) {
            String res = (String) response;
            Log.d("user_summary_", res);

            // Done first, so the spinner stops even for error responses or unparseable bodies.
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressLayout.setVisibility(View.GONE);

            try {
                JSONObject jsonObject = new JSONObject(res);
                if (jsonObject.optJSONArray("errors") != null) {
                    BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
                } else {
                    JSONObject optJSONObject = jsonObject.getJSONObject("data");
                    JSONObject user_summary = optJSONObject.getJSONObject("user_summary");
                    JSONObject responseInfo = user_summary.getJSONObject("responseInfo");
                    String status = responseInfo.optString("status");
                    String message = responseInfo.optString("message");

                    if (status.equals("200")) {

                        JSONObject dataObject = user_summary.optJSONObject("data");
                        dataObject.optInt("total_products");
                        int total_requests = dataObject.optInt("total_requests");
                        // pageLimit holds the closed count and lastPage the open count; both are
                        // compared with the cached lists below.
                        fragment.pageLimit = dataObject.optInt("total_closed_requests");
                        fragment.lastPage = dataObject.optInt("total_open_requests");

                        // For example, 3 open, 5 closed and 8 total give "Open ( 3 )", "Closed ( 5
                        // )" and "My Requests ( 8 )".
                        fragment.existingChooseButton.setText("Open ( " + fragment.lastPage + " )");
                        fragment.addressChooseButton.setText("Closed ( " + fragment.pageLimit + " )");
                        fragment.requestQtyText.setText("My Requests ( " + total_requests + " )");

                        try {
                            // With zero requests, the empty-state layout appears and the pendulum
                            // animation starts; any other count hides the layout.
                            if (total_requests == 0) {
                                fragment.sadRequestLayout.setVisibility(View.VISIBLE);
                                fragment.pendulumImage.startAnimation(fragment.pendulumAnimation);
                            } else {
                                fragment.sadRequestLayout.setVisibility(View.GONE);
                            }

                            Log.d("callApi--", "call api");

                            // A mismatch on either list fetches a page for the current tab; for
                            // example, 3 open against 3 cached but 5 closed against 4 cached still
                            // reloads.
                            if (fragment.lastPage != RequestFragment.allRequests.size() || fragment.pageLimit != RequestFragment.filteredRequests.size()) {

                                try {
                                    fragment.loadRequestPage(fragment.requestStatus);
                                } catch (UnsupportedEncodingException e2) {
                                    e2.printStackTrace();
                                    try {
                                        fragment.errorLogger.logException(e2, fragment.userId, "RequestFragment.java", "checkUpdate");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (fragment.requestStatus.equals("open")) {
                                // RequestItemClickListener indexes allRequests, so the adapter
                                // must be built from that same list for positions to line up.
                                fragment.requestAdapter = new ProductAddressAdapter(fragment.getActivity(), RequestFragment.allRequests, "ServicesFragment", null, new RequestItemClickListener(this));
                                fragment.servicesRecyclerView.setAdapter(fragment.requestAdapter);
                                fragment.requestAdapter.notifyDataSetChanged();
                                fragment.progressLayout.setVisibility(View.GONE);
                            } else {
                                // ClosedItemClickListener indexes filteredRequests, the same list
                                // this adapter is built from.
                                fragment.requestAdapter = new ProductAddressAdapter(fragment.getActivity(), RequestFragment.filteredRequests, "ServicesFragment", null, new ClosedItemClickListener(this));
                                fragment.servicesRecyclerView.setAdapter(fragment.requestAdapter);
                                fragment.requestAdapter.notifyDataSetChanged();
                                fragment.progressLayout.setVisibility(View.GONE);
                            }

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {

                        // A non-"200" status shows the server message, and the counts and lists
                        // stay as they were.
                        BaseFragment.showFragmentToast(fragment.getActivity(), message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    fragment.errorLogger.logException(e, fragment.userId, "RquestFragment.java", "checkUpdate");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }

        }
    }
