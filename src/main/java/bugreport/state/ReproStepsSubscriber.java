/*
 * An Rx success consumer that adds a UriAttachment result to the bug report it was built with, as
 * a VISUAL_USER_STEPS attachment.
 */
package bugreport.state;

import attachments.Attachment;
import io.reactivex.functions.Consumer;
import media.UriAttachment;
import model.BugReport;

public final class ReproStepsSubscriber implements Consumer {
    public final BugReport report;

    public ReproStepsSubscriber(BugReport report) {
        this.report = report;
    }

    @Override
    public void accept(Object object) {
        // Any other object type makes this cast throw, and a null report makes the call do
        // nothing.
        UriAttachment uriAttachment = (UriAttachment) object;
        if (report != null) {
            report.addAttachment(uriAttachment.uri, Attachment.AttachmentType.VISUAL_USER_STEPS,
                    uriAttachment.flag);
        }
    }
}
