/*
 * Opens the product details screen for an order item, passing the item's badge as the url extra.
 * The details activity's pendingCount gates this: only a tap that finds it at 0 starts the screen,
 * and that tap sets it to 1. Every tap, including ignored ones, posts a ResetBusyFlagRunnable for
 * the holder one second later.
 */
package app.adapters2;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.almelor.onedios.activity.MyOrderProductDetails;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import app.base.BaseActivity;

import app.listeners2.OrderDetailsHolder;
import app.listeners2.ResetBusyFlagRunnable;

import app.model2.SearchResult;

import navigation.ActivityNavigator;

public final class OrderDetailsClickListener implements View.OnClickListener {
    public final OrderDetailsAdapter owner;
    public final SearchResult item;
    public OrderDetailsClickListener(OrderDetailsAdapter owner, SearchResult item) { this.owner = owner; this.item = item; }
    @Override
    public void onClick(View view) {
                        // The adapter's listener must be an OrderDetailsHolder; its activity
                        // carries the pendingCount shared with ApiResponseHandler.
                        OrderDetailsHolder holder = (OrderDetailsHolder) owner.listener;

                            MyOrderProductDetails activity = holder.activity;

                            // Only the first tap opens the details screen until the flag is reset
                            if (activity.pendingCount == 0) {
                                activity.pendingCount = 1;
                                String url = item.badge;

                                BaseActivity.logDebug("modelgetdata13__", url);
                                BaseActivity.logDebug("url_params_url_", url);

                                // The intent is built with the application context, while
                                // ActivityNavigator is given the activity itself to start it from.
                                Intent productDetails =
                                        new Intent(activity.getApplicationContext(), MyProductDetailsActivity.class);
                                productDetails.putExtra("url", url);
                                ActivityNavigator.startActivity(activity, productDetails);
                            }
                            // Posted on the calling thread's Looper whether or not the screen was
                            // opened.
                            new Handler().postDelayed(new ResetBusyFlagRunnable(holder), 1000L);
                        }
                    }
