package app.listeners;

/**
 * No-op callback, passed where nothing has to happen, as in SelectProductOptionRequest.
 */
public final class EmptyDismissListener implements i1.p_2.a_2 {
  @Override public void a() {}
}
