/*
 * Supplies the Random held in its storage object, failing with an exception through the Kotlin
 * null check if the storage yields null.
 */
package random;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource
    extends AbstractRandom {

  public final RandomStorage randomStorage = new RandomStorage();


   @Override public final Random random() {
    Object value = randomStorage.get();
    Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
    return (Random) value;
  }



}
