/*
 * Obfuscated resource model loader (outside code, not served): holds the resources and the loader
 * it delegates to.
 */
package a3;

import android.content.res.Resources;

public class b_2 implements p_2<Object, Object> {

    public final Resources resources;
    public final p_2<?, ?> loader;

    public b_2(Resources resources, p_2<?, ?> loader) {
        this.resources = resources;
        this.loader = loader;
    }
}
