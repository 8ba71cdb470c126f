/*
 * Turns the help-list reply into SearchResult rows for the fragment's RecyclerView. The fragment's
 * two shared lists, requestList and repliesString, are cleared first. Each entry of
 * data.helps.data is then copied field by field into a SearchResult whose fields take other
 * meanings: id goes to code, name to title, description to type, type to address and active to
 * city. Attachment covers fill zipCode and tags. Any exception, not only a JSON one, is routed to
 * the fragment's error logger.
 */
package app.listeners3;

import android.util.Log;
import app.adapters3.HelpAdapter;
import app.base.BaseFragment;
import app.model2.SearchResult;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public  final class HelpsResponseHandler implements Response.Listener {
    public final RequestDetailsFragment helpsFragment;

    public HelpsResponseHandler(RequestDetailsFragment helpsFragment) {
        this.helpsFragment = helpsFragment;
    }

    @Override
    public void onResponse(Object responseString) {
        String response = (String) responseString;
        BaseFragment.logDebug("helpsApiResponce", response);
        Log.d("helpsApiResponce", response);

        RequestDetailsFragment fragment = helpsFragment;

        // Clearing both lists first makes a repeated call replace the earlier rows instead of
        // adding to them.
        fragment.repliesString.clear();
        fragment.requestList.clear();

        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
            } else {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject helpsObject = dataObject.getJSONObject("helps");
                JSONObject responseInfoObject = helpsObject.getJSONObject("responseInfo");

                // The status sits in helps.responseInfo, not beside the data array. Only "200"
                // loads the list; any other status shows the server message as a toast.
                String status = responseInfoObject.optString("status");
                String message = responseInfoObject.optString("message");

                if (status.equals("200")) {
                    JSONArray dataArray = helpsObject.optJSONArray("data");

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject helpObject = dataArray.getJSONObject(i);

                        SearchResult searchResult = new SearchResult();
                        searchResult.code = helpObject.optString("id");
                        searchResult.title = helpObject.optString("name");
                        searchResult.type = helpObject.optString("description");
                        searchResult.address = helpObject.optString("type");
                        searchResult.city = helpObject.optString("active");

                        JSONArray attachmentsArray = helpObject.optJSONArray("attachments");

                        BaseFragment.logDebug("attachmentsArraysi", String.valueOf(attachmentsArray.length()));

                        // An entry whose attachments array is empty gets zipCode "NoData", and no
                        // tags are assigned to it here.
                        if (attachmentsArray.length() < 1) {
                            searchResult.zipCode = "NoData";
                        } else {
                            boolean isImageAttachment = helpObject.optString("type").equals("IMAGE");

                            // Example: an entry with type "IMAGE" and covers "a" then "b" adds "a"
                            // and "b" to repliesString and ends with zipCode "b", the last cover.
                            // A non-IMAGE entry with the same attachments takes zipCode "a", the
                            // first cover only.
                            if (isImageAttachment) {
                                ArrayList<String> tagsList = null;

                                for (int j = 0; j < attachmentsArray.length(); j++) {
                                    JSONObject attachmentObject = attachmentsArray.getJSONObject(j);
                                    String coverImageUrl = attachmentObject.optString("cover");

                                    tagsList = new ArrayList<>();
                                    fragment.repliesString.add(coverImageUrl);
                                    tagsList.add(coverImageUrl);

                                    searchResult.zipCode = attachmentObject.optString("cover");
                                }

                                searchResult.tags = tagsList;
                            } else {
                                searchResult.zipCode = attachmentsArray.getJSONObject(0).optString("cover");
                            }

                            searchResult.tags = fragment.repliesString;
                        }

                        fragment.requestList.add(searchResult);
                        BaseFragment.logDebug("helpsArrayListss", String.valueOf(fragment.requestList.size()));

                        // The adapter is given the fragment's requestList, a PdfStringOpenListener
                        // for the fragment, and the label "HelpList". notifyDataSetChanged then
                        // redraws the list.
                        fragment.helpsRatingsAdapter = new HelpAdapter(fragment.requestList, fragment.getContext(),
                                new PdfStringOpenListener(fragment), "HelpList");
                        fragment.helpsRecyclerview.setAdapter(fragment.helpsRatingsAdapter);
                        fragment.helpsRatingsAdapter.notifyDataSetChanged();
                    }
                } else {
                    BaseFragment.showFragmentToast(fragment.getContext(), message);
                }
            }
        } catch (Exception e) {
            try {
                // Catching Exception also covers a missing data or attachments array, whose null
                // result from optJSONArray fails at length(). The error is logged under the
                // "helpsApi" label with the fragment's userId.
                fragment.helperClassAuthGraphql.logError(e, fragment.userId, "MyProductDetailsFragment.java", "helpsApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
