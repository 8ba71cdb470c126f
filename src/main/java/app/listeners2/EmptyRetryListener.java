package app.listeners2;

import i1.p_2;

/**
 * Does nothing, so errors routed here give no feedback.
 */
public final class EmptyRetryListener implements p_2.a_2 {
   @Override
   public final void a() {
   }
}
