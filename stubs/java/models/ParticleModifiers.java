// Stand-in for the particle modifier set of the rain-particles library (moved by R8); no registry serves it.
package models;

public final class ParticleModifiers {
    public static final ParticleModifiers DEFAULT = new ParticleModifiers();

    private ParticleModifiers() {
    }
}
