package app.listeners2;

public final class NoOpCallback implements i1.p_2.a_2 {
    @Override
    public final void a() {
    }
}
