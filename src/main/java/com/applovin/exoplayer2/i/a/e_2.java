/*
 * Static helpers that turn small integer codes into state, lifecycle-event and kind names, plus
 * small Parcel, StringBuilder, map and span utilities; the class also acts as a callback that runs
 * the Task2 it receives. The class has no fields, so its methods share no state and need no call
 * order.
 */
package com.applovin.exoplayer2.i.a;

import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.google.android.gms.dynamic.IObjectWrapper;

import callbacks.CallbackHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import util.ArrayUtils;
import app.media.events.Task2;

public final class e_2 implements CallbackHolder.Callback {
  public static IObjectWrapper a(Parcel in) {
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
    // The Parcel is recycled once the binder is read, so callers must not touch it afterwards.
    in.recycle();
    return wrapper;
  }

  public static StringBuilder b(StringBuilder builder, int i, StringBuilder target, String str) {
    builder.append(i);
    target.append(builder.toString());
    // The result is a new builder seeded with str, not builder or target.
    return new StringBuilder().append(str);
  }

  public static Map c(HashMap map) {
    // The copy keeps later changes to the caller's map from showing through the read-only view.
    return Collections.unmodifiableMap(new HashMap(map));
  }

  public static void d(int i, SpannableStringBuilder text, int i2, int i3, int i4) {
    // The style i covers the characters from i2 up to, but not including, i3, with i4 as the span
    // flags.
    text.setSpan(new StyleSpan(i), i2, i3, i4);
  }

  /**
   * Both arguments are ignored.
   */
  public e_2(Task2.Callback callback, boolean flag) {}

  public static int[] _values() {
    return ArrayUtils.range(10);
  }

  // Throws on an unknown state, unlike g(int).
  public static String e(int state) {
    switch (state) {
      case 1: return "NO_INIT";
      case 2: return "INIT_IN_PROGRESS";
      case 3: return "NOT_LOADED";
      case 4: return "LOAD_IN_PROGRESS";
      case 5: return "LOADED";
      case 6: return "SHOW_IN_PROGRESS";
      // Throwing null raises a NullPointerException.
      default: throw null;
    }
  }

  public static String f(int event) {
    switch (event) {
      case 1: return "CREATED";
      case 2: return "STARTED";
      case 3: return "RESUMED";
      case 4: return "PAUSED";
      case 5: return "STOPPED";
      case 6: return "DESTROYED";
      case 7: return "SAVE_STATE";
      case 8: return "APP_ORIENTATION_CHANGE";
      case 9: return "APP_BACKGROUND";
      case 10: return "TRIM_MEMORY";
      default: throw null;
    }
  }

  public static String g(int state) {
    switch (state) {
      case 1: return "NO_INIT";
      case 2: return "INIT_IN_PROGRESS";
      case 3: return "NOT_LOADED";
      case 4: return "LOAD_IN_PROGRESS";
      case 5: return "LOADED";
      case 6: return "SHOW_IN_PROGRESS";
      // An unknown code yields the four-letter text "null", not a null reference.
      default: return "null";
    }
  }

  public static String h(int state) {
    switch (state) {
      case 1: return "SUPERTYPE";
      case 2: return "COMMON";
      default: return "null";
    }
  }

  @Override
  public void invoke(Object o) {
    ((Task2) o).run();
  }
}
