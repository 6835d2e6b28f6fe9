package androidx.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.d.h0_2;
import com.example.ebook.views.fragments.PdfReader;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import components.InstanceFactory;
import components.RestrictedContainer;

import eventstore.LocalEventStore;

import player.analytics.PlaybackListener;
import player.drm.DrmEventDispatcher;
import player.extractor.Parser;
import player.extractor.ParserFactory;
import player.source.LoadData;
import player.source.LoadEvent;
import player.util.ListenerGroup;
import player.util.ValueConsumer;

import tasks.CompletionListener;
import tasks.PendingTask;

import transport.PayloadEncoding;
import transport.ScheduleCallback;

/**
 * This single class serves as many unrelated single-method callbacks. It has no fields, so any
 * instance can stand in for another.
 */
public final class n_2 implements com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.d.h_2.a_2, CompletionListener,
        ScheduleCallback, LocalEventStore.Operation, ValueConsumer, ParserFactory, InstanceFactory, ListenerGroup.Callback {
    public n_2() {}

    public static com.applovin.impl.sdk.c.b_2 g(TimeUnit unit, long duration, String key) {
        // The duration is stored in milliseconds, so 5 SECONDS is stored as 5000L.
        return com.applovin.impl.sdk.c.b_2.a(key, Long.valueOf(unit.toMillis(duration)));
    }

    public static String h(String first, String second) {
        return first + second;
    }

    public static StringBuilder i(String value, String expression, String prefix) {
        // The check runs before the builder is created, so a failing value means nothing is built.
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new StringBuilder().append(prefix);
    }

    public static void j(String message, int number, String tag) {
        // No separator is added, so "count=" and 3 give "count=3".
        com.applovin.exoplayer2.l.q.c(tag, message + number);
    }

    /**
     * For example ("a", ':', "b") appends "a:b".
     */
    public static void k(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    @Override
    public Object apply(Object o) {
        // joins the blobs of all rows into a single byte array
        Cursor cursor = (Cursor) o;
        PayloadEncoding encoding = LocalEventStore.defaultEncoding;
        ArrayList list = new ArrayList<>();
        int totalLength = 0;
        // The first pass sums the lengths so the result is allocated once at its exact size. Blobs
        // of 3 and 5 bytes give an 8-byte array, with the second copied at offset 3. Only column 0
        // is read, and an empty cursor yields an empty array. The cursor is consumed but not
        // closed here.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            list.add(blob);
            totalLength += blob.length;
        }
        byte[] bytes = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < list.size(); index++) {
            byte[] chunk = (byte[]) list.get(index);
            System.arraycopy(chunk, 0, bytes, offset, chunk.length);
            offset += chunk.length;
        }
        return bytes;
    }

    @Override
    public void onComplete(PendingTask task) {
        int ratingState = PdfReader.ratingState;
        Intrinsics.checkNotNullParameter(task, "msg");
        Log.i("MyRatingTag", "showInAppRating: result -> " + task.getResult());
        StringBuilder builder = new StringBuilder().append("showInAppRating: exception -> ");
        Exception e;
        // The exception and completion fields are read under task.lock so the values match what
        // the completing thread wrote.
        synchronized (task.lock) {
            e = task.exception;
        }
        Log.i("MyRatingTag", builder.append(e).toString());
        Log.i("MyRatingTag", "showInAppRating: success -> " + task.isSuccessful());
        StringBuilder completeBuilder = new StringBuilder().append("showInAppRating: complete -> ");
        boolean complete;
        synchronized (task.lock) {
            complete = task.complete;
        }
        Log.i("MyRatingTag", completeBuilder.append(complete).toString());
    }

    public n_2(PlaybackListener.EventInfo eventInfo, LoadEvent loadEvent, LoadData loadData) {}

    /**
     * Maps 1, 2 and 3 to their names; any other value throws NullPointerException.
     */
    public static String f(int i) {
        if (i == 1) {
            return "string";
        }
        if (i == 2) {
            return "localizedString";
        }
        if (i != 3) {
            throw null;
        }
        return "tombstone";
    }

    public static String l(int i) {
        if (i == 1) {
            return "NO_INIT";
        }
        if (i == 2) {
            return "INIT_IN_PROGRESS";
        }
        if (i == 3) {
            return "INIT_SUCCESS";
        }
        if (i == 4) {
            return "LOAD_IN_PROGRESS";
        }
        if (i == 5) {
            return "LOADED";
        }
        if (i != 6) {
            throw null;
        }
        return "LOAD_FAILED";
    }

    /**
     * This gives the same names as l for 1..6, but returns the text "null" for other values
     * instead of throwing.
     */
    public static String m(int i) {
        if (i == 1) {
            return "NO_INIT";
        }
        if (i == 2) {
            return "INIT_IN_PROGRESS";
        }
        if (i == 3) {
            return "INIT_SUCCESS";
        }
        if (i == 4) {
            return "LOAD_IN_PROGRESS";
        }
        if (i == 5) {
            return "LOADED";
        }
        if (i == 6) {
            return "LOAD_FAILED";
        }
        return "null";
    }

    @Override
    public void onScheduled(Exception e) {}

    @Override
    public void accept(Object o) {
        ((DrmEventDispatcher.Handler) o).handle();
    }

    @Override
    public Parser[] createParsers(Uri uri, Map map) {
        return createParsers();
    }

    @Override
    public Object create(RestrictedContainer container) {
        return TransportRegistrar.a(container);
    }

    /**
     * Returns an empty array for every input; the Uri/Map overload ignores its arguments.
     */
    public Parser[] createParsers() {
        return new Parser[0];
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        return ax.c(bundle);
    }

    @Override
    public void invoke(Object o) {
        ((PlaybackListener) o).onEvent();
    }

    @Override
    public void release() {
        h0_2.a();
    }
}
