package results;

import kotlin.ResultKt;

/** Kotlin's Result under the survey SDK's name: failure(e) is the failed result a continuation is resumed with. */
public final class Results {
    private Results() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
