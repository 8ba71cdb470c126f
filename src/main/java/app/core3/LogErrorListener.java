package app.core3;

import i1.p_2;

/**
 * Ignores failures of the log request, so a failed log never reaches the user.
 */
public final class LogErrorListener implements p_2.a_2 {
	@Override
	public final void a() {}
}
