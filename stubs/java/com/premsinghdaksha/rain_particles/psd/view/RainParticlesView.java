package com.premsinghdaksha.rain_particles.psd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the particle-rain view of com.premsinghdaksha's library (not served by a registry); it draws nothing. */
public class RainParticlesView extends View {
    public RainParticlesView(Context context) {
        super(context);
    }

    public RainParticlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
