package body;

import java.io.OutputStream;

/**
 * A body whose content can be written to an output stream.
 */
public interface Body {




  /**
   * Returns the encoding of the body's content.
   */
   String transferEncoding();

  /**
   * Returns the name of the file that contains the body's content, or null if the body's content
   * does not correspond to a file.
   */
   String fileName();

  /**
   * Returns the body's length.
   */
    long getContentLength();

  /**
   * Writes the body into the provided stream.
   */
   void writeTo( OutputStream outputStream);

}
