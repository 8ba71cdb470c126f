package app.listeners2;

import i1.p_2;

/**
 * The callback does nothing, so errors routed here give no feedback.
 */
public final class EmptyErrorListener2 implements p_2.a_2 {
   @Override
   public final void a() {
   }
}
