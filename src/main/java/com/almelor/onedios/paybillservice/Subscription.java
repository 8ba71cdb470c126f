/*
 * Shows the subscription screen with a visible header whose background, title colour and back icon
 * tint come from AppPreferences. Tapping the back layout is handled by SubscriptionClickListener;
 * the system back key returns through ActivityNavigator.goBack.
 */
package com.almelor.onedios.paybillservice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.R;

import androidx.appcompat.app.AppCompatActivity;

import app.additionalinfo.SubscriptionClickListener;
import app.core3.AppPreferences;

import navigation.ActivityNavigator;

public class Subscription extends AppCompatActivity {
    public LinearLayout headerLayout;
    public LinearLayout mainLayout;
    public AppPreferences sessionManager;
    public LinearLayout backLayout;
    public TextView headerText;
    public ImageView backIcon;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        sessionManager = new AppPreferences(this);

        headerText= findViewById(R.id.header_tv);
        mainLayout = findViewById(R.id.mainLL_new);
        headerLayout = findViewById(R.id.LL_header_tv);
            // Header, main layout and title are forced visible regardless of the layout file.
            headerLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.VISIBLE);
            backIcon = findViewById(R.id.backarrowCom);
        backLayout = findViewById(R.id.headerbackImg);
            backLayout.setVisibility(View.VISIBLE);
        // Any exception from reading or parsing the stored colours is swallowed; Color.parseColor
        // throws for text it cannot parse, and a failure on the background leaves title and icon
        // at their layout colours too.
        try {
            headerLayout.setBackgroundColor(Color.parseColor(sessionManager.getHeaderBg()));
            headerText.setTextColor(Color.parseColor(sessionManager.getHeaderTv()));

            // The back icon is tinted with the header text colour so it matches the title.
            backIcon.setColorFilter(Color.parseColor(sessionManager.getHeaderTv()));
        }catch (Exception e){

        }

        backLayout.setOnClickListener(new SubscriptionClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }
}
