package body;

import mime.MimeType;

/**
 * Base for bodies that carry the content type of their payload.
 */
 public abstract class AbstractBody implements Body {
     /**
      * May be null; the constructor stores it unchecked.
      */
     public final MimeType contentType;

   public AbstractBody(MimeType contentType) {
     this.contentType = contentType;
   }


}
