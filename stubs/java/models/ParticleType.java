// Stand-in for a particle size type of the rain-particles library (moved by R8); no registry serves it.
package models;

public class ParticleType {
    public final int size;
    public final float mass;

    public ParticleType(int size, float mass) {
        this.size = size;
        this.mass = mass;
    }
}
