// Stand-in for the particle system of the rain-particles view library (com.premsinghdaksha's
// rain_particles, moved by R8); no registry serves it. It keeps the burst settings and draws nothing.
package app.rainparticles;

import com.premsinghdaksha.rain_particles.psd.view.RainParticlesView;

import emitter.ParticleConfig;
import models.ParticleLifetime;
import models.ParticleModifiers;
import models.ParticleType;
import modules.ParticleGenerator;

public class RainParticlesController {
    public final RainParticlesView view;
    public int[] colors = new int[0];
    public final ParticleLifetime lifetime = new ParticleLifetime();
    public final ParticleGenerator generator = new ParticleGenerator();
    public ParticleModifiers modifiers = ParticleModifiers.DEFAULT;
    public ParticleType[] types = new ParticleType[0];
    public ParticleConfig config;

    public RainParticlesController(RainParticlesView view) {
        this.view = view;
    }

    public void resetAngle() {
    }

    public void resetScale() {
    }

    public void setModifiers(ParticleModifiers modifiers) {
        this.modifiers = modifiers;
    }

    public void setParticleTypes(ParticleType... types) {
        this.types = types;
    }

    public void start(ParticleConfig config) {
        this.config = config;
        view.invalidate();
    }
}
