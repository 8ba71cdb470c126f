package y7;

/** Stand-in for the measurement SDK's flag value supplier (play-services-measurement is not in the build): a() = the value. */
public interface h2_2 {
    Object a();
}
