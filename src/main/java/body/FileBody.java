/*
 * Streams a file's bytes to an output stream as a binary body, opening the file afresh on each
 * writeTo call so that length and content reflect the file at that moment.
 */
package body;

import mime.MimeType;
import util.FragmentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A body based on a file's contents.
 *
 */
 public final class FileBody extends AbstractBody {
   public final File file;
   public final String fileName;

   public FileBody( File file, MimeType contentType, String fileName) {
     super(contentType);
     // Only the file is checked here; fileName may be null, which fileName() then returns as is.
     FragmentUtils.checkNotNull("File", file);
     this.file = file;
     this.fileName = fileName;
   }

  @Override
  public final String transferEncoding() {
    return "binary";
  }

  @Override
  public final String fileName() {
    return fileName;
  }

    @Override public final long getContentLength() {
     // Read from disk on each call; File.length returns 0 for a file that does not exist.
     return file.length();
   }

    @Override public final void writeTo( OutputStream outputStream) {
     FragmentUtils.checkNotNull("Output stream", outputStream);

    try {
       InputStream inputStream = new FileInputStream(file);
       try {
        byte[] buffer = new byte[4096];
        while (true) {
          int read = inputStream.read(buffer);
          if (read != -1) {
            outputStream.write(buffer, 0, read);
          } else {
            outputStream.flush();
            return;
          }
        }
      }
        finally {
        // Only the file stream is closed; the caller's output stream stays open for further
        // writes.
        inputStream.close();
      }
    } catch (Throwable e) {
      // sneakyThrow throws by itself, so an IOException from opening, reading or writing reaches
      // the caller unwrapped and undeclared.
      throw sneakyThrow(e);
    }

   }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
 }
