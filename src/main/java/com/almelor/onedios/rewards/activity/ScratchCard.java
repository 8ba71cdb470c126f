/*
 * Shows a list of scratch cards under a coloured header. onCreate inflates the layout and reads
 * the launch extras. It styles the header and background from the stored AppPreferences, then
 * attaches a RecyclerView adapter whose listener holds this activity. The header back area gets a
 * ScratchCardBackListener holding this activity, and the system back key is routed to
 * ActivityNavigator.navigateBack.
 */
package com.almelor.onedios.rewards.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import com.almelor.onedios.R;
import com.premsinghdaksha.rain_particles.psd.view.RainParticlesView;
import com.premsinghdaksha.scratchcoupon.ScratchCardView;

import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;
import navigation.ActivityNavigator;

import java.util.ArrayList;

import listeners.ScratchCardListener;
import listeners.ScratchCardBackListener;
import adapter.ScratchCardAdapter;

public class ScratchCard extends BaseActivity {
    public String title;
    public AppPreferences settings;
    public RecyclerView scratchCardList;
    public ScratchCardView scratchCardView;
    public RainParticlesView rainView;



    public LinearLayout scratchLayout, backLayout, headerLayout;
    public ImageView locationIcon;
    public TextView headerText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        applyStatusBarColor();
        settings = new AppPreferences(getApplicationContext());
        getApplicationContext();
        getApplicationContext();
        settings.getId();
        settings.getAccessToken();
        settings.getPincode();
        settings.getAddressId();
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle or onCreate throws a NullPointerException.
        String imageUrl = getIntent().getExtras().getString("url");
        title = getIntent().getStringExtra("title");


        scratchLayout=findViewById(R.id.bg_select_scratchLL);
        backLayout=findViewById(R.id.headerbackWhiteImg);
        locationIcon=findViewById(R.id.img_loc);
        backLayout.setVisibility(View.VISIBLE);
        headerText=findViewById(R.id.header_tv);
        headerLayout=findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        // The header shows the "title" extra as passed; when that extra is missing the value is
        // null, and the TextView shows empty text.
        headerText.setText(title);
        headerText.setVisibility(View.VISIBLE);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        BackgroundTinter.tint(settings,scratchLayout);
        BackgroundTinter.tint(settings,headerLayout);
        AppUtils.applyTextColor(settings,headerText);
        // The icon tint comes from the stored header colour string. Color.parseColor throws
        // IllegalArgumentException if that string is not a parseable colour.
        locationIcon.setColorFilter(Color.parseColor(settings.getHeaderTv()));



        scratchCardList = findViewById(R.id.scratchCard_Rv);
        ArrayList<String> arrayList=new ArrayList<>();
        arrayList.add("Jordan");
        // The adapter is given a listener that holds this activity, so card events can reach back
        // into it.
        ScratchCardAdapter mAdapter=new ScratchCardAdapter(new ScratchCardListener(this));
        scratchCardList.setAdapter(mAdapter);


        backLayout.setOnClickListener(new ScratchCardBackListener(this));




    }

    @Override
    public final void onBackPressed() {

        ActivityNavigator.navigateBack(this);



    }
}
