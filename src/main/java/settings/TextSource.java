/*
 * Text that can be read directly, observed as a stream, or refreshed.
 */
package settings;

import reactive.ValueStream;

public interface TextSource {
    String getText();

    ValueStream<String> getTextStream();

    void refresh();
}
