/*
 * Builds the invocation menu entries for feature requests. The list gets one item only when
 * FEATURE_REQUESTS passes the enabled, allowed and visible checks; otherwise it comes back empty.
 * The item carries fixed numbers, an icon, two localized strings and a callback that opens the
 * feature request screen.
 */
package app.featurerequest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import core.Feature;
import core.LocaleKeys;

import screenshot.FeatureChecker;

import service.ServiceLocator;

import com.almelor.onedios.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.library.core.plugin.b_2;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import localization.LocalizedStrings;
import localization.StringFormatter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public final class FeatureRequestInvocations {
    public static final CompositeDisposable disposables = new CompositeDisposable();
    public static ArrayList<b_2> buildInvocationItems(final Context appContext) {
        // Capacity of one, since at most one item is added.
        ArrayList<b_2>invocationList = new ArrayList<b_2>(1);

        ServiceLocator.getInstance();
        final Feature feature = Feature.FEATURE_REQUESTS;
        final boolean enabled = FeatureChecker.checkEnabled(feature);
        final boolean allowed = FeatureChecker.checkAllowed(feature);
        final boolean visible = FeatureChecker.checkVisible(feature);
        final boolean shouldAppear = enabled && allowed && visible;

        if (shouldAppear) {
            final b_2 item = new b_2();
            item.q = 5;
            item.k = 3;
            item.n = R.drawable.ibg_core_ic_request_feature;

            // Each string is looked up from resources in the app locale and then passed with its
            // locale key to StringFormatter.resolve; the result is what gets stored.
            item.l = StringFormatter.resolve(
                    LocaleKeys.Keys.REQUEST_FEATURE,
                    LocalizedStrings.getString(R.string.instabug_str_request_feature, appContext, FeatureChecker.getAppLocale(appContext), null)
            );

            item.m = StringFormatter.resolve(
                    LocaleKeys.Keys.REQUEST_FEATURE_DESCRIPTION,
                    LocalizedStrings.getString(R.string.ib_fr_request_feature_description, appContext, FeatureChecker.getAppLocale(appContext), null)
            );

            // The callback ignores the screenshot URI and invocation data. It first starts the
            // dialog activity intent returned by m1, then the feature request activity.
            item.p = new b_2.a_2() {
                @Override
                public final void a(Uri screenshotUri, String... invocationData) {
                    appContext.startActivity(InstabugDialogActivity.m1(appContext, null, null, null, true));
                    Intent intent = new Intent(appContext, FeaturesRequestActivity.class);
                    // The Context passed in need not be an Activity, and Android requires this
                    // flag to start an activity from a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                }
            };

            invocationList.add(item);
        }
        return invocationList;
    }
}
