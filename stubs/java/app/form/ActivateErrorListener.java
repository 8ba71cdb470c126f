package app.form;

/** Stand-in for the bug-report SDK's view of its ask-a-question screen (the SDK is not served by a registry): its question and its comment hint. */
public interface ActivateErrorListener {
    String getReportQuestionText();

    String getCommentHintText();
}
