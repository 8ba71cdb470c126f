/*
 * Started service that refreshes the app's launcher shortcuts from the stored login state each
 * time it gets a start command. onStartCommand stores the header colours in AppPreferences, reads
 * the access token, and publishes either one Login shortcut when the token is empty or the Add
 * Product and Create Request shortcuts when one is present. onBind throws, so the service only
 * runs through startService, as LoginMobileNumberActivity does. START_STICKY asks the system to
 * recreate it after it is killed.
 */
package com.almelor.onedios.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.SplashActivity;
import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

import java.util.Arrays;

import app.core3.AppPreferences;

public class BackgroundService extends Service {
    public AppPreferences sessionHelper;
    public String accessToken;
    /**
     * Semicolon-separated key=value settings handed to SelectBrandsActivity as its "url" extra;
     * requestPageUrl is passed the same way to RequestResistration as "destinationUrl".
     */
    public final String brandPageUrl = "sp_name=select_brand_page;transaction_type=Product;type=Display;category_name=Air Conditioner;";
    public final String requestPageUrl = "sp_name=my_request_page;transaction_type=Request;type=Display;";
    public final String pageTitle = "Select Brand";

    static {
        new SplashActivity();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() { }

    @Override
    public void onDestroy() { }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTaskRemoved(intent);


        sessionHelper = new AppPreferences(getApplicationContext());

        sessionHelper.setHeaderBg("#41AB82");
        sessionHelper.setHeaderTv("#ffffff");

        getString(R.string.access_token);
        accessToken = sessionHelper.getAccessToken();
        // Dynamic shortcuts need API 25 (N_MR1). On API 23 and 24 this branch is entered, but
        // every shortcut step below is guarded again, so nothing is published there, and below API
        // 23 nothing is published at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // A token of length 0 publishes [Login]; any non-empty token takes the else branch and
            // publishes [Add Product, Create Request].
            if (accessToken.length() == 0) {
                ShortcutManager mShortcutManager = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    mShortcutManager = getSystemService(ShortcutManager.class);
                }
                Intent gotoHomePage10 = new Intent(getApplicationContext(), LoginMobileNumberActivity.class);
                // ShortcutInfo.Builder rejects an intent with no action, so one is set here; the
                // explicit target class decides which screen opens.
                gotoHomePage10.setAction("action_key");
                ShortcutInfo shortcut10 = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    shortcut10 = new ShortcutInfo.Builder(this, "Login")
                            .setIntent(gotoHomePage10)
                            .setRank(1)
                            .setLongLabel("Login")
                            .setShortLabel("Login")
                            .setIcon(Icon.createWithResource(this, R.drawable.shortcut_login))
                            .build();


                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    // setDynamicShortcuts replaces the whole dynamic list, so Add Product and
                    // Create Request shortcuts from a logged-in start are removed here.
                    mShortcutManager.setDynamicShortcuts(Arrays.asList(shortcut10));}



            } else {

                if (accessToken.equals("")) {

                } else {
                    ShortcutManager mShortcutManager = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        mShortcutManager = getSystemService(ShortcutManager.class);
                    }
                    Intent gotoHomePage10 = new Intent(getApplicationContext(), SelectBrandsActivity.class);
                    // The extras travel inside the shortcut intent, so SelectBrandsActivity gets
                    // the same url, ProductRegistration and title values every time the shortcut
                    // is tapped.
                    gotoHomePage10.putExtra("url", brandPageUrl);
                    gotoHomePage10.putExtra("ProductRegistration", "ProductRegistration");
                    gotoHomePage10.putExtra("title", pageTitle);
                    gotoHomePage10.setAction("action_key");
                    ShortcutInfo shortcut10 = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        shortcut10 = new ShortcutInfo.Builder(this, "add")
                                .setIntent(gotoHomePage10)
                                .setRank(1)
                                .setLongLabel("Add Product")
                                .setShortLabel("Add Product")
                                .setIcon(Icon.createWithResource(this, R.drawable.shortcut_add_product))
                                .build();


                    }

                    Intent gotoHomePage6 = new Intent(getApplicationContext(), RequestResistration.class);
                    // ACTION_VIEW gives this intent the action ShortcutInfo requires.
                    gotoHomePage6.setAction(Intent.ACTION_VIEW);
                    gotoHomePage6.putExtra("destinationUrl", requestPageUrl);
                    ShortcutInfo shortcut5 = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        shortcut5 = new ShortcutInfo.Builder(this, "request")
                                .setRank(0)//to show at top most
                                .setShortLabel("Create Request")
                                .setIntent(gotoHomePage6)
                                .setIcon(Icon.createWithResource(this, R.drawable.shortcut_create_request)).build();

                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        // Both shortcuts go in one call, so the Login shortcut published while
                        // logged out disappears; Create Request has rank 0 and Add Product rank 1.
                        mShortcutManager.setDynamicShortcuts(Arrays.asList(shortcut10,shortcut5));}

                }


            }

        }


        // START_STICKY makes the system restart the service after it is killed and call
        // onStartCommand again with a null intent, which rebuilds the shortcuts from the current
        // token.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        restartService.setPackage(getPackageName());
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onStart(Intent intent, int startid) {
    }
}
