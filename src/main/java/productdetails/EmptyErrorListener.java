package productdetails;

/**
 * Error callback that does nothing, so a failed specification request shows no message.
 */
public final class EmptyErrorListener implements i1.p_2.a_2 {

    @Override
    public final void a() {
        // Errors are ignored.
    }
}
