package app.resource;

import java.io.IOException;

/**
 * An {@link IOException} thrown when an HTTP request fails.
 */
public final class HttpException extends IOException {

  /**
   * The status code only goes into the message text, and every constructor leaves the cause null.
   */
  public HttpException(int statusCode) {
    super("Http request failed with status code: " + statusCode, null);
  }

  public HttpException(String detailMessage, int statusCode) {
    super(detailMessage, null);
  }

  public HttpException(String detailMessage) {
    super(detailMessage, null);
  }

}
