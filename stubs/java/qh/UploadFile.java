package qh;

/** Stand-in for the bug-report SDK's file to upload with a request. */
public final class UploadFile {
    public final String key;
    public final String fileName;
    public final String filePath;
    public final String fileType;

    public UploadFile(String key, String fileName, String filePath, String fileType) {
        this.key = key;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileType = fileType;
    }
}
