/*
 * Builds an ad request; extras are kept per adapter class.
 */
package request;

import android.os.Bundle;

import java.util.HashMap;

public class RequestBuilder {

    final HashMap<Class<?>, Bundle> extras = new HashMap<>();

    public RequestBuilder(int kind) {
    }

    public RequestBuilder addExtras(Bundle networkExtras, Class<?> adapterClass) {
        extras.put(adapterClass, networkExtras);
        return this;
    }
}
