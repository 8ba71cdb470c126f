package random;

import runtime.Preconditions;

import java.util.Random;

public final class ThreadLocalRandomSource
    extends AbstractRandom {

  public final RandomStorage randomStorage = new RandomStorage();


   /**
    * Fails in checkNotNull when randomStorage holds nothing, and in the cast when it holds a
    * non-Random.
    */
   @Override public final Random random() {
    Object value = randomStorage.get();
    Preconditions.checkNotNull("implStorage.get()", value);
    return (Random) value;
  }



}
