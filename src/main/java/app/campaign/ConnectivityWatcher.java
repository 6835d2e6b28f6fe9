/*
 * Runs a retrying connect loop on a WatchTask: each attempt calls ConnectManager.connect with the
 * newest Config, waits for a one-shot result from ConnectNotifier.observable, and either finishes
 * on success or notifies failure and waits with growing delays. A connectivity broadcast received
 * while the task runs wakes that wait early and restarts the delay at one second. lock guards the
 * configs, the listener list and state changes; condition carries the wake-up signal. Queued
 * ConnectListener callbacks are drained after every attempt.
 */
package app.campaign;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.core.ConnectListener;

public abstract class ConnectivityWatcher
{
    public final class Config
    {
        public final Context appContext;
        public final String name;
        public final Hashtable<String, ?> params;

        /**
         * appContext is the Application itself, else getApplicationContext(), falling back to the
         * given context if that is null; a null context stays null.
         */
        public Config(Context context, String name, Hashtable<String, ?> params)
        {
            Context localContext;
            if (context != null)
            {
                if ((context instanceof Application)) {
                    localContext = context;
                } else {
                    localContext = context.getApplicationContext();
                }
            }
            else {
                localContext = null;
            }
            if (localContext == null) {
                localContext = context;
            }
            this.appContext = localContext;
            this.name = name;
            this.params = params;
        }
    }

    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();

    /**
     * Set to 3 while the task runs, 4 during a retry wait and 5 after success; volatile so run's
     * unlocked final check sees the latest value.
     */
    public volatile int state = 1;
    public final LinkedList<ConnectListener> listeners = new LinkedList();

    public ConnectivityWatcher.Config activeConfig;
    /**
     * A config set here replaces activeConfig at the start of run and before each attempt.
     */
    public ConnectivityWatcher.Config pendingConfig;
    public long retryDelayMs = 1000L;
    public ConnectivityWatcher.WatchTask watcher;

    public final void setState(int newState) {
        lock.lock();
        try {
            state = newState;
            return;
        } finally {
            lock.unlock();
        }
    }

    /**
     * await releases lock while waiting, so the receiver can take it and signal; a signal before
     * the timeout also resets retryDelayMs. setState works here because the lock is reentrant. An
     * interrupt ends the wait early and state still returns to 3.
     */
    public final void awaitRetry(long timeoutMs) {
        lock.lock();
        try {
            setState(4);
            if (condition.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                retryDelayMs = 1000L;
            }
        } catch (InterruptedException e) {
            return;
        } finally {
            setState(3);
            lock.unlock();
        }
    }

    /**
     * Takes and clears the whole list under the lock, then calls each listener outside it, so a
     * listener added during the callbacks waits for the next result.
     */
    public final void notifyListeners(boolean success) {
        ArrayList pending;
        lock.lock();
        try {
            if (listeners.size() == 0) {
                return;
            }
            pending = new ArrayList(listeners);
            listeners.clear();
        } finally {
            lock.unlock();
        }
        Iterator iterator = pending.iterator();
        while (iterator.hasNext())
        {
            ConnectListener listener = (ConnectListener) iterator.next();
            if (success) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        }
    }

    public final class WatchTask
            implements Runnable
    {
        // Cuts the current retry wait short when connectivity changes.
        public final BroadcastReceiver receiver = new BroadcastReceiver()
        {
            public final void onReceive(Context receiverContext, Intent intent)
            {
                lock.lock();
                try
                {
                    retryDelayMs = 1000L;
                    condition.signal();
                    return;
                }
                finally
                {
                    lock.unlock();
                }
            }
        };

        public boolean connected;
        public Context context;

        public final void run()
        {
            setState(3);
            lock.lock();
            ConnectivityWatcher.Config config;
            try
            {
                if (pendingConfig != null)
                {
                    activeConfig = pendingConfig;
                    pendingConfig = null;
                }
                config = activeConfig;
            }
            finally
            {
                lock.unlock();
            }
            // run needs activeConfig or pendingConfig set beforehand, and the outer object must be
            // a ManagedConnectivityWatcher for the connect call.
            context = config.appContext;
            IntentFilter intentfilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(receiver, intentfilter);
            try
            {
                for (;;)
                {
                    final CountDownLatch latch = new CountDownLatch(1);
                    // Registered before connecting; the observer removes itself on its first
                    // update and records whether the result was Boolean.TRUE.
                    ConnectNotifier.observable.addObserver(new Observer() {
                        public final void update(Observable observable, Object result)
                        {
                            ConnectNotifier.observable.deleteObserver(this);
                            connected = Boolean.TRUE.equals(result);
                            latch.countDown();
                        }
                    });
                    lock.lock();
                    ConnectivityWatcher.Config current;
                    try
                    {
                        if (pendingConfig != null)
                        {
                            activeConfig = pendingConfig;
                            pendingConfig = null;
                        }
                        current = activeConfig;
                    }
                    finally
                    {
                        lock.unlock();
                    }
                    // A false return from connect ends the task after notifying failure, with no
                    // retry.
                    if (!ConnectManager.connect(((ManagedConnectivityWatcher) ConnectivityWatcher.this).manager, current.appContext, current.name, current.params, null)) {
                        notifyListeners(false);
                        return;
                    }
                    try
                    {
                        // Waits without a timeout; an interrupt falls through with connected
                        // unchanged.
                        latch.await();
                    }
                    catch (InterruptedException e) {}
                    if (connected)
                    {
                        setState(5);
                        notifyListeners(true);
                        return;
                    }
                    notifyListeners(false);

                    // Wait the current delay; the next attempt waits four times as long, up to an hour.
                    long delay = Math.max(retryDelayMs, 1000L);
                    // Example: delays run 1000, 4000, 16000, 64000, 256000, 1024000 ms, then
                    // 3600000 because 4096000 exceeds the cap; a broadcast or signal resets it to
                    // 1000.
                    retryDelayMs = Math.min(delay << 2, 3600000L);
                    awaitRetry(delay);
                }
            }
            finally
            {
                // Runs on every exit: the receiver is unregistered, watcher is cleared only if it
                // still points at this task, and state drops to 1 unless success left it at 5.
                context.unregisterReceiver(receiver);
                if (watcher == this) {
                    watcher = null;
                }
                if (state == 3) {
                    setState(1);
                }
            }
        }
    }
}
