/*
 * Holds a string encoded to bytes once, at construction, with the content type's charset or the
 * default one, and replays those bytes to an output stream as an 8bit body.
 */
package body;

import encoding.Encodings;
import mime.MimeType;
import util.FragmentUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * A body based on an in-memory string.
 *
 */
 public final class TextBody extends AbstractBody {
   public final byte[] bytes;

     @Deprecated
     public TextBody( String text) {



    // The content type is always text/plain with the default charset, so the fallback below is
    // used only if that charset reads back as null.
    super( MimeType.create("text/plain", Encodings.DEFAULT_CHARSET) );

    Charset charset = Encodings.DEFAULT_CHARSET;

    FragmentUtils.checkNotNull("Text", text);
       String canonicalName;
       Charset charset2 = this.contentType.charset;
       if (charset2 != null) {
         charset = charset2;
       }
       canonicalName = charset.name();

    try {

      // The bytes are fixed here and reused by getContentLength and writeTo; with UTF-8, the text
      // "é" gives a content length of 2, not 1.
      bytes = text.getBytes(canonicalName);
    } catch (UnsupportedEncodingException e) {
      // Turned into an unchecked charset exception so the constructor declares no checked
      // exception.
      throw new UnsupportedCharsetException(canonicalName);
    }
  }

  @Override
  public final String transferEncoding() {
    return "8bit";
  }

   @Override public final String fileName() {
     return null;
   }

    @Override public final long getContentLength() { return bytes.length; }

     @Override public final void writeTo( OutputStream outputStream) {
     try {
       FragmentUtils.checkNotNull("Output stream", outputStream);

       InputStream inputStream = new ByteArrayInputStream(this.bytes);
       byte[] buffer = new byte[4096];
       while (true) {
         // A 10000-byte body is written as 4096, 4096 and 1808 bytes; the next read returns -1,
         // which flushes and ends the loop.
         int read = inputStream.read(buffer);
         if (read != -1) {
           outputStream.write(buffer, 0, read);
         } else {
           outputStream.flush();
           return;
         }
       }
     } catch (Throwable e) {
       throw sneakyThrow(e);
     }
     }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
 }
