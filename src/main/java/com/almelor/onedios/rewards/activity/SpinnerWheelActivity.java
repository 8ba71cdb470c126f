/*
 * Shows a prize wheel of eight dollar-amount segments and can fire a coloured particle burst over
 * a RainParticlesView. onCreate styles the header and background from AppPreferences, fills the
 * prizes list and hands it to the SpinView. It then attaches click, selection and back listeners
 * that each hold this activity. burstParticles is static and reads the given activity's rainView,
 * so it can only run after onCreate has assigned that view.
 */
package com.almelor.onedios.rewards.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.rainparticles.RainParticlesController;
import com.almelor.onedios.R;
import com.premsinghdaksha.rain_particles.psd.view.RainParticlesView;
import com.premsinghdaksha.spinandwin.SpinView;

import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;
import navigation.ActivityNavigator;

import emitter.ParticleConfig;
import models.ParticleLifetime;
import models.ParticleModifiers;
import models.ParticleType;
import modules.ParticleGenerator;
import lucky.PrizeItem;

import java.util.ArrayList;

import listeners.SpinnerBackListener;
import listeners.SpinnerClickListener;
import listeners.SpinnerItemSelectedListener;

public class SpinnerWheelActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    /**
     * prizes is final and filled once in onCreate, in wheel order, and the SpinView receives this
     * same list instance.
     */
    public final ArrayList<PrizeItem> prizes = new ArrayList<>();
    public AppPreferences settings;
    public LinearLayout backLayout, headerLayout;
    public RelativeLayout bgLayout;
    public String title;
    public ImageView locationIcon;
    public TextView headerText;

    public RainParticlesView rainView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinner_wheel);
        applyStatusBarColor();
        settings = new AppPreferences(getApplicationContext());
        getApplicationContext();
        getApplicationContext();
        settings.getId();
        settings.getAccessToken();
        settings.getPincode();
        settings.getAddressId();
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        String imageUrl = getIntent().getExtras().getString("url");
        title = getIntent().getStringExtra("title");
        // The header always reads "Spin and win"; the "title" extra is replaced before it reaches
        // the view.
        title="Spin and win";
        bgLayout=findViewById(R.id.bg_select_spinner);
        backLayout=findViewById(R.id.headerbackWhiteImg);
        locationIcon=findViewById(R.id.img_loc);
        backLayout.setVisibility(View.VISIBLE);
        headerText=findViewById(R.id.header_tv);
        headerLayout=findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        headerText.setText(title);
        headerText.setVisibility(View.VISIBLE);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        AppUtils.applyBackgroundColor(settings,bgLayout);
        BackgroundTinter.tint(settings,headerLayout);
        AppUtils.applyTextColor(settings,headerText);
        // Color.parseColor throws IllegalArgumentException if the stored header colour string
        // cannot be parsed.
        locationIcon.setColorFilter(Color.parseColor(settings.getHeaderTv()));

        RelativeLayout container = findViewById(R.id.main_LL);


        rainView = findViewById(R.id.psdview_);
        SpinView luckyWheelView = findViewById(R.id.luckyWheel);

        // Eight prizes from $100 to $800 are built in order. Even positions use Color.YELLOW and
        // odd positions the opaque ARGB value 0xFFECA014, so neighbouring segments alternate
        // colour. With an even count, the last segment also differs from the first.
        PrizeItem prizeItem = new PrizeItem();
        prizeItem.label = "$100";
        prizeItem.imageResId = R.drawable.prize_1;
        prizeItem.color = Color.YELLOW;
        prizes.add(prizeItem);
        prizeItem = new PrizeItem();
        prizeItem.label = "$200";
        prizeItem.imageResId = R.drawable.prize_2;
        prizeItem.color = 0xFFECA014;
        prizes.add(prizeItem);
        prizeItem = new PrizeItem();
        prizeItem.label = "$300";
        prizeItem.imageResId = R.drawable.prize_3;
        prizeItem.color = Color.YELLOW;
        prizes.add(prizeItem);
        prizeItem = new PrizeItem();
        prizeItem.label = "$400";
        prizeItem.imageResId = R.drawable.prize_4;
        prizeItem.color = 0xFFECA014;
        prizes.add(prizeItem);
        prizeItem = new PrizeItem();
        prizeItem.label = "$500";
        prizeItem.imageResId = R.drawable.prize_5;
        prizeItem.color = Color.YELLOW;
        prizes.add(prizeItem);
        prizeItem = new PrizeItem();
        prizeItem.label = "$600";
        prizeItem.imageResId = R.drawable.prize_6;
        prizeItem.color = 0xFFECA014;
        prizes.add(prizeItem);
        prizeItem = new PrizeItem();
        prizeItem.label = "$700";
        prizeItem.imageResId = R.drawable.prize_7;
        prizeItem.color = Color.YELLOW;
        prizes.add(prizeItem);
        prizeItem = new PrizeItem();
        prizeItem.label = "$800";
        prizeItem.imageResId = R.drawable.prize_8;
        prizeItem.color = 0xFFECA014;
        prizes.add(prizeItem);

        // The wheel receives the list only after all eight items have been added.
        luckyWheelView.setData(prizes);
        luckyWheelView.setRound(10);

        // The click listener sits on relative_layout, not on the wheel itself, and is given both
        // this activity and the wheel view.
        findViewById(R.id.relative_layout).setOnClickListener(new SpinnerClickListener(this,luckyWheelView));

        // The selection listener holds this activity, so a chosen prize can act on the screen, for
        // example through burstParticles.
        luckyWheelView.setLuckyRoundItemSelectedListener(new SpinnerItemSelectedListener(this));
        backLayout.setOnClickListener(new SpinnerBackListener(this));



    }

    @Override
    public final void onBackPressed() {

        // super.onBackPressed() is not called; leaving the screen is left to
        // ActivityNavigator.navigateBack.
        ActivityNavigator.navigateBack(this);



    }

    /**
     * Each call builds a fresh RainParticlesController on the activity's rain view, so repeated
     * calls each start their own emitter. rainView must already be set, or the first dereference
     * throws a NullPointerException.
     */
    public static void burstParticles(SpinnerWheelActivity activity) {
        RainParticlesView rainView = activity.rainView;
        rainView.getClass();
        RainParticlesController controller = new RainParticlesController(rainView);

        // Nine colours are parsed from colour resource strings, and Color.parseColor throws
        // IllegalArgumentException for any it cannot parse.
        controller.colors = new int[] {Color.parseColor(activity.getString(R.color.colorOrange)), Color.parseColor(activity.getString(R.color.colorGreen)), Color.parseColor(activity.getString(R.color.colorSkyBlue)),
                Color.parseColor(activity.getString(R.color.Red_color)),Color.parseColor(activity.getString(R.color.colorLowtRating)), Color.parseColor(activity.getString(R.color.lt_yellow)),
                Color.parseColor(activity.getString(R.color.lt_pink)),Color.parseColor(activity.getString(R.color.dk_red)),Color.parseColor(activity.getString(R.color.dk_cyan)) };

        controller.resetAngle();
        controller.resetScale();
        ParticleLifetime lifetime = controller.lifetime;
        lifetime.enabled = true;
        lifetime.durationMillis = 4000L;
        controller.setModifiers(ParticleModifiers.DEFAULT);

        controller.setParticleTypes(new ParticleType(12, 5.0f));
        // The emitter spans 50 px past each side of the view: a 720 px wide view gives x from -50
        // to 770. A view not yet laid out has width 0 and gives -50..50.
        Float maxX = activity.rainView.getWidth() + 50.0f;
        Float maxY = -50.0f;
        ParticleGenerator generator = controller.generator;
        generator.minX = -50.0f;
        generator.maxX = maxX;
        generator.minY = -50.0f;
        generator.maxY = maxY;
        ParticleConfig config = new ParticleConfig();
        config.maxCount = -1;
        config.durationMillis = 5000;
        config.emitRate = 1.0f / 300;
        controller.start(config);
    }
}
