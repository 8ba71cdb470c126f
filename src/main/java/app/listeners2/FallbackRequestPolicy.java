package app.listeners2;


import java.util.List;

/**
 * A single shared instance with no state. q() and t() return 50000 and retry() passes the error back.
 */
public final class FallbackRequestPolicy implements i1.r, y7.h2_2 {
   public static final FallbackRequestPolicy instance = new FallbackRequestPolicy();

   @Override
   public Object a() {
      List flags = y7.d0_2.a;
      return ((com.google.android.gms.internal.measurement.la_2) com.google.android.gms.internal.measurement.ia_2.l.get())
              .G();
   }

   @Override
   public int q() {
      return 50000;
   }

   @Override
   public int t() {
      return 50000;
   }

   @Override
   public void x(i1.u_2 error) throws i1.u_2 {
      throw error;
   }
}
