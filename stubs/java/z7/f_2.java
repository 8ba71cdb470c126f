package z7;

/** Shrunk name of play-services' sign-in client: p = signIn with these callbacks. */
public interface f_2 {
    void p(a8.d_2 callbacks);
}
