/*
 * Obfuscated WebView message-listener interface (outside code, not served).
 */
package f2;

import android.net.Uri;
import android.webkit.WebView;

public interface w_2 {

    void onPostMessage(WebView view, o_2 message, Uri sourceOrigin, boolean isMainFrame, a_2 replyProxy);
}
