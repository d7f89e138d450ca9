/*
 * Builds an ad request; extras are kept per adapter class.
 */
package request;

import android.os.Bundle;

import java.util.HashMap;

public class RequestBuilder {

    public final int kind;
    final HashMap<Class<?>, Bundle> extras = new HashMap<>();

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    public RequestBuilder addExtras(Bundle networkExtras, Class<?> adapterClass) {
        extras.put(adapterClass, networkExtras);
        return this;
    }
}
