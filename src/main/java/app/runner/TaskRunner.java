/*
 * Packs many unrelated background jobs into one Runnable. The int type picks a branch of run(),
 * and the three untyped slots target, arg and extra carry that branch's inputs, cast to whatever
 * the branch expects. The constructors fill the slots in different orders, so callers must match
 * the slot layout of the branch they select or run() fails with a ClassCastException. Types 21 to
 * 28 delegate to private helpers. Type 12 performs an HTTP request and routes its outcome through
 * notifyResponse onto a scheduler. Every unmatched type, including 29, replays lifecycle
 * callbacks.
 */
package app.runner;

import adcore.RequestData;
import adcore.WebViewHolder;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import async.ValueCall;

import base.Completer;
import base.TextUtil;

import callbacks.LifecycleCallbacks;

import channel.ResultHandler;

import checks.Checks;

import com.google.ads.interactivemedia.v3.impl.E_2;
import com.google.ads.interactivemedia.v3.impl.G_2;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.internal.zzagh;
import com.google.ads.interactivemedia.v3.internal.zzel;
import com.google.ads.interactivemedia.v3.internal.zzeo;
import com.google.ads.interactivemedia.v3.internal.zzes;
import com.google.ads.interactivemedia.v3.internal.zzfa;
import com.google.ads.interactivemedia.v3.internal.zzft;
import com.google.ads.interactivemedia.v3.internal.zzow;
import com.google.ads.interactivemedia.v3.internal.zzpk;
import com.google.ads.interactivemedia.v3.internal.zzpr;
import com.google.ads.interactivemedia.v3.internal.zzqr;
import com.google.ads.interactivemedia.v3.internal.zzsm;
import com.google.ads.interactivemedia.v3.internal.zztl;
import com.google.ads.interactivemedia.v3.internal.zztw;
import com.google.ads.interactivemedia.v3.internal.zztx;
import com.google.ads.interactivemedia.v3.internal.zzuf;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.Bb;
import com.google.android.gms.internal.ads.Um;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.qd_2;
import com.google.android.gms.internal.measurement.J;
import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.S0_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j1_2;

import completion.TaskSource;

import config.ConfigListener;
import config.ConfigLoader;
import config.Session;

import consent.ConsentListener;

import consentstate.ConsentResult;

import dispatch.ErrorDispatcher;

import errors.SdkError;

import hosts.HostRef;

import jobs.ConfigTask;
import jobs.Report;
import jobs.SupplierTask;

import license.HttpHelper;
import license.LicenseChecker;
import license.LicenseLog;
import license.LicenseModule;

import lifecycle.Listener;
import lifecycle.StateHolder;

import loader.SignalLoader;

import measurement.AppInfo;
import measurement.ConditionalProperty;
import measurement.ConfigStore;
import measurement.ConsentType;
import measurement.DeliveryRunnable;
import measurement.Event;
import measurement.EventConverter;
import measurement.EventNames;
import measurement.EventParams;
import measurement.LogChannel;
import measurement.MaskedValue;
import measurement.MeasurementCore;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementServiceImpl;
import measurement.MeasurementStore;
import measurement.NetworkClient;
import measurement.ParamUtils;
import measurement.RemoteService;
import measurement.ResponseRunnable;
import measurement.ResultCallback;
import measurement.ServiceConnector;
import measurement.UploadJobService;
import measurement.UserProperty;
import measurement.WorkerScheduler;

import pipeline.Item;
import pipeline.Pipeline;

import plugin.PluginState;
import plugin.Settings;

import reports.ReportQueue;

import request.RequestBuilder;
import request.RequestSpec;

import requests.Request;

import results.QueryCallback;

import shortlink.ShortLinkResult;

import signals.CachedSignal;
import signals.SignalCache;
import signals.SignalCallback;
import signals.SignalSource;

import sink.Sink;

import text.Concat;

import web.WebViews;

import work.ActionCall;
import work.Batch;
import work.Coordinator;
import work.Job;
import work.ListenerHolder;
import work.LoaderCall;
import work.ResultSink;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The work is chosen by the type field, so one instance can be handed to any executor, Handler or
 * scheduler that accepts a Runnable; run() itself takes no lock, and only types 14 and 18
 * synchronize inside their own branch.
 */
