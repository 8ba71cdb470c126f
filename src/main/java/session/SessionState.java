/*
 * The three session lifecycle states: start, resume and finish.
 */
package session;

public enum SessionState {
    START,
    RESUME,
    FINISH,
}
