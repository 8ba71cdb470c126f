package la;

/** Shrunk name of datatransport's SQLiteEventStore (not public there); nested a_2 = its Function, apply(input). */
public final class f_2 {
    private f_2() {
    }

    public interface a_2 {
        Object apply(Object input);
    }
}
