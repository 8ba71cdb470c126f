// Stand-in for the particle lifetime settings of the rain-particles library (moved by R8); no registry serves it.
package models;

public class ParticleLifetime {
    public boolean enabled;
    public long durationMillis;
}
