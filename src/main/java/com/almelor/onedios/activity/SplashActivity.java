/*
 * Shows the splash layout, reads an optional "url_param" extra, and writes startup defaults to
 * AppPreferences: click position, order number, and white/black header colours. It overwrites the
 * cached home lists, models, banners, count and "MyRequest" entry with empty values. It starts
 * BackgroundService and shows the app version. After 2000 ms it opens SliderScreen when no access
 * token is stored, or MainActivity with the deep link when one is. The handler and pendingRunnable
 * fields are shared with onBackPressed, which uses them to cancel the logged-in launch.
 */
package com.almelor.onedios.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.RackState;
import com.google.gson.Gson;
import model.HomeItem;
import model.ModelItem;
import app.model2.SearchResult;
import navigation.ActivityNavigator;

import com.almelor.onedios.R;
import com.almelor.onedios.service.BackgroundService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class SplashActivity extends BaseActivity {

    public final ArrayList<SearchResult> myRequests = new ArrayList<>();
    /**
     * Set only on the logged-in path below; the handler field stays null on the no-token path.
     */
    public Runnable pendingRunnable;
    public Handler handler;

    public String accessToken;

    public AppPreferences prefs;
    public RackState viewModel;
    public TextView versionTextView;

    /**
     * Stays "" unless the launch intent carries a "url_param" extra, and is forwarded to
     * MainActivity either way.
     */
    public String userWebLink="";

    @SuppressLint("LongLogTag")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(R.style.statusBar, true);
        setContentView(R.layout.activity_actvity_splash);

        try {
            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                Set<String> keys = extras.keySet();
                Iterator<String> it = keys.iterator();
                Object value = null;
                // Bundle keys are unique, so at most one key matches; if none does, value stays
                // null and userWebLink keeps its empty default.
                while (it.hasNext()) {
                    String key = it.next();
                    if(key.equals("url_param")){
                        value = extras.get(key);
                    }
                }

                if (value != null) {
                    userWebLink = value.toString();
                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        prefs = new AppPreferences(getApplicationContext());
        getApplicationContext();
        viewModel = new RackState(prefs);

        prefs.setClickPosition(getString(R.string.Home));
        prefs.setOrderNo(getString(R.string.Order));
        getString(R.string.mobile);
        prefs.getMobile();
        getString(R.string.access_token);
        accessToken = prefs.getAccessToken();
        // Only whether a token exists is logged, never its text.
        Log.d("accesstokensplss", accessToken.length() == 0 ? "absent" : "present");
        logDebug(getString(R.string.getPackageResponce), getPackageName());
        // Hex strings that TermsAndConditionActivity later passes to Color.parseColor for its
        // header background and title colour.
        prefs.setHeaderBg("#FFFFFF");
        prefs.setHeaderTv("#000000");

        // Reset the cached home screen data
        HomeItem placeholderItem = new HomeItem();
        placeholderItem.name = "";
        placeholderItem.link = "";
        placeholderItem.image = "";
        ArrayList<HomeItem> firstItems = viewModel.firstRecyclerItems;
        firstItems.add(placeholderItem);
        ArrayList<HomeItem> categories = viewModel.categories;
        categories.add(placeholderItem);
        ArrayList<HomeItem> brandBoutiques = viewModel.brandBoutiques;
        brandBoutiques.add(placeholderItem);
        // Each list ends empty: the placeholder added just above is removed again, so the saves
        // below write empty lists.
        firstItems.clear();
        categories.clear();
        brandBoutiques.clear();
        ModelItem placeholderModel = new ModelItem();
        placeholderModel.id = "";
        placeholderModel.name = "";
        placeholderModel.image = "";
        placeholderModel.price = "";
        placeholderModel.link = "";
        placeholderModel.category = "";
        placeholderModel.brand = "";
        ArrayList<ModelItem> models = viewModel.models;
        models.add(placeholderModel);
        models.clear();
        AppPreferences cache = viewModel.preferences;
        cache.setCount("0");
        ArrayList<String> banners = viewModel.banners;
        banners.add("");
        banners.clear();
        SharedPreferences sharedPreferences = cache.prefs;
        SharedPreferences.Editor bannersEditor = sharedPreferences.edit();
        // An empty list serializes to "[]", so the cached banners, the three home lists and
        // "models1" are all overwritten with empty arrays.
        bannersEditor.putString("Banners", new Gson().toJson(banners));
        bannersEditor.apply();
        cache.saveList(firstItems, "showFirstRecyclerView");
        cache.saveList(categories, "showCategories");
        cache.saveList(brandBoutiques, "brandBoutique");
        SharedPreferences.Editor modelsEditor = sharedPreferences.edit();
        modelsEditor.putString("models1", new Gson().toJson(models));
        modelsEditor.apply();
        prefs.setCount("0");
        SharedPreferences.Editor requestEditor = prefs.prefs.edit();
        requestEditor.putString("MyRequest", new Gson().toJson(myRequests));
        requestEditor.apply();

        versionTextView = findViewById(R.id.splashShowVersion);
        try {
            startService(new Intent(getApplicationContext(), BackgroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the version name is empty the label keeps its layout text and a fixed fallback goes
        // into ActivityNavigator.appVersion.
        if (!BaseActivity.getAppVersionName(this).equals("")) {
            ActivityNavigator.appVersion = BaseActivity.getAppVersionName(this);
            versionTextView.setText(BaseActivity.getAppVersionName(this));
        } else
            ActivityNavigator.appVersion = "1.3.30";

        // Without a stored token, SliderScreen opens after 2000 ms through an unnamed Handler that
        // onBackPressed cannot reach; with a token, MainActivity opens after the same delay.
        if (accessToken.length() == 0) {
            new Handler().postDelayed(this::runCallback, 2000);
        } else {
            handler = new Handler();
            pendingRunnable = () -> {
                Intent intent = new Intent(this, MainActivity.class);

                // MainActivity receives the deep link in "url_param", empty when the splash had
                // none.
                intent.putExtra("notificationValue", "Notification_url_param");
                intent.putExtra("url_param", userWebLink);
                intent.putExtra("dp_name", "");
                startActivity(intent);
                finish();
                // Passing 0 for both animations suppresses the transition as the splash closes.
                overridePendingTransition(0, 0);
                handler.removeCallbacks(pendingRunnable);
            };
            handler.postDelayed(pendingRunnable, 2000);
        }

    }

    private void runCallback() {
        startActivity(new Intent(this, SliderScreen.class));
        finish();
    }


    /**
     * Back does not call super, so it never closes the splash; it only cancels the pending
     * MainActivity launch, and on the no-token path the null handler's exception is caught and
     * printed.
     */
    @Override
    public final void onBackPressed() {
        try {
            handler.removeCallbacks(pendingRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
