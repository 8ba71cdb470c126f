// Stand-in for the emission area of the rain-particles library (moved by R8); no registry serves it.
package modules;

public class ParticleGenerator {
    public Float minX, maxX, minY, maxY;
}
