package a8;

/** Shrunk name of play-services' sign-in callbacks: R = sign-in complete. */
public abstract class d_2 {
    public abstract void R(l_2 response);
}
