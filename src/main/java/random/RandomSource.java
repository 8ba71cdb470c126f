/*
 * Declares float and int draws; the shared instance keeps no state and forwards both to a delegate
 * that the platform support picks once, when the class is initialized.
 */
package random;

import platform.PlatformSupport;

import java.io.Serializable;

public abstract class RandomSource {
   public static final SerializableRandom instance = new SerializableRandom();
   public static final RandomSource delegate = PlatformSupport.implementations.defaultRandom();

   public abstract float nextFloat2();

   public abstract int nextInt2();

  public static final class SerializableRandom extends RandomSource implements Serializable {
     @Override
      public final float nextFloat2() {
       return RandomSource.delegate.nextFloat2();
     }
     @Override
      public final int nextInt2() {
       return RandomSource.delegate.nextInt2();
     }
   }
}
