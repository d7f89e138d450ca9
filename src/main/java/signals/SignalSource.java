/*
 * Where a signal request comes from: its WebView and context.
 */
package signals;

import android.content.Context;
import android.webkit.WebView;

public class SignalSource {

    public final WebView webView;
    public final Context context;

    public SignalSource(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }
}
