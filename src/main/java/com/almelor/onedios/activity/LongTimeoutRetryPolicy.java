package com.almelor.onedios.activity;

/**
 * Returns 50000 from both q and t, and its error hook x passes the error back.
 */
public final class LongTimeoutRetryPolicy implements i1.r {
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
