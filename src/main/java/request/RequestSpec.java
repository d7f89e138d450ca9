/*
 * A built ad request.
 */
package request;

import adcore.RequestData;

import java.util.HashMap;

/**
 * Copies the builder's extras map, so later addExtras calls leave this spec unchanged.
 */
public class RequestSpec {

    public final RequestData data;

    public RequestSpec(RequestBuilder builder) {
        this.data = new RequestData(new HashMap<>(builder.extras));
    }
}
