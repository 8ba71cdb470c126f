/*
 * Handles taps on an order-summary row. It removes the row's problem key (SearchResult.state) from
 * the activity's problemIds and copies what remains into stringList. It then reloads the order
 * summary from cleanedUrl + "problem_keys=" + the remaining keys + ";". The activity is reached by
 * casting the adapter's listener to OrderSummaryDialogListener. The activity's counter lets only
 * one click do this work until the counter is back at 0, and ResetCounterRunnable5 is posted 1500
 * ms later unless an outer catch returned early.
 */
package app.adapters3;

import android.os.Handler;
import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listeners.OrderSummaryDialogListener;
import app.listeners.ResetCounterRunnable5;
import app.model2.SearchResult;

import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class OrderSummaryClick implements View.OnClickListener {
    public final OrderSummaryAdapter owner;

    public final SearchResult item;

    public OrderSummaryClick(
            final OrderSummaryAdapter owner,
            final SearchResult item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        OrderSummaryAdapter.OrderSummaryListener listener = owner.listener;
        SearchResult item = this.item;
        OrderSummaryDialogListener dialogListener = (OrderSummaryDialogListener) listener;
        RequestOrderSummary_Activity activity = dialogListener.activity;

        // leaving this block early skips straight to the counter reset
        checkCounter:
        {
            String problemKey;
            try {
                problemKey = item.state;
                // A non-zero counter means an earlier click is still within its window, so this
                // click only posts the delayed runnable.
                if (activity.counter != 0) {
                    break checkCounter;
                }
                activity.counter = activity.counter + 1;
            } catch (Exception e) {
                e.printStackTrace();
                // Returning from any of these outer catch blocks also skips the delayed post at
                // the end.
                return;
            }
            ArrayList<String> listOrderSummary = activity.problemIds;
            try {
                BaseActivity.logDebug("listOrderSummarynewList", String.valueOf(listOrderSummary.toString()));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            ArrayList<String> listOrderSummarynewList = activity.stringList;
            try {
                // stringList is rebuilt from scratch on each accepted click, so it mirrors
                // problemIds after the removal below.
                listOrderSummarynewList.clear();
                // With problemIds empty, nothing is loaded and stringList is left cleared.
                if (listOrderSummary.size() > 0) {
                    for (int i4 = 0; i4 < listOrderSummary.size(); i4++) {
                        BaseActivity.logDebug("valuecheck_____", listOrderSummary.get(i4) + "==" + problemKey);
                        if (listOrderSummary.get(i4) == problemKey || listOrderSummary.get(i4).equals(problemKey)) {
                            // This removes from problemIds itself, so the key stays removed for
                            // later clicks on other rows.
                            listOrderSummary.remove(problemKey);
                        }
                    }
                    for (int i5 = 0; i5 < listOrderSummary.size(); i5++) {
                        BaseActivity.logDebug("listnewList__", String.valueOf(listOrderSummary.get(i5)));
                        listOrderSummarynewList.add(listOrderSummary.get(i5));
                    }


                    // String.valueOf on a list yields the bracketed form "[a, b]".
                    activity.strTypePossession = String.valueOf(listOrderSummarynewList);
                    BaseActivity.logDebug("primaryKey", activity.strTypePossession);
                    // Strips only the brackets and keeps the ", " separators. Example: remaining
                    // keys ["12", "15"] give "12, 15", so destinationUrl becomes cleanedUrl +
                    // "problem_keys=12, 15;".
                    String replaceAll = activity.strTypePossession.replaceAll("\\[|\\]", "");
                    StringBuilder sb = new StringBuilder();
                    sb.append(activity.cleanedUrl);
                    sb.append("problem_keys=");
                    sb.append(replaceAll);
                    sb.append(";");
                    activity.destinationUrl = sb.toString();
                    BaseActivity.logDebug("url_par_jj__", activity.destinationUrl);
                    try {
                        activity.loadOrderSummary(GraphqlQueryBuilder.buildServiceOrderSummaryUrl(activity.destinationUrl, activity.sessionId));
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            activity.errorLogger.logError(e, activity.sessionId, "OrderSummaryActivity.java", "onCreate");
                        } catch (UnsupportedEncodingException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                return;
            }
        }
        try {
            // Handler() binds to the current thread's Looper, which is the UI thread for a click,
            // so the runnable runs there after 1500 ms.
            new Handler().postDelayed(new ResetCounterRunnable5(dialogListener), 1500L);
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }
}
