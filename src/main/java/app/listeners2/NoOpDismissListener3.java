package app.listeners2;

public final class NoOpDismissListener3 implements i1.p_2.a_2 {
    public NoOpDismissListener3() {
    }

    @Override
    public void a() {
    }

}
