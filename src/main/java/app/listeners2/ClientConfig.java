package app.listeners2;

import java.util.List;

/**
 * Shared single instance. q() and t() both return 50000, and x() passes the error back.
 */
public final class ClientConfig implements i1.r, y7.h2_2 {
   public static final ClientConfig INSTANCE = new ClientConfig();

   @Override
   public Object a() {
      List configList = y7.d0_2.a;
      return (int) ((com.google.android.gms.internal.measurement.la_2) com.google.android.gms.internal.measurement.ia_2.l.get())
              .K();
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
