package bugreport.state;

import attachments.Attachment;
import media.UriAttachment;
import model.BugReport;
import yk.d_2;

/**
 * Adds each delivered UriAttachment to the report as VISUAL_USER_STEPS, keeping its flag. Does
 * nothing when the report is null.
 */
public final class ReproStepsSubscriber implements d_2 {
    public final BugReport report;

    public ReproStepsSubscriber(BugReport report) {
        this.report = report;
    }

    @Override
    public void accept(Object object) {
        // Anything other than an UriAttachment fails here with ClassCastException.
        UriAttachment uriAttachment = (UriAttachment) object;
        if (report != null) {
            report.addAttachment(uriAttachment.uri, Attachment.AttachmentType.VISUAL_USER_STEPS,
                    uriAttachment.flag);
        }
    }
}
