/*
 * Runs a three-reel slot machine. onCreate ties the views, frame animations and sounds to a
 * SlotGame whose first three wheels map to the three reels, and seeds the player's funds from the
 * launch intent. Each spin picks a symbol for every unlocked wheel and plays the reel animations
 * and rattle. After 1300 ms, two posted runnables report the results and reset the reels. A win,
 * meaning every wheel shows the same symbol value as the first, triggers celebrateWin, which
 * starts a coloured particle rain. Wheel locks last for one spin only.
 */
package com.almelor.onedios.rewards.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;
import navigation.ActivityNavigator;

import emitter.ParticleConfig;
import models.ParticleLifetime;
import models.ParticleModifiers;
import models.ParticleType;
import modules.ParticleGenerator;

import java.util.ArrayList;
import java.util.Random;

import listeners.SpinResultRunnable;
import slot.SlotGame;
import slot.Symbol;
import slot.Wheel;

public class SlotMachinesActivity extends BaseActivity {
    public AppPreferences settings;
    public String title;
    public LinearLayout backLayout, headerLayout;
    public RelativeLayout slotBackground;
    public ImageView locationIcon;
    public RainParticlesView rainView;
    public TextView headerText, fundsText;
    public SlotGame slotGame;

    public ImageView symbol1Image;
    public ImageView symbol2Image;
    public ImageView symbol3Image;

    public ImageView wheel1TopImage;
    public ImageView wheel2TopImage;
    public ImageView wheel3TopImage;

    public ImageView wheel1BottomImage;
    public ImageView wheel2BottomImage;
    public ImageView wheel3BottomImage;

    public ImageView winnerImage;

    public RelativeLayout spinButton;

    public Wheel wheel1;
    public Wheel wheel2;
    public Wheel wheel3;

    public AnimationDrawable wheel1Animation;
    public ImageView animation1View;
    public AnimationDrawable wheel2Animation;
    public ImageView animation2View;
    public AnimationDrawable wheel3Animation;
    public ImageView animation3View;

