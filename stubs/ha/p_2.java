/*
 * Obfuscated holder of a platform ContentInfo (outside code, not served).
 */
package ha;

import android.view.ContentInfo;

public final class p_2 {

    public final ContentInfo a;

    public p_2(ContentInfo contentInfo) {
        this.a = contentInfo;
    }
}
