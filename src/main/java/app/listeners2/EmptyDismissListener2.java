package app.listeners2;

import i1.Response;

/**
 * Request errors are dropped here and the user sees no message.
 */
public final class EmptyDismissListener2 implements Response.ErrorListener {
   @Override
   public final void a() {
   }
}
