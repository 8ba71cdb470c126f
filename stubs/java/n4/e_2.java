package n4;

/** Stand-in for the SDK event type that m4.j_2 receives; CoreUtils only takes it. */
public interface e_2 {
}
