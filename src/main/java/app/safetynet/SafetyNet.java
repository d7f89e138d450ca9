/*
 * Builds one shared ApiDescriptor named "SafetyNet.API" when the class is initialized, from a new
 * client key and builder.
 */
package app.safetynet;

import api.ApiClientKey;
import api.ApiDescriptor;
import common.ApiClientBuilder;

public abstract class SafetyNet {

    public static final ApiDescriptor API;

    static {
        ApiClientKey clientKey = new ApiClientKey();
        ApiClientBuilder clientBuilder = new ApiClientBuilder(1);
        API = new ApiDescriptor("SafetyNet.API", clientBuilder, clientKey);
    }
}
