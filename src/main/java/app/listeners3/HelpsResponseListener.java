package app.listeners3;

import android.util.Log;

import app.adapters3.HelpAdapter;
import app.base.BaseFragment;
import app.model2.SearchResult;

import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the helps list into helpItems and installs a new HelpAdapter on helpsRecycler.
 */
public final class HelpsResponseListener implements Response.Listener {
	public final MyProductDetailsFragment fragment;

	public HelpsResponseListener(MyProductDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		MyProductDetailsFragment fragment = this.fragment;
		String str = (String) response;
		BaseFragment.logDebug("helpsApiResponce", str);
		Log.d("helpsApiResponce", str);
		// Cleared first, so a failed or non-200 response leaves no stale entries. helpTitles is
		// only appended to, never cleared here.
		fragment.helpItems.clear();
		try {
			JSONObject json = new JSONObject(str);
			if (json.optJSONArray("errors") != null) {
				BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
				return;
			}
			JSONObject data = json.getJSONObject("data");
			JSONObject helpsObj = data.getJSONObject("helps");
			JSONObject responseInfo = helpsObj.getJSONObject("responseInfo");
			String status = responseInfo.optString("status");
			String message = responseInfo.optString("message");
			if (status.equals("200")) {
				JSONArray array = helpsObj.optJSONArray("data");
				int i = 0;
				while (i < array.length()) {
					JSONObject resultObj = array.getJSONObject(i);
					SearchResult result = new SearchResult();
					result.code = resultObj.optString("id");
					result.title = resultObj.optString("name");
					result.type = resultObj.optString("description");
					result.address = resultObj.optString("type");
					result.city = resultObj.optString("active");
					JSONArray attachments = resultObj.optJSONArray("attachments");
					// Every entry must carry an attachments array. A missing one ends parsing
					// through the catch below, leaving helpItems partly filled.
					BaseFragment.logDebug("attachmentsArraysi", String.valueOf(attachments.length()));
					if (attachments.length() >= 1) {
						// IMAGE entries keep every cover in tags and helpTitles. zipCode ends up as
						// the last cover, e.g. covers a, b gives zipCode b.
						if (resultObj.optString("type").equals("IMAGE")) {
							ArrayList<String> values = new ArrayList<>();
							int j = 0;
							while (j < attachments.length()) {
								JSONObject attachmentObj = attachments.getJSONObject(j);
								String cover = attachmentObj.optString("cover");
								fragment.helpTitles.add(cover);
								values.add(cover);
								result.zipCode = attachmentObj.optString("cover");
								j++;
							}
							result.tags = values;
						} else {
							// Other types keep only the first cover.
							JSONObject attachment = attachments.getJSONObject(0);
							String zipCode = attachment.optString("cover");
							result.zipCode = zipCode;
						}
					} else {
						// "NoData" marks an entry with an empty attachments array.
						String zipCode = "NoData";
						result.zipCode = zipCode;
					}
					fragment.helpItems.add(result);
					BaseFragment.logDebug("helpsArrayListss", String.valueOf(fragment.helpItems.size()));
					i++;
				}
				// A new adapter is built on every successful response rather than reusing the old
				// one.
				HelpAdapter adapter = new HelpAdapter(fragment.helpItems, fragment.getContext(), new PdfFragmentOpenListener(fragment), "HelpList");
				fragment.helpAdapter = adapter;
				fragment.helpsRecycler.setAdapter(fragment.helpAdapter);
				fragment.helpAdapter.notifyDataSetChanged();
				return;
			}
			// Reached only for a non-200 status, since the 200 branch returns.
			BaseFragment.showFragmentToast(fragment.getContext(), message);
		} catch (Exception exception) {
			// Failures are reported through errorReporter only, with no stack trace printed.
			try {
				fragment.errorLogger.logError(exception, fragment.userId, "MyProductDetailsFragment.java", "helpsApi");
			} catch (UnsupportedEncodingException nestedException) {
				nestedException.printStackTrace();
			}
		}
	}
}
