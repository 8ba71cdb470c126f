/*
 * WebViewClient subclass that overrides nothing, so every callback keeps WebViewClient's default
 * behaviour.
 */
package app.listeners2;

import android.webkit.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
}