public final class TaskRunner implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int type;
    /** Task inputs; their meaning depends on {@link #type}. */
    public Object target;
    /**
     * Second input slot; for example the Session in type 12 and the saved-state key in the default
     * lifecycle branch.
     */
    public Object arg;
    /**
     * Third input slot; several branches keep the owning object here, such as the NetworkClient
     * for type 12, which notifyResponse also reads, or the MeasurementServiceImpl for types 8 to
     * 11.
     */
    public Object extra;

    /**
     * Leaves all three slots null, so target, arg and extra must be assigned before run() for any
     * branch that reads them.
     */
    public TaskRunner(int type) {
        this.type = type;
    }

    /**
     * Slots are filled in parameter order target, arg, extra, unlike the four-argument constructor
     * below, which takes extra first.
     */
    public TaskRunner(Object target, Object arg, Object extra, int type, boolean marker) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Fixes type 29, which no case matches, so run() falls to the default branch; callbacks go to
     * target, the key to arg and the holder to extra, the layout that branch casts.
     */
    public TaskRunner(StateHolder stateHolder, LifecycleCallbacks callbacks, String key) {
        this.type = 29;
        this.target = callbacks;
        this.arg = key;
        this.extra = stateHolder;
    }

    /**
     * appId is only passed to Checks.notEmpty and is not stored; the client goes to extra, where
     * both the type-12 branch and notifyResponse read it.
     */
    public TaskRunner(NetworkClient client, String appId, URL url, Session session) {
        this.type = 12;
        this.extra = client;
        Checks.notEmpty(appId);
        this.target = url;
        this.arg = session;
    }

    /**
     * Takes extra first, then target and arg; mixing this order up with the five-argument
     * constructor puts objects in the wrong slots and makes the casts in run() fail.
     */
    public TaskRunner(Object extra, Object target, Object arg, int type) {
        this.type = type;
        this.extra = extra;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Picks a cached signal by whether the WebView in arg accepts third-party cookies, then either
     * delivers it at once or parks the request. If arg is not a WebView or no cookie manager is
     * available, the key is false. Example: a cached entry with expiresAt 5000 checked at time
     * 4000 is delivered with true as the third argument; checked at 6000 it is stale, and the
     * request joins the pending list for that key.
     */
    private final void deliverCookieResult() {
        SignalCache cache = (SignalCache) this.target;
        Object source = this.arg;
        boolean acceptsThirdParty = false;
        if (source instanceof WebView) {
            CookieManager manager = WebViews.cookieManager();
            if (manager != null) {
                acceptsThirdParty = manager.acceptThirdPartyCookies((WebView) source);
            }
        }
        HashMap cached = cache.cached;
        Boolean key = acceptsThirdParty;
        // The boxed boolean is the map key, so the cache holds at most two entries here, one per
        // cookie setting, and a WebView can only reuse the signal matching its own setting.
        CachedSignal signal = (CachedSignal) cached.get(key);
        Pair request = (Pair) this.extra;
        if (signal != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // The comparison is strict: a signal whose expiry equals the current millisecond
            // counts as expired and the request is queued.
            if (signal.expiresAt > currentTimeMillis) {
                cache.deliver(signal, request, true);
                return;
            }
        }
        // No fresh signal yet: queue the request until one arrives.
        HashMap pending = cache.pending;
        List list = (List) pending.get(key);
        // The first waiter for a key creates the list; later requests with the same key append to
        // it, so several requests can wait on one signal.
        if (list == null) {
            list = new ArrayList<>();
            pending.put(key, list);
        }
        list.add(request);
    }

    /**
     * Copies the base map from the pinger's field a, adds the action and each non-empty name/value
     * pair, and hands the copy to pinger.a with false, leaving the base map itself untouched.
     * Example: action "click" with pairs (x, "1") and (y, "") yields the base entries plus
     * action=click and x=1; y is dropped because its value is empty.
     */
    private final void sendEventWithParams() {
        Um pinger = (Um) this.target;
        ConcurrentHashMap map = new ConcurrentHashMap<>(pinger.a);
        String action = (String) this.arg;
        // An empty or null action adds nothing, so an action entry already in the base map is kept
        // as it is.
        if (!TextUtils.isEmpty(action)) {
            map.put("action", action);
        }
        Pair[] pairs = (Pair[]) this.extra;
        // Pairs are applied in array order and put replaces, so a later pair overrides an earlier
        // one and can also override the action entry; a pair with an empty first or second is
        // skipped.
        for (int index = 0; index < pairs.length; index++) {
            Pair pair = pairs[index];
            String first = (String) pair.first;
            String second = (String) pair.second;
            if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                map.put(first, second);
            }
        }
        pinger.a(map, false);
    }

    /**
     * Runs the script in arg on the holder's WebView and reports back through a wrapper around the
     * callback in extra.
     */
    private final void evaluateScript() {
        zzuf callback = (zzuf) this.extra;
        com.google.ads.interactivemedia.v3.impl.o_2 resultCallback = new com.google.ads.interactivemedia.v3.impl.o_2(callback);
        String script = (String) this.arg;
        WebView webView = ((WebViewHolder) this.target).webView;
        // With no WebView the callback is not invoked at all; only the log line at the end is
        // written.
        if (webView != null) {
            try {
                webView.evaluateJavascript(script, resultCallback);
                return;
            } catch (IllegalStateException e) {
                // Fall back to loading the script as a URL.
                webView.loadUrl(script);
                // loadUrl returns no evaluation result, so the callback is completed directly with
                // zzpk.f() to keep the caller from waiting.
                callback.f(zzpk.f());
                return;
            }
        }
        zzfa.c("WebView not available at evaluateJavascript");
    }

    /**
     * Validates the loader and the request, records the request under its id, registers the
     * message channel and starts four futures whose combined completion answers the request. Each
     * validation failure dispatches one error and returns before anything is stored, so
     * pendingRequests only receives requests that passed every check.
     */
    private final void requestAds() {
        G_2 loader = (G_2) this.target;
        zzbu sdkConfig = (zzbu) G_2.a(loader.b);
        com.google.ads.interactivemedia.v3.impl.a_2 adsRequest = (com.google.ads.interactivemedia.v3.impl.a_2) this.arg;
        com.google.ads.interactivemedia.v3.impl.x_2 container = loader.l;
        com.google.ads.interactivemedia.v3.impl.z_2 error;
        // Checks run in this order and the first failure wins; a missing SDK config is reported
        // with code 1, the container and request problems with code 20.
        if (sdkConfig == null) {
            SdkError sdkError = new SdkError(1, "Error initializing the SDK.", 1);
            Object marker = new Object();
            error = new com.google.ads.interactivemedia.v3.impl.z_2(sdkError, marker);
        } else if (container == null) {
            SdkError sdkError = new SdkError(1, "AdsLoader must be constructed with AdDisplayContainer.", 20);
            error = new com.google.ads.interactivemedia.v3.impl.z_2(sdkError);
        } else if (container.a == null) {
            SdkError sdkError = new SdkError(1, "Ad display container must have a UI container.", 20);
            error = new com.google.ads.interactivemedia.v3.impl.z_2(sdkError);
        } else if (zzpr.b(adsRequest.a) && zzpr.b(adsRequest.b)) {
            SdkError sdkError = new SdkError(1, "Either ad tag url or ads response must non-null and non empty.", 20);
            error = new com.google.ads.interactivemedia.v3.impl.z_2(sdkError);
        } else {
            error = null;
        }
        ErrorDispatcher dispatcher = loader.e;
        if (error != null) {
            dispatcher.dispatchError(error);
            return;
        }
        // Checked only after the other validations passed, and reported on its own with code 23.
        if (container.f == null) {
            SdkError sdkError = new SdkError(1, "VideoAdPlayer must be set on AdDisplayContainer before requesting ads.", 23);
            Object marker = new Object();
            dispatcher.dispatchError(new com.google.ads.interactivemedia.v3.impl.z_2(sdkError, marker));
            return;
        }
        HashMap pendingRequests = loader.g;
        String requestId = (String) this.extra;
        // The request is stored under its id before the channel is registered and before any
        // future starts.
        pendingRequests.put(requestId, adsRequest);
        loader.c.b(requestId, JavaScriptMessage$MsgChannel.adsLoader, loader.d);
        // One start time is shared by all four D_2 callbacks, so each measures elapsed time from
        // the same origin; their last arguments 2, 3, 0 and 1 tell the timer which future
        // finished.
        long currentTimeMillis = System.currentTimeMillis();
        zzagh timer = loader.q.b(requestId);
        zzel configWrapper = new zzel(sdkConfig);
        Map featureFlags = loader.k.getFeatureFlags();
        Context context = loader.a;
        TestingConfiguration testingConfig = loader.r;
        zzes tracker = loader.q;
        zzeo loadParams = new zzeo(context, configWrapper, tracker, featureFlags, testingConfig);
        LoaderCall loaderCall = new LoaderCall(loader, loadParams, adsRequest, requestId, 1);
        zztx executor = loader.p;
        zztw loadFuture = executor.F(loaderCall);
        loadFuture.b(new com.google.ads.interactivemedia.v3.impl.D_2(timer, currentTimeMillis, 2), executor);
        zztw configFuture = executor.F(new ConfigTask(14, loader, sdkConfig, false));
        configFuture.b(new com.google.ads.interactivemedia.v3.impl.D_2(timer, currentTimeMillis, 3), executor);
        zzft flags = loader.n;
        zztw flagsFuture = executor.F(new SupplierTask(7, flags));
        flagsFuture.b(new com.google.ads.interactivemedia.v3.impl.D_2(timer, currentTimeMillis, 0), executor);
        zztw idFuture = zzow.a(loader.m.e.a);
        com.google.ads.interactivemedia.v3.impl.D_2 idCallback = new com.google.ads.interactivemedia.v3.impl.D_2(timer,
                currentTimeMillis, 1);
        ((zzsm) idFuture).b(idCallback, executor);
        // The copy is checked element by element: a null future throws NullPointerException with a
        // message built by Concat.withPrefix from its index, for example index 2 for a null
        // flagsFuture.
        Object[] futures = new zztw[]{loadFuture, configFuture, flagsFuture, idFuture};
        Object[] futuresCopy = futures.clone();
        int length = futuresCopy.length;
        for (int index = 0; index < length; index++) {
            if (futuresCopy[index] == null) {
                String message = Concat.withPrefix(index, "at index ");
                throw new NullPointerException(message);
            }
        }
        zzqr futureList = zzqr.u(futuresCopy, length);
        // Combine all four futures before answering the request.
        zztw combined = new zztl(futureList).a(new E_2(adsRequest, flagsFuture, timer, currentTimeMillis, loadFuture, configFuture, idFuture), executor);
        // ResultCallback receives the combined future together with the loader, container,
        // request, config and id it needs to answer this request.
        ResultCallback resultCallback = new ResultCallback(loader, combined, container, adsRequest, sdkConfig, requestId);
        ((zzsm) combined).b(resultCallback, executor);
    }

    /**
     * Parses the action name and its JSON args, then offers the action to each handler in turn.
     * The name is lower-cased with the default locale. Empty args become an empty JSON object,
     * while args that fail to parse end the method with a log line, so no handler sees the action.
     */
    private final void runActions() {
        String actionName = (String) this.target;
        if (TextUtils.isEmpty(actionName)) {
            Log.d("UserMessagingPlatform", "Error on action: empty action name");
            return;
        }
        String action = actionName.toLowerCase();
        String args = (String) this.arg;
        JSONObject argsObject;
        if (TextUtils.isEmpty(args)) {
            argsObject = new JSONObject();
        } else {
            try {
                argsObject = new JSONObject(args);
            } catch (JSONException e) {
                Log.d("UserMessagingPlatform", "Action[" + action + "]: failed to parse args: " + args);
                return;
            }
        }
        Log.d("UserMessagingPlatform", "Action[" + action + "]: " + argsObject.toString());
        com.google.android.gms.internal.consent_sdk.G_2[] handlers = (com.google.android.gms.internal.consent_sdk.G_2[]) this.extra;
        // Stop at the first handler that reports the action as handled.
        for (int index = 0; index < handlers.length; index++) {
            com.google.android.gms.internal.consent_sdk.G_2 handler = handlers[index];
            // Each handler runs the call on the executor returned by its zza(), but task.get()
            // blocks here until it finishes, so handlers are tried strictly one after another.
            FutureTask task = new FutureTask<>(new ActionCall(handler, action, argsObject, 9));
            handler.zza().execute(task);
            try {
                if ((Boolean) task.get()) {
                    return;
                }
            } catch (ExecutionException e) {
                Log.d("UserMessagingPlatform", TextUtil.concat("Failed to run Action[", action, "]: "), e.getCause());
            } catch (InterruptedException e) {
                Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + action + "]: ", e);
            }
        }
    }

    /**
     * Queues the listener on the owner's Handler and, unless the result status is 2, calls b() on
     * owner.e. Because post only queues, b() runs before the listener fires when this is called on
     * that Handler's own thread.
     */
    private final void notifyHandlerAndRefresh() {
        ConsentListener listener = (ConsentListener) this.arg;
        com.google.android.gms.internal.consent_sdk.h_2 listenerRunnable = new com.google.android.gms.internal.consent_sdk.h_2(3, listener);
        com.google.android.gms.internal.consent_sdk.b_2 owner = (com.google.android.gms.internal.consent_sdk.b_2) this.target;
        ((Handler) owner.b).post(listenerRunnable);
        if (((ConsentResult) this.extra).status != 2) {
            ((com.google.android.gms.internal.consent_sdk.o_2) owner.e).b();
        }
    }

    /**
     * Reads the file whose path is in target line by line, joins the lines without separators,
     * parses the text as one JSON object and passes it with the listener in arg and the context in
     * extra to ConfigLoader.apply. Missing files, read errors and parse errors are only logged
     * through ConfigLoader.logError. Dropping the line breaks does not change the parsed JSON,
     * since whitespace between tokens is optional.
     */
    private final void readJsonFile() {
        try {
            StringBuilder builder = new StringBuilder();
            File file = new File((String) this.target);
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
            } finally {
                reader.close();
            }
            JSONObject object = new JSONObject(builder.toString().trim());
            // An object whose text is empty is reported through the same FileNotFoundException
            // logging as a missing file.
            if (TextUtils.isEmpty(object.toString())) {
                throw new FileNotFoundException();
            }
            ConfigLoader.apply(object, (ConfigListener) this.arg, (Context) this.extra);
        } catch (FileNotFoundException e) {
            ConfigLoader.logError(e.getMessage());
        } catch (IOException e) {
            ConfigLoader.logError(e.getMessage());
        } catch (JSONException e) {
            ConfigLoader.logError(e.getMessage());
        }
    }

    /**
     * Moves the HTTP outcome onto the client's scheduler instead of handling it on the network
     * thread. From type 12, an IO failure sets error with a null body, success sets body with a
     * null error, and any other failure passes both as null.
     */
    public void notifyResponse(int status, IOException error, byte[] body, Map headers) {
        WorkerScheduler scheduler = ((NetworkClient) this.extra).scheduler();
        ResponseRunnable responseRunnable = new ResponseRunnable();
        responseRunnable.task = this;
        responseRunnable.status = status;
        responseRunnable.error = error;
        responseRunnable.body = body;
        responseRunnable.headers = headers;
        scheduler.post(responseRunnable);
    }

    /**
     * Dispatches on type; each case returns, and any type not listed, including 29 and negative
     * values, falls to the lifecycle replay in default.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Forwards the item and sink to the pipeline's handler on the calling thread.
            case 0:
                ((Pipeline) this.target).handler.handle((Item) this.arg, (Sink) this.extra);
                return;
            // Sends the report, resets the queue's counter, then sleeps this thread for a backoff
            // delay, so whatever runs next on this thread waits for it.
            case 1:
                Report report = (Report) this.target;
                ReportQueue reportQueue = (ReportQueue) this.extra;
                reportQueue.send(report, (TaskSource) this.arg);
                reportQueue.state.counter.set(0);
                // interval is milliseconds per send at the queue's rate; a rate of 2 gives 60000 /
                // 2 = 30000 ms.
                double interval = 60000.0d / reportQueue.rate;
                double attemptCount = reportQueue.attempts();
                // Exponential backoff, capped at one hour.
                double delay = Math.min(3600000.0d, Math.pow(reportQueue.base, attemptCount) * interval);
                String delayMessage = "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0d) + " s for report: " + report.id;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", delayMessage, null);
                }
                try {
                    // An interrupt ends the wait early and the branch returns normally.
                    Thread.sleep((long) delay);
                } catch (InterruptedException unused) {
                }
                return;
            // The three Coordinator cases differ only in which static entry point receives the
            // request, job or batch, and whether a listener or a completer comes with it.
            case 2:
                Coordinator.runRequest((Coordinator) this.target, (Request) this.arg, (Listener) this.extra);
                return;
            case 3:
                Coordinator.runJob((Coordinator) this.target, (Job) this.arg, (Completer) this.extra);
                return;
            case 4:
                Coordinator.runBatch((Coordinator) this.target, (Batch) this.arg, (Completer) this.extra);
                return;
            case 5:
                ((Session) this.extra).stats.attempts++;
                Application application = ((LicenseModule) this.target).application;
                // This runner is handed to the checker wrapped in a HostRef of kind 13.
                HostRef checkCallback = new HostRef(13, this);
                try {
                    new LicenseChecker(application, checkCallback).check();
                    return;
                } catch (Throwable failure) {
                    // Any Throwable from building or starting the checker is logged and swallowed,
                    // so it does not reach the thread running this task.
                    LicenseLog.logger.error("Error occurred while trying to run license check", failure);
                    return;
                }
            case 6:
                // Fetches a short link from the URL in target, built with the map in arg, and
                // reports the outcome to the task in extra.
                ShortLinkTask linkTask = (ShortLinkTask) this.extra;
                HttpsURLConnection connection = null;
                try {
                    connection = HttpHelper.open((String) this.target, (HashMap) this.arg);
                    connection.connect();
                    int linkResponseCode = connection.getResponseCode();
                    // Only status 200 is read; any other code reports an error naming that code,
                    // and the body is left unread.
                    if (linkResponseCode == HttpURLConnection.HTTP_OK) {
                        StringBuffer stringBuffer = new StringBuffer();
                        InputStream inputStream = connection.getInputStream();
                        // A gzip content encoding wraps the stream in GZIPInputStream; otherwise
                        // it is read as is, in both cases with the platform default charset.
                        BufferedReader bufferedReader = (connection.getContentEncoding() == null || !connection.getContentEncoding().equals("gzip")) ? new BufferedReader(new InputStreamReader(inputStream)) : new BufferedReader(new InputStreamReader(new GZIPInputStream(inputStream)));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            stringBuffer.append(readLine);
                        }
                        // getString throws when short_link is missing, which lands in the catch
                        // below and reports the generic error.
                        String shortLink = new JSONObject(stringBuffer.toString()).getString("short_link");
                        linkTask.host.handler.post(new ShortLinkResult(linkTask, shortLink, 0));
                    } else {
                        // The result is posted to the host's handler, so the short-link task
                        // receives it on that handler's thread.
                        linkTask.onError("Error sending request: error code - " + linkResponseCode);
                    }
                } catch (Throwable failure) {
                    // Any failure, including stream, decompression and JSON errors, reports one
                    // generic message; the cause goes to the helper's logger.
                    linkTask.onError("Error sending request");
                    HttpHelper.logger.logError("Error in I/O ", new Object[]{failure});
                }
                // Runs on both the success and error paths; connection stays null only when open
                // itself failed.
                if (connection != null) {
                    connection.disconnect();
                }
                return;
            case 7:
                // Stores default event parameters for the app in arg: filters and normalizes the
                // bundle in extra, encodes each entry into one message, and writes it to the
                // default_event_params table keyed by app id.
                MeasurementStore store = ((MeasurementServiceImpl) this.target).core.store;
                MeasurementCore.checkInit(store);
                store.ensureInitialized();
                store.ensureWorker();
                String appId = (String) this.arg;
                Checks.notEmpty(appId);
                Bundle bundle = (Bundle) this.extra;
                MeasurementHost host = store.host;
                EventParams eventParams;
                // A null or empty bundle is still written, as an empty parameter set, rather than
                // skipped.
                if (bundle == null || bundle.isEmpty()) {
                    eventParams = new EventParams(new Bundle());
                } else {
                    // Drop parameters whose name or normalized value is missing.
                    Bundle paramsCopy = new Bundle(bundle);
                    // Works on a new Bundle built from the caller's, and removes entries through
                    // the iterator so iterating its key set stays valid.
                    Iterator<String> it = paramsCopy.keySet().iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        if (next == null) {
                            MeasurementLog nullNameLog = host.log;
                            MeasurementHost.checkReady(nullNameLog);
                            nullNameLog.error.log("Param name can't be null");
                            it.remove();
                        } else {
                            ParamUtils paramUtils = host.utils;
                            MeasurementHost.checkCreated(paramUtils);
                            Object normalized = paramUtils.normalize(paramsCopy.get(next), next);
                            // A value that normalize turns into null is dropped with a warning,
                            // the same as a null parameter name.
                            if (normalized == null) {
                                MeasurementLog nullValueLog = host.log;
                                MeasurementHost.checkReady(nullValueLog);
                                String formattedName = host.names.formatParam(next);
                                nullValueLog.warning.logValue(formattedName, "Param value can't be null");
                                it.remove();
                            } else {
                                ParamUtils valueUtils = host.utils;
                                MeasurementHost.checkCreated(valueUtils);
                                valueUtils.put(paramsCopy, next, normalized);
                            }
                        }
                    }
                    eventParams = new EventParams(paramsCopy);
                }
                EventConverter paramConverter = store.converter();
                f1_2 paramsBuilder = g1_2.B();
                paramsBuilder.c();
                g1_2.y(0L, (g1_2) paramsBuilder.e);
                BaseBundle paramsBundle = eventParams.bundle;
                for (String paramName : paramsBundle.keySet()) {
                    i1_2 param = j1_2.C();
                    param.f(paramName);
                    Object paramValue = paramsBundle.get(paramName);
                    // Every value still present passed the filter above, so it is non-null unless
                    // the bundle skipped that loop by being empty.
                    Checks.notNull(paramValue);
                    paramConverter.putValue(param, paramValue);
                    paramsBuilder.e(param);
                }
                // serialized is the encoded message; its length is what the verbose log reports as
                // data size.
                byte[] serialized = ((g1_2) paramsBuilder.a()).c();
                MeasurementLog storeLog = store.log();
                String formattedAppId = host.names.format(appId);
                storeLog.verbose.logValues(formattedAppId, serialized.length, "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", serialized);
                try {
                    // A conflicting row is replaced; a return of -1 means the insert failed
                    // without throwing and is logged with the masked app id.
                    if (store.database().insertWithOnConflict("default_event_params", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                        store.log().error.logValue(MeasurementLog.mask(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e) {
                    MeasurementLog errorLog = store.log();
                    MaskedValue maskedAppId = MeasurementLog.mask(appId);
                    errorLog.error.logValues(maskedAppId, e, "Error storing default event parameters. appId");
                }
                return;
            case 8:
                // A null property value clears the conditional property for the app; any other
                // value sets it.
                MeasurementServiceImpl conditionalService = (MeasurementServiceImpl) this.extra;
                conditionalService.core.ensureReady();
                ConditionalProperty conditional = (ConditionalProperty) this.target;
                Object conditionalValue = conditional.property.getValue();
                AppInfo conditionalApp = (AppInfo) this.arg;
                if (conditionalValue == null) {
                    conditionalService.core.clearConditional(conditional, conditionalApp);
                } else {
                    conditionalService.core.setConditional(conditional, conditionalApp);
                }
                return;
            case 9:
                // Readies the core before logging, as the set and clear branches do.
                MeasurementServiceImpl logService = (MeasurementServiceImpl) this.extra;
                logService.core.ensureReady();
                logService.core.logEvent((Event) this.target, (String) this.arg);
                return;
            case 10:
                // Routes one event through an optional per-app EES engine before handing it to
                // handleEvent; at least one event is handled on every path.
                MeasurementServiceImpl eventService = (MeasurementServiceImpl) this.extra;
                Event event = (Event) this.target;
                MeasurementCore eventCore = eventService.core;
                EventParams campaignParams = event.params;
                // Campaign events from the install referrer are renamed so they are not counted twice.
                if ("_cmp".equals(event.name) && campaignParams != null && campaignParams.bundle.size() != 0) {
                    String campaignSource = campaignParams.bundle.getString("_cis");
                    if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                        MeasurementLog filterLog = eventCore.log();
                        filterLog.debug.logValue(event.toString(), "Event has been filtered ");
                        // The replacement keeps params, origin and timestamp; only the name
                        // changes to _cmpx.
                        event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                    }
                }
                String eventName = event.name;
                ConfigStore configStore = eventCore.configStore;
                EventConverter eventConverter = eventCore.converter;
                MeasurementCore.checkInit(configStore);
                AppInfo eventApp = (AppInfo) this.arg;
                String packageName = eventApp.packageName;
                boolean applied = false;
                // Without a package name, or without a config with a non-zero o() for it, the
                // event goes straight to handleEvent at the end.
                if (!TextUtils.isEmpty(packageName)) {
                    S0_2 eesConfig = configStore.configs.get(packageName);
                    if (eesConfig != null && eesConfig.o() != 0) {
                        LogChannel configLog = eventCore.log().verbose;
                        String configPackage = eventApp.packageName;
                        configLog.logValue(configPackage, "EES config found for");
                        ConfigStore engineStore = eventCore.configStore;
                        MeasurementCore.checkInit(engineStore);
                        com.google.android.gms.internal.measurement.w_2 engine = TextUtils.isEmpty(configPackage) ? null : (com.google.android.gms.internal.measurement.w_2) engineStore.engines.load(configPackage);
                        // A config whose engine is not loaded falls back to handling the event
                        // unchanged.
                        if (engine == null) {
                            eventCore.log().verbose.logValue(configPackage, "EES not loaded for");
                            eventService.handleEvent(event, eventApp);
                            return;
                        }
                        try {
                            MeasurementCore.checkInit(eventConverter);
                            HashMap eventMap = EventConverter.toMap(event.params.copyBundle(), true);
                            // The engine sees the translated name when translate finds one in
                            // sourceNames, taken from targetNames, and otherwise the raw name.
                            String translated = EventNames.translate(eventName, EventNames.sourceNames, EventNames.targetNames);
                            String engineName = translated == null ? eventName : translated;
                            applied = engine.b(new com.google.android.gms.internal.measurement.d_2(engineName, event.timestamp, eventMap));
                        } catch (J unused) {
                            eventCore.log().error.logValues(eventApp.appId, eventName, "EES error. appId, eventName");
                        }
                        if (!applied) {
                            eventCore.log().verbose.logValue(eventName, "EES was not applied to event");
                            eventService.handleEvent(event, eventApp);
                            return;
                        }
                        com.google.android.gms.internal.measurement.c_2 eesState = engine.c;
                        // Comparing b with a tells whether the engine changed the event: an edited
                        // event replaces the original, otherwise the original is passed on.
                        boolean unchanged = eesState.b.equals(eesState.a);
                        com.google.android.gms.internal.measurement.c_2 eesResult = engine.c;
                        if (!unchanged) {
                            eventCore.log().verbose.logValue(eventName, "EES edited event");
                            MeasurementCore.checkInit(eventConverter);
                            eventService.handleEvent(EventConverter.toEvent(eesResult.b), eventApp);
                        } else {
                            eventService.handleEvent(event, eventApp);
                        }
                        // Events the engine created are handled after the main event, each
                        // converted and passed through handleEvent in list order.
                        if (!engine.c.c.isEmpty()) {
                            for (com.google.android.gms.internal.measurement.d_2 created : (ArrayList<com.google.android.gms.internal.measurement.d_2>) eesResult.c) {
                                eventCore.log().verbose.logValue(created.a, "EES logging created event");
                                MeasurementCore.checkInit(eventConverter);
                                eventService.handleEvent(EventConverter.toEvent(created), eventApp);
                            }
                        }
                        return;
                    }
                }
                eventService.handleEvent(event, eventApp);
                return;
            case 11:
                MeasurementServiceImpl propertyService = (MeasurementServiceImpl) this.extra;
                propertyService.core.ensureReady();
                UserProperty userProperty = (UserProperty) this.target;
                Object propertyValue = userProperty.getValue();
                AppInfo propertyApp = (AppInfo) this.arg;
                // Clearing needs only the property name, while setting passes the whole property.
                if (propertyValue == null) {
                    propertyService.core.clearUserProperty(userProperty.name, propertyApp);
                } else {
                    propertyService.core.setUserProperty(userProperty, propertyApp);
                }
                return;
            case 12:
                // Calls checkOnWorker on the host scheduler before any network access, then
                // performs a plain request with no caches, no redirects, and 60 s connect and 61 s
                // read timeouts, reporting the outcome through notifyResponse.
                WorkerScheduler networkScheduler = ((NetworkClient) this.extra).host.scheduler;
                MeasurementHost.checkReady(networkScheduler);
                networkScheduler.checkOnWorker();
                Map<String, List<String>> headers = null;
                int responseCode = 0;
                HttpURLConnection httpConnection = null;
                byte[] body;
                try {
                    URL url = (URL) this.target;
                    synchronized (Q_2.class) {
                    }
                    URLConnection urlConnection = url.openConnection();
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    httpConnection = (HttpURLConnection) urlConnection;
                    httpConnection.setDefaultUseCaches(false);
                    httpConnection.setConnectTimeout(60000);
                    httpConnection.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx response arrives as responseCode with
                    // its headers instead of the target's content.
                    httpConnection.setInstanceFollowRedirects(false);
                    httpConnection.setDoInput(true);
                    responseCode = httpConnection.getResponseCode();
                    headers = httpConnection.getHeaderFields();
                    body = NetworkClient.readBody(httpConnection);
                } catch (IOException ioError) {
                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }
                    // On an IO error, responseCode and headers keep whatever was read before the
                    // failure, for example 0 and null if the connection never opened.
                    notifyResponse(responseCode, ioError, null, headers);
                    return;
                } catch (Throwable failure) {
                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }
                    // Any other Throwable still notifies the scheduler, with neither error nor
                    // body, and is then rethrown to the caller of run().
                    notifyResponse(responseCode, null, null, headers);
                    throw failure;
                }
                httpConnection.disconnect();
                // On success the connection is closed after the body was read, and the body
                // travels with the status and headers.
                notifyResponse(responseCode, null, body, headers);
                return;
            case 13:
                // Looks up the app instance id from the remote service only when analytics storage
                // consent is granted and stores it in identity and prefs; without consent both are
                // cleared.
                AppInfo instanceApp = (AppInfo) this.target;
                W_2 instanceResult = (W_2) this.arg;
                ServiceConnector connector = (ServiceConnector) this.extra;
                String appInstanceId = null;
                try {
                    if (!connector.prefs().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        connector.log().info.log("Analytics storage consent denied; will not get app instance id");
                        connector.identity().setAppInstanceId(null);
                        connector.prefs().appInstanceId.set(null);
                    } else {
                        RemoteService remoteService = connector.service;
                        if (remoteService == null) {
                            connector.log().error.log("Failed to get app instance id");
                        } else {
                            appInstanceId = remoteService.getAppInstanceId(instanceApp);
                            if (appInstanceId != null) {
                                connector.identity().setAppInstanceId(appInstanceId);
                                connector.prefs().appInstanceId.set(appInstanceId);
                            }
                            // Runs after every call that reached the service, even when it
                            // returned a null id.
                            connector.refreshTimeout();
                        }
                    }
                } catch (RemoteException e) {
                    connector.log().error.logValue(e, "Failed to get app instance id");
                } finally {
                    // The result is always delivered, also when the lookup failed.
                    connector.utils().deliverString(appInstanceId, instanceResult);
                }
                return;
            case 14:
                // Same lookup as type 13, but the id goes into the shared AtomicReference and a
                // thread waiting on that reference is woken with notify.
                AtomicReference atomicReference = (AtomicReference) this.target;
                // Holding the reference's monitor is required for notify() in the finally block; a
                // thread waiting on the same reference resumes only after this block exits.
                synchronized (atomicReference) {
                    try {
                        if (((ServiceConnector) this.extra).prefs().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            ServiceConnector refConnector = (ServiceConnector) this.extra;
                            RemoteService refService = refConnector.service;
                            if (refService == null) {
                                refConnector.log().error.log("Failed to get app instance id");
                                // This return still passes through finally, so the waiting thread
                                // is notified with the reference left as it was.
                                return;
                            }
                            atomicReference.set(refService.getAppInstanceId((AppInfo) this.arg));
                            String instanceId = (String) atomicReference.get();
                            if (instanceId != null) {
                                ((ServiceConnector) this.extra).identity().setAppInstanceId(instanceId);
                                ((ServiceConnector) this.extra).prefs().appInstanceId.set(instanceId);
                            }
                            ((ServiceConnector) this.extra).refreshTimeout();
                        } else {
                            ((ServiceConnector) this.extra).log().info.log("Analytics storage consent denied; will not get app instance id");
                            ((ServiceConnector) this.extra).identity().setAppInstanceId(null);
                            ((ServiceConnector) this.extra).prefs().appInstanceId.set(null);
                            // On denial the reference is set to null explicitly before the waiting
                            // thread is notified.
                            atomicReference.set(null);
                        }
                    } catch (RemoteException e) {
                        ((ServiceConnector) this.extra).log().error.logValue(e, "Failed to get app instance id");
                    } finally {
                        // Wake the thread waiting on this reference.
                        atomicReference.notify();
                    }
                }
                return;
            case 15:
                // Sends the bundle in arg as default event parameters for the app to the remote
                // service; with no service or on a RemoteException only an error is logged.
                AppInfo paramsApp = (AppInfo) this.target;
                ServiceConnector paramsConnector = (ServiceConnector) this.extra;
                RemoteService paramsService = paramsConnector.service;
                if (paramsService == null) {
                    paramsConnector.log().error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    paramsService.setDefaultEventParameters(paramsApp, (Bundle) this.arg);
                    return;
                } catch (RemoteException e) {
                    paramsConnector.log().error.logValue(e, "Failed to send default event parameters to service");
                    return;
                }
            case 16:
                // Logs completion and passes the job parameters to the service held by the
                // HostRef; the cast fails unless host is an UploadJobService.
                HostRef jobHost = (HostRef) this.target;
                MeasurementLog jobLog = (MeasurementLog) this.arg;
                jobLog.verbose.log("AppMeasurementJobService processed last upload request.");
                ((UploadJobService) jobHost.host).onUploadFinished((JobParameters) this.extra);
                return;
            case 17:
                // The listener is read when the task runs, so one cleared after scheduling is
                // skipped; otherwise b receives the string in arg and the map in extra.
                Bb adListener = (kg) ((ListenerHolder) this.target).listener;
                if (adListener != null) {
                    adListener.b((String) this.arg, (HashMap) this.extra);
                }
                return;
            case 18:
                // Applies the settings while holding PluginState.LOCK, and reports success with
                // null only after the lock is released, so the result handler runs outside it.
                synchronized (PluginState.LOCK) {
                    PluginState.apply((PluginState) this.extra, (Settings) this.target);
                }
                ((ResultHandler) this.arg).success(null);
                return;
            case 19:
                // An Exception from call() leaves callResult null, and null is what the sink then
                // receives; the result is posted to the Handler in extra, moving delivery to its
                // thread.
                Object callResult = null;
                try {
                    callResult = ((ValueCall) this.target).call();
                } catch (Exception unused) {
                }
                ResultSink resultSink = (ResultSink) this.arg;
                DeliveryRunnable delivery = new DeliveryRunnable(26, resultSink, callResult, false);
                ((Handler) this.extra).post(delivery);
                return;
            case 20:
                // Writes whether the source's WebView accepts third-party cookies into the
                // caller's extras bundle as accept_3p_cookie, then builds a request from those
                // extras for AdMobAdapter and starts a load with the callback in extra.
                SignalSource signalSource = (SignalSource) this.target;
                CookieManager cookieManager = WebViews.cookieManager();
                // Without a cookie manager the flag is false, the same result as a WebView that
                // refuses third-party cookies.
                boolean acceptThirdParty = cookieManager != null ? cookieManager.acceptThirdPartyCookies(signalSource.webView) : false;
                Bundle networkExtras = (Bundle) this.arg;
                networkExtras.putBoolean("accept_3p_cookie", acceptThirdParty);
                RequestBuilder requestBuilder = new RequestBuilder(0).addExtras(networkExtras, AdMobAdapter.class);
                RequestSpec requestSpec = new RequestSpec(requestBuilder);
                SignalLoader.load(signalSource.context, requestSpec, (SignalCallback) this.extra);
                return;
            case 21:
                deliverCookieResult();
                return;
            case 22:
                sendEventWithParams();
                return;
            case 23:
                RequestSpec spec = (RequestSpec) this.arg;
                Context context = (Context) this.target;
                RequestData requestData = spec.data;
                new qd_2(context, 0, requestData).q((QueryCallback) this.extra);
                return;
            case 24:
                evaluateScript();
                return;
            case 25:
                requestAds();
                return;
            case 26:
                runActions();
                return;
            case 27:
                notifyHandlerAndRefresh();
                return;
            case 28:
                readJsonFile();
                return;
            default:
                // Replay the lifecycle steps the holder has already reached.
                StateHolder stateHolder = (StateHolder) this.extra;
                LifecycleCallbacks callbacks = (LifecycleCallbacks) this.target;
                Bundle savedBundle = null;
                // State levels add up: state 1 gives onCreate only, state 3 gives onCreate,
                // onStart and onResume, and state 4 adds onStop; state 0 or below replays nothing.
                if (stateHolder.state > 0) {
                    Bundle savedState = (Bundle) stateHolder.savedState;
                    if (savedState != null) {
                        // The saved bundle is looked up under the key in arg; without saved state,
                        // onCreate receives null.
                        savedBundle = savedState.getBundle((String) this.arg);
                    }
                    callbacks.onCreate(savedBundle);
                }
                if (stateHolder.state >= 2) {
                    callbacks.onStart();
                }
                if (stateHolder.state >= 3) {
                    callbacks.onResume();
                }
                if (stateHolder.state >= 4) {
                    callbacks.onStop();
                }
                return;
        }
    }
}
