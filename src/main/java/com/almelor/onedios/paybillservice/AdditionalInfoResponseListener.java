/*
 * Applies a choice made in the popup list to the row being edited, after a 320 ms delay. The
 * chosen item's model number, brand code, two extra values, search text and URL are copied onto
 * the activity, and mode is set to 1. When the model number is non-empty, the row at
 * currentPosition is updated and every adapter item after that position is dropped. Then the
 * attributes for the item's URL are loaded and the panel is shown. With a null or empty model
 * number, only the activity fields change.
 */
package com.almelor.onedios.paybillservice;

import android.os.Handler;
import android.util.Log;

import app.adapters2.PopupItemAdapter;

import app.base.BaseActivity;

import app.model2.AreaItem;

import java.io.UnsupportedEncodingException;

public final class AdditionalInfoResponseListener
        implements PopupItemAdapter.OnItemClickListener {

    public final AdditionalInfoNewActivity activity;

    public AdditionalInfoResponseListener(
            AdditionalInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(
            AreaItem item) {

        // The 320 ms delay pushes all this work onto a later main-thread pass after the tap.
        new Handler().postDelayed(
                new Runnable() {

                    public final void run() {

                        AdditionalInfoNewActivity host = activity;

                        host.modelNo = item.modelNo;
                        String url = item.url;

                        host.brandCode = item.brandCode;
                        host.extraValueA = item.extraValueA;
                        host.extraValueB = item.extraValueB;
                        host.searchText = item.searchText;

                        Log.d("urlurl___1", url);

                        host.mode = 1;

                        // The row update, trimming and loading below happen only when a model
                        // number is present.
                        if (host.modelNo != null
                                && !host.modelNo.equals("")) {

                            host.listItems.get(AdditionalInfoNewActivity.currentPosition).address = host.modelNo;
                            host.listItems.get(AdditionalInfoNewActivity.currentPosition).code = host.brandCode;

                            // Null or empty extras are stored as "" so the row never keeps a value
                            // from an earlier pick. The same holds for zipCode and tag below.
                            if (host.extraValueA != null
                                    && !host.extraValueA.equals("")) {

                                host.listItems.get(AdditionalInfoNewActivity.currentPosition).country = host.extraValueA;

                            } else {

                                host.listItems.get(AdditionalInfoNewActivity.currentPosition).country = "";
                            }

                            if (host.extraValueB != null
                                    && !host.extraValueB.equals("")) {

                                host.listItems.get(AdditionalInfoNewActivity.currentPosition).zipCode = host.extraValueB;

                            } else {

                                host.listItems.get(AdditionalInfoNewActivity.currentPosition).zipCode = "";
                            }

                            if (host.searchText != null
                                    && !host.searchText.equals("")) {

                                Log.e("Popup_title", host.searchText);

                                host.listItems.get(AdditionalInfoNewActivity.currentPosition).tag = host.searchText;

                            } else {

                                host.listItems.get(AdditionalInfoNewActivity.currentPosition).tag = "";
                            }

                            host.valueAdapter.notifyItemChanged(AdditionalInfoNewActivity.currentPosition);

                            try {

                                // The inner loop walks backwards so each removal leaves the lower
                                // indices in place. It removes every item past currentPosition on
                                // the first outer pass, so later passes find nothing to remove.
                                // For example, 5 items at currentPosition 1 lose indices 4, 3 and
                                // 2. Any exception here is ignored.
                                for (int i = 0; i < host.listItems.size(); i++) {

                                    for (int j = host.valueAdapter.items.size() - 1;
                                         j >= 0;
                                         j--) {

                                        if (j > AdditionalInfoNewActivity.currentPosition) {

                                            host.valueAdapter.items.remove(j);

                                            host.valueAdapter.notifyDataSetChanged();
                                        }

                                    }
                                }

                            } catch (Exception e) {
                            }

                            BaseActivity.logDebug("sdkhbfhjsf__", String.valueOf(host.listItems.size()));

                            try {

                                // If encoding fails in loadAttributes, showPanelDelayed is skipped
                                // and only the stack trace is printed.
                                host.loadAttributes(url);

                                AdditionalInfoNewActivity.showPanelDelayed(host);

                            } catch (UnsupportedEncodingException e) {

                                e.printStackTrace();
                            }
                        }

                    }

                },
                320
        );
    }
}
