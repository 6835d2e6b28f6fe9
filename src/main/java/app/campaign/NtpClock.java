/*
 * Gets the time from an NTP server and publishes it into Clock's static fields. NtpSyncTask runs
 * on scheduler and returns at once if Clock is already synced. Otherwise it sends one UDP client
 * request, times the round trip with elapsed realtime, derives the clock offset, and stores a
 * corrected wall time together with the elapsed reading it belongs to. A failed run retries after
 * 300 seconds, and syncLatch opens only once Clock is marked synced.
 */
package app.campaign;

import android.os.SystemClock;

import app.webview.AppContext;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class NtpClock {

    public static final ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(1);
    public static String host;
    public static boolean synced;
    public static final NtpSyncTask syncTask = new NtpSyncTask();
    public static final CountDownLatch syncLatch = new CountDownLatch(1);
    public static final CountDownLatch readyLatch = new CountDownLatch(1);

    static class NtpSyncTask implements Runnable {

        @Override
        public void run() {
            if (Clock.synced) {
                syncLatch.countDown();
                return;
            }
            long t1 = 0;
            long t2 = 0;
            long t3 = 0;
            long t4 = 0;
            long t4_0 = 0;
            long t = 0;
            long d = 0;
            long t01 = 0;
            long t10 = 0;
            boolean ok = false;
            // Read timeout in milliseconds; a server silent for 20 seconds makes receive throw,
            // and the run is retried later.
            long responsTime = 20 * 1000;

            DatagramSocket socket = null;
            try {
                socket = new DatagramSocket();
                socket.setSoTimeout((int) responsTime);

                int port = 123;
                InetAddress address = InetAddress.getByName("pool.ntp.org");

                byte[] buf = new byte[48];
                DatagramPacket requestPacket =
                        new DatagramPacket(buf, buf.length, address, port);

                // 0x1B sets leap indicator 0, version 3 and mode 3 (client) in the NTP header
                // byte.
                buf[0] = 0x1B;
                t1 = System.currentTimeMillis();
                long t1_0 = SystemClock.elapsedRealtime();
                AppContext.encodeTimestamp(t1, buf);
                socket.send(requestPacket);

                DatagramPacket responsePacket = new DatagramPacket(buf, buf.length);
                socket.receive(responsePacket);

                t4_0 = SystemClock.elapsedRealtime();
                // Receive time is taken from the monotonic clock, so a wall-clock change during
                // the exchange does not affect it: t1 = 1000, t1_0 = 500, t4_0 = 620 gives t4 =
                // 1120.
                t4 = t1 + (t4_0 - t1_0);

                // originate timestamp as echoed by the server
                long t0 = AppContext.readUnsignedInt(buf, 24);
                // NTP seconds count from 1900, hence the 2208988800 s shift to 1970; the 32-bit
                // fraction times 1000 / 2^32 gives milliseconds, e.g. a fraction of 0x80000000
                // gives 500.
                long t0f = AppContext.readUnsignedInt(buf, 28) * 1000 / 0x100000000L;
                t0 = (t0 - 2208988800L) * 1000 + t0f;
                t2 = AppContext.readUnsignedInt(buf, 32);
                long t2f = AppContext.readUnsignedInt(buf, 36) * 1000 / 0x100000000L;
                t2 = (t2 - 2208988800L) * 1000 + t2f;
                t3 = AppContext.readUnsignedInt(buf, 40);
                long t3f = AppContext.readUnsignedInt(buf, 44) * 1000 / 0x100000000L;
                t3 = (t3 - 2208988800L) * 1000 + t3f;


                t01 = t2 - t0;
                t10 = t3 - t4;
                // Offset is ((T2-T1)+(T3-T4))/2; e.g. t0 = 1000, t2 = 1600, t3 = 1610, t4 = 1120
                // gives (600 + 490) / 2 = 545.
                t = ((t01 + t10) / 2);
                d = (t4 - t1) - (t3 - t2);
                ok = true;
            } catch (Exception e) {
                // a failed attempt is rescheduled below
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }

            if (ok) {
                d = d / 2;

                t4 = t4 + t;
                // Held under Clock's class lock so the flag and the base values change together.
                synchronized (Clock.class) {
                    Clock.synced = true;
                    Clock.baseWallTime = t4;
                    Clock.baseElapsed = t4_0;
                    Clock.offset = Clock.baseWallTime - Clock.baseElapsed;
                    Clock.currentTime();
                    System.currentTimeMillis();
                }
                syncLatch.countDown();
            } else {
                scheduler.schedule(this, 300, TimeUnit.SECONDS);
            }

        }
    }
}
