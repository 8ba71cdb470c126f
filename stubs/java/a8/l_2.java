package a8;

/** Shrunk name of play-services' sign-in response: l = its result, m = the resolved account. */
public final class l_2 {
    public final a7.b_2 l;
    public final d7.e0_2 m;

    public l_2(a7.b_2 result, d7.e0_2 resolveResponse) {
        this.l = result;
        this.m = resolveResponse;
    }
}
