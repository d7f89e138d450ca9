/*
 * Settings of an ApiClient: how failed statuses become exceptions, and the looper that callbacks
 * run on.
 */
package api;

import android.os.Looper;

import plugins.ErrorMapper;

public final class ApiClientSettings {

    public final ErrorMapper errorMapper;
    public final Looper looper;

    public ApiClientSettings(ErrorMapper errorMapper, Looper looper) {
        this.errorMapper = errorMapper;
        this.looper = looper;
    }
}
