/*
 * Holds the ads WebView, null while there is none.
 */
package adcore;

import android.webkit.WebView;

public class WebViewHolder {

    public volatile WebView webView;
}
