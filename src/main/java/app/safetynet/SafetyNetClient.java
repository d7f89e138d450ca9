/*
 * Provides a final ApiClient subtype whose only constructor passes its context, activity,
 * descriptor, options and settings unchanged to the superclass.
 */
package app.safetynet;

import android.app.Activity;
import android.content.Context;

import api.ApiClient;
import api.ApiClientOptions;
import api.ApiClientSettings;
import api.ApiDescriptor;

public final class SafetyNetClient extends ApiClient {

    public SafetyNetClient(Context context, Activity activity, ApiDescriptor api, ApiClientOptions options, ApiClientSettings settings) {
        super(context, activity, api, options, settings);
    }
}
