/*
 * Hands each request to a worker pool as a freshly built task that carries the dispatcher's shared
 * scheduler, cache, transport, response store and main-thread handler, so execute returns without
 * running the request itself.
 */
package network;

import android.os.Handler;
import android.util.Log;

import logging.Logger;

import requests.InitTimeoutTask;
import requests.Transport;

import caching.Cache;

import storage.ResponseStore;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class RequestDispatcher {
    public final Executor workerExecutor;
    public final Executor scheduledExecutor;
    public final Cache cache;
    public final Transport transport;
    public final ResponseStore responseStore;
    public final Handler mainHandler;

    /**
     * Parameter order differs from field order: the scheduled executor comes first and the worker
     * executor last.
     */
    public RequestDispatcher(ScheduledThreadPoolExecutor scheduledExecutor, Cache cache, Transport transport, ResponseStore responseStore, Handler mainHandler, ThreadPoolExecutor workerExecutor) {
        this.workerExecutor = workerExecutor;
        this.scheduledExecutor = scheduledExecutor;
        this.cache = cache;
        this.transport = transport;
        this.responseStore = responseStore;
        this.mainHandler = mainHandler;
    }

    public final <T> void execute(InitTimeoutTask<T> request) {
        String message = android.support.v4.media.c_2.j("Execute request: ").append(request.endpoint).toString();
        String tag = "CBRequest";
        // The verbose log is written only when the log level is exactly 3.
        if (Logger.logLevel == 3) {
            Log.v(tag, message);
        }

       this.workerExecutor.execute(
               new InterstitialCallback<>(this.scheduledExecutor, this.cache, this.transport, this.responseStore, this.mainHandler, request));
    }
}
