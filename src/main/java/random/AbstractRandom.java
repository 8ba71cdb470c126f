/*
 * Adapts a java.util.Random supplied by subclasses to RandomSource, forwarding each draw to it.
 */
package random;

import java.util.Random;

public abstract class AbstractRandom
    extends RandomSource {

  @Override public final float nextFloat2() {
    return random().nextFloat();
  }

  public abstract Random random();

  @Override public final int nextInt2() {
    return random().nextInt();
  }
}
