/*
 * Static helpers join strings and turn small integer codes into names. Alongside them, a Play
 * Tasks completion listener writes a rating task's result, exception, success and completion state
 * as four lines under one log tag.
 */
package androidx.activity;

import android.util.Log;

import com.example.ebook.views.fragments.PdfReader;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

/**
 * String helpers the app's classes share, and the completion listener of the in-app review flow,
 * which logs the outcome.
 */
public final class n_2 implements OnCompleteListener {
    public n_2() {}

    public static String h(String first, String second) {
        return first + second;
    }

    /**
     * Throws NullPointerException, naming the expression, when value is null. Otherwise it returns
     * a builder holding only prefix; value itself is not appended.
     */
    public static StringBuilder i(String value, String expression, String prefix) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new StringBuilder().append(prefix);
    }

    /**
     * Appends first, separator and second in that order, so a, '=' and b add a=b to the builder.
     */
    public static void k(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    @Override
    public void onComplete(Task task) {
        int ratingState = PdfReader.ratingState;
        Intrinsics.checkNotNullParameter(task, "msg");
        // getResult is read only for a successful task, because it throws on a failed one;
        // otherwise null is logged.
        Log.i("MyRatingTag", "showInAppRating: result -> " + (task.isSuccessful() ? task.getResult() : null));
        StringBuilder builder = new StringBuilder().append("showInAppRating: exception -> ");
        // getException is null for a successful task, so this line then logs null.
        Exception e = task.getException();
        Log.i("MyRatingTag", builder.append(e).toString());
        Log.i("MyRatingTag", "showInAppRating: success -> " + task.isSuccessful());
        StringBuilder completeBuilder = new StringBuilder().append("showInAppRating: complete -> ");
        boolean complete = task.isComplete();
        Log.i("MyRatingTag", completeBuilder.append(complete).toString());
    }

    /**
     * Maps codes 1 to 3 to their names; any other code throws NullPointerException.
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

    /**
     * Same table as m, but codes outside 1 to 6 throw NullPointerException instead of returning
     * text.
     */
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
     * Unknown codes return the four-letter text null rather than throwing.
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
}
