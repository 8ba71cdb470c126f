package d7;

/** Shrunk name of play-services' Api.ApiOptions.NoOptions: b = the one no-options value. */
public final class q_2 implements b7.a_2.c_2 {
    public static final q_2 b = new q_2();
}
