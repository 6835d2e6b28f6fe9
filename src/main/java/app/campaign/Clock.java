/*
 * Gives a wall-clock estimate that follows the monotonic elapsed counter, so later changes to the
 * device clock do not move it.
 */
package app.campaign;

import android.os.SystemClock;

public final class Clock {

  public volatile static boolean synced;

  public volatile static long baseWallTime;

  public volatile static long baseElapsed;

  public volatile static long offset;

  static {
    final long elapsed = SystemClock.elapsedRealtime();
    final long wallTime = System.currentTimeMillis();
    synchronized (Clock.class) {
      synced = false;
      baseWallTime = wallTime;
      baseElapsed = elapsed;
      // Example: wall time 1,000,000 and elapsed 5,000 give offset 995,000; 2,000 ms later
      // currentTime returns 1,002,000.
      offset = baseWallTime - baseElapsed;
      currentTime();
      System.currentTimeMillis();
    }
  }

  public static long currentTime() {
    return SystemClock.elapsedRealtime() + offset;
  }
}
