/*
 * Ads stand-in: the ads loader's state that a request reads; the ads SDK isn't served, so its
 * parts are plain holders set by whoever builds it.
 */
package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.internal.zzes;
import com.google.ads.interactivemedia.v3.internal.zzft;
import com.google.ads.interactivemedia.v3.internal.zztx;

import dispatch.ErrorDispatcher;

import java.util.HashMap;
import java.util.Map;

public class G_2 {

    public Context a;
    public Object b;
    public final Channels c = new Channels();
    public l_2 d = new l_2();
    public final ErrorDispatcher e = new ErrorDispatcher();
    public final HashMap g = new HashMap();
    public final Flags k = new Flags();
    public x_2 l;
    public final Session m = new Session();
    public zzft n = new zzft();
    public zztx p;
    public zzes q = new zzes();
    public TestingConfiguration r = new TestingConfiguration();

    /** The SDK config, or null when the settings are not one. */
    public static Object a(Object settings) {
        return settings instanceof zzbu ? settings : null;
    }

    /** The message channels registered per request id. */
    public static class Channels {

        public final HashMap<String, JavaScriptMessage$MsgChannel> registered = new HashMap<>();

        public void b(String id, JavaScriptMessage$MsgChannel channel, l_2 handler) {
            registered.put(id, channel);
        }
    }

    public static class Flags {

        public Map getFeatureFlags() {
            return new HashMap();
        }
    }

    /** The session whose id (e.a) goes with each request. */
    public static class Session {

        public final Id e = new Id();
    }

    public static class Id {

        public Object a;
    }
}
