/*
 * The data of an ad request: the network extras by adapter class.
 */
package adcore;

import android.os.Bundle;

import java.util.Map;

public class RequestData {

    public final Map<Class<?>, Bundle> extras;

    public RequestData(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }
}
