package app.listeners2;

public final class NoOpDialogListener implements i1.p_2.a_2 {
  public NoOpDialogListener(){}
    @Override
    public void a() {

    }
}
