package model;

import android.net.Uri;

import com.instabug.library.model.State;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import attachments.Attachment;

/** Stand-in for the bug-report SDK's bug report (the SDK is not served by a registry): its id, device state, attachments, status and view hierarchy. */
public class BugReport {
    public static final class Status {
        public static final int READY_TO_BE_SENT = 1;
    }

    public final String id;
    public final CopyOnWriteArrayList<Attachment> attachments = new CopyOnWriteArrayList<>();
    public State state;
    public String stepKey;
    public boolean viewHierarchyEnabled;
    public String viewHierarchy;
    public int status;

    public BugReport(String id) {
        this.id = id;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void addAttachment(Uri uri, Attachment.AttachmentType type, boolean encrypted) {
        Attachment attachment = new Attachment();
        attachment.name = uri.getLastPathSegment();
        attachment.path = uri.getPath();
        attachment.type = type;
        attachments.add(attachment);
    }

    public void attach(Uri uri, Attachment.AttachmentType type, boolean encrypted) {
        addAttachment(uri, type, encrypted);
    }
}
