// Stand-in for the emitter settings of the rain-particles library (moved by R8); no registry serves it.
package emitter;

public class ParticleConfig {
    public int maxCount;
    public long durationMillis;
    public float emitRate;
}
