package c;

/** Stand-in for the item listener of the unidentified action-sheet library b.a_2 (not served): a(position). */
public interface a_2 {
    void a(int position);
}