    public MediaPlayer winSound;
    public MediaPlayer rattleSound;
    public MediaPlayer celebrationSound;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_machines);
        applyStatusBarColor();
        settings = new AppPreferences(getApplicationContext());
        getApplicationContext();
        getApplicationContext();
        settings.getId();
        settings.getAccessToken();
        settings.getPincode();
        settings.getAddressId();
        String imageUrl = getIntent().getExtras().getString("url");
        title = getIntent().getStringExtra("title");

        // The header always reads "Spin and win"; the "title" extra read just above is replaced
        // before it reaches the view.
        title="Spin and win";


        slotBackground=findViewById(R.id.bg_select_slotmachine);
        backLayout=findViewById(R.id.headerbackWhiteImg);
        locationIcon=findViewById(R.id.img_loc);
        backLayout.setVisibility(View.VISIBLE);
        headerText=findViewById(R.id.header_tv);
        headerLayout=findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        headerText.setText(title);
        headerText.setVisibility(View.VISIBLE);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        AppUtils.applyBackgroundColor(settings,slotBackground);
        BackgroundTinter.tint(settings,headerLayout);
        AppUtils.applyTextColor(settings,headerText);
        locationIcon.setColorFilter(Color.parseColor(settings.getHeaderTv()));

        rainView = findViewById(R.id.psdview_slotmachine);
        fundsText = findViewById(R.id.playerFundsText);
        slotGame = new SlotGame();

        symbol1Image = findViewById(R.id.imageSymbol1);
        symbol2Image = findViewById(R.id.imageSymbol2);
        symbol3Image = findViewById(R.id.imageSymbol3);

        wheel1TopImage = findViewById(R.id.wheel1TopImage);
        wheel2TopImage = findViewById(R.id.wheel2TopImage);
        wheel3TopImage = findViewById(R.id.wheel3TopImage);

        wheel1BottomImage = findViewById(R.id.wheel1BottomImage);
        wheel2BottomImage = findViewById(R.id.wheel2BottomImage);
        wheel3BottomImage = findViewById(R.id.wheel3BottomImage);

        winnerImage = findViewById(R.id.winnerImage);

        spinButton = findViewById(R.id.spinButton);

        // The reel views assume slotGame.wheels holds at least three wheels, since get(2) throws
        // IndexOutOfBoundsException otherwise. Any wheels beyond the third are still rolled in
        // onSpinButtonClicked but have no reel view or animation.
        wheel1 = slotGame.wheels.get(0);
        wheel2 = slotGame.wheels.get(1);
        wheel3 = slotGame.wheels.get(2);

        animation1View = findViewById(R.id.animation1);
        animation1View.setBackgroundResource(R.drawable.wheel1animation);
        // setBackgroundResource must come first so that getBackground() returns that drawable. The
        // cast fails with ClassCastException if the resource is not an animation list.
        wheel1Animation = (AnimationDrawable) animation1View.getBackground();

        animation2View = findViewById(R.id.animation2);
        animation2View.setBackgroundResource(R.drawable.wheel2animation);
        wheel2Animation = (AnimationDrawable) animation2View.getBackground();

        animation3View = findViewById(R.id.animation3);
        animation3View.setBackgroundResource(R.drawable.wheel3animation);
        wheel3Animation = (AnimationDrawable) animation3View.getBackground();

        winSound = MediaPlayer.create(this.getApplicationContext(), R.raw.win);
        rattleSound = MediaPlayer.create(this.getApplicationContext(), R.raw.rattle);

        // celebrationSound is a separate MediaPlayer on the same raw resource as winSound, so each
        // can be started on its own.
        celebrationSound = MediaPlayer.create(this.getApplicationContext(), R.raw.win);

        // getInt returns 0 when "playerFunds" is absent, and the int is boxed into the Integer
        // funds field. getExtras() must not be null here either.
        slotGame.funds = getIntent().getExtras().getInt("playerFunds");
        fundsText.setText(slotGame.funds.toString());



    }
    /**
     * Each spin adds 1 to funds before rolling, then draws all results at once. All result
     * handling is deferred by 1300 ms, which is the same delay after which the reels reappear.
     */
    public void onSpinButtonClicked(View v) {
        slotGame.funds += 1;

        ArrayList<Symbol> results = new ArrayList<>();
        for (Wheel wheel : slotGame.wheels) {
            new Random().nextInt(30);
            new Random().nextInt(30);
            Symbol symbol;
            // a locked wheel keeps its current symbol
            if (wheel.locked) {
                symbol = wheel.currentSymbol;
            } else {
                ArrayList<Symbol> symbols = wheel.symbols;
                // nextInt(size) gives an index from 0 to size-1, for example 0..4 for five
                // symbols; an empty symbol list throws IllegalArgumentException. The pick is
                // stored in currentSymbol so that a later lock keeps it.
                symbol = wheel.currentSymbol = symbols.get(new Random().nextInt(symbols.size()));
            }
            results.add(symbol);
        }
        // The first wheel's value is the target; a spin wins only if every result has this same
        // value.
        final int winningSymbolValue = results.get(0).value;

        // SpinResultRunnable gets the results and the target value. It is posted before the reset
        // runnable with the same delay, so its due time is never later and the main looper runs it
        // first.
        new Handler().postDelayed(new SpinResultRunnable(this, results, winningSymbolValue), 1300);

        rattleSound.start();

        // Locked wheels get no spinning animation because their symbol does not change.
        if (!wheel1.locked) {
            animation1View.setVisibility(View.VISIBLE);
            wheel1Animation.start();
        }

        if (!wheel2.locked) {
            animation2View.setVisibility(View.VISIBLE);
            wheel2Animation.start();
        }

        if (!wheel3.locked) {
            animation3View.setVisibility(View.VISIBLE);
            wheel3Animation.start();
        }

        // Hiding the spin button stops new spins until the reset runnable shows it again, so a
        // spin's results and locks are not overwritten while the reels animate.
        spinButton.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animation1View.setVisibility(View.INVISIBLE);
                animation2View.setVisibility(View.INVISIBLE);
                animation3View.setVisibility(View.INVISIBLE);
                spinButton.setVisibility(View.VISIBLE);
                // Example: values 3,3,3 keep won true. Values 3,5,3 set it false at the second
                // wheel, and the loop still scans the rest.
                boolean won = true;
                for (Symbol result : results) {
                    if (result.value != winningSymbolValue) {
                        won = false;
                    }
                }
                if (won) {
                    celebrateWin();
                }
                // The funds text is refreshed here rather than at click time, so the click-time
                // increment appears only once the reels stop.
                fundsText.setText(slotGame.funds.toString());

                // Locks are cleared after every spin, won or not, so a lock set before a spin
                // applies to that spin only.
                for (Wheel wheel : slotGame.wheels) {
                    wheel.locked = false;
                }
            }
        }, 1300);

    }

    public void celebrateWin() {
        // funds is read as a nullable Integer; when it is null, no particles are started.
        Integer funds = slotGame.funds;

        if (funds != null) {
            rainView.getClass();
            RainParticlesController controller = new RainParticlesController(rainView);

            // Nine colours are parsed from colour resource strings. Color.parseColor throws
            // IllegalArgumentException for any string it cannot parse.
            controller.colors = new int[] {Color.parseColor(getString(R.color.colorOrange)), Color.parseColor(getString(R.color.colorGreen)), Color.parseColor(getString(R.color.colorSkyBlue)),
                    Color.parseColor(getString(R.color.Red_color)),Color.parseColor(getString(R.color.colorLowtRating)), Color.parseColor(getString(R.color.lt_yellow)),
                    Color.parseColor(getString(R.color.lt_pink)),Color.parseColor(getString(R.color.dk_red)),Color.parseColor(getString(R.color.dk_cyan)) };

            controller.resetAngle();
            controller.resetScale();
            ParticleLifetime lifetime = controller.lifetime;
            lifetime.enabled = true;
            lifetime.durationMillis = 4000L;
            controller.setModifiers(ParticleModifiers.DEFAULT);

            controller.setParticleTypes(new ParticleType(12, 5.0f));
            // The emitter spans 50 px past each side of the view: with a 1080 px wide view, x runs
            // from -50 to 1130. Width is read at call time, so a view not yet laid out (width 0)
            // narrows this to -50..50.
            Float maxX = rainView.getWidth() + 50.0f;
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

    @Override
    public final void onBackPressed() {

        ActivityNavigator.navigateBack(this);



    }
}
