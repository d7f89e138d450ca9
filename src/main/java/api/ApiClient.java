/*
 * A client of one API: it keeps the context, activity, descriptor, options and settings that it
 * was made with. It binds to no service.
 */
package api;

import android.app.Activity;
import android.content.Context;

public class ApiClient {

    public final Context context;
    public final Activity activity;
    public final ApiDescriptor api;
    public final ApiClientOptions options;
    public final ApiClientSettings settings;

    public ApiClient(Context context, Activity activity, ApiDescriptor api, ApiClientOptions options, ApiClientSettings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
