package app.listeners;

import com.google.android.gms.internal.measurement.wb_2;
import com.google.android.gms.internal.measurement.xb_2;

import java.util.List;

/**
 * Shared stateless instance that supplies fixed values for the two interfaces it implements.
 */
public final class DefaultRequestConfig implements i1.r, y7.h2_2 {

  public static final DefaultRequestConfig INSTANCE;

  static {
    DefaultRequestConfig 	c;
    c = new DefaultRequestConfig();
    INSTANCE = c;
  }

  /**
   * flagList is read but not used. The return value is the result of b() on the object in xb_2.l.
   */
  @Override
  public Object a() {
    List flagList= y7.d0_2.a;
    Object token= ((wb_2)xb_2.l.get()).b();
    return token;
  }

  @Override
  public int q() {
    // q() and t() both return the same fixed value, 50000.
    return 50000;
  }

  @Override
  public int t() {
    return 50000;
  }

  @Override
  public void x(i1.u_2 volleyError) throws i1.u_2 {
    throw volleyError;
  }
}
