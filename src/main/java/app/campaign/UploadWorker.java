/*
 * Keeps events in a file-backed queue and uploads them in batches from a background thread that
 * the constructor starts. enqueue stores an event and wakes that thread; run loops forever,
 * waiting while there is no uploader, the queue is empty or a delay is pending, and otherwise
 * trimming the queue, choosing when to send, and sending up to 100 events of one type.
 * wakeRequested and waits are guarded by the queue object itself, while store access uses
 * queue.monitor.
 */
package app.campaign;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.webview.AppContext;

public final class UploadWorker implements Runnable {

  public final FileObjectQueue queue;
  public final FileObjectQueue lock;
  public boolean wakeRequested;

  public EventUploader uploader;

  public UploadWorker(File file) {
    queue = new FileObjectQueue(file);
    lock = queue;
    lock.size();
    new Thread(this, "5Rocks").start();
  }

  public final void waitForWork(long waitTime) throws InterruptedException {
    // A timed wait is skipped when a wake is already pending; an untimed wait clears the pending
    // flag and sleeps only while there is no uploader or nothing is queued.
    if (waitTime > 0) {
      synchronized (lock) {
        if (!wakeRequested) {
          lock.wait(waitTime);
        }
      }
    } else {
      synchronized (lock) {
        wakeRequested = false;
        if (uploader == null || queue.isEmpty()) {
          lock.wait();
        }
      }
    }
  }

  public final void enqueue(Event event) {
    try {
      FileObjectQueue target = queue;
      synchronized (target.monitor) {
        try {
          target.store.add(event);
        } catch (Exception e) {
          // storage is damaged: reset it and retry once
          target.recover();
          try {
            target.store.add(event);
          } catch (Exception ignored) {
          }
        }
      }
    } catch (Exception e) {
      return;
    }
    if (uploader != null) {
      // Non-custom events, or every event when immediate flushing is on, force a send; custom
      // events only wake the loop so it can work out their delay again.
      if (AppContext.flushImmediately || event.type != EventType.CUSTOM) {
        wake(true);
      } else {
        wake(false);
      }
    } else {
      queue.flush();
    }
  }

  public final void wake(boolean force) {
    synchronized (lock) {
      // Overwrites any earlier request, so a wake(false) after a wake(true) clears the forced
      // flag.
      this.wakeRequested = force;
      lock.notify();
    }
  }

  @Override
  public final void run() {
    try {
      long waitTime = 0;
      while (true) {
        // A pending delay also lands here, which turns waitTime into one timed wait before the
        // queue is checked again.
        if (uploader == null ||
            queue.size() <= 0 ||
            waitTime > 0
        ) {
          queue.flush();

          waitForWork(waitTime);
          waitTime = 0;
          continue;
        }

        // Caps the queue at 10,000 by dropping the oldest; for example, 10,250 queued removes the
        // first 250.
        if (queue.size() > 10000) {
          int excess = queue.size() - 10000;
          synchronized (queue.monitor) {
            try {
              queue.store.removeFirst(excess);
            } catch (Exception e) {
              queue.recover();
            }
          }
        }

        Event event;
        synchronized (queue.monitor) {
          try {
            event = queue.store.get(0);
          } catch (Exception e) {
            queue.recover();
            event = null;
          }
        }

        if (event == null) {
          queue.flush();
          waitForWork(waitTime);
          waitTime = 0;
          continue;
        }

        // These waits give up after 3 seconds each, so a sync or user lookup that never completes
        // only delays the upload.
        if (event.user != null && event.user.idfa == null) {
          NtpClock.readyLatch.await(3, TimeUnit.SECONDS);
        }

        if (!Clock.synced) {
          NtpClock.syncLatch.await(3, TimeUnit.SECONDS);
        }

        if (wakeRequested ||
            event.type == EventType.APP ||
            queue.size() >= 100 ||
            event.time > System.currentTimeMillis()
        ) {
          wakeRequested = false;
          waitTime = 0;
        } else {
          // Otherwise the head waits until it is 60 seconds old, capped at 60 seconds; for
          // example, an event 20 seconds old waits 40,000 ms, and one 90 seconds old is sent at
          // once.
          waitTime = Math.min(
              Math.max(event.time + 60000 - System.currentTimeMillis(), 0),
              60000
          );
        }

        if (waitTime > 0) {
          continue;
        }

        EventBatch batch = new EventBatch();
        // The head always joins the batch, because an empty batch takes its type.
        boolean added = true;
        if (batch.type == null) {
          batch.type = event.type;
        }
        if (batch.type == event.type) {
          batch.payload.events.add(event);
        }

        // Gathers up to 100 events in queue order and stops at the first missing event or the
        // first one of another type; for example, types A, A, B send a batch of two.
        for (int i = 1; i < 100 && i < queue.size(); i++) {
          Event nextEvent = queue.get(i);
          if (nextEvent == null) {
            break;
          }

          if (batch.type == null) {
            batch.type = nextEvent.type;
          }
          if (nextEvent.type == batch.type) {
            batch.payload.events.add(nextEvent);
          } else {
            added = false;
          }

          if (!added) {
            break;
          }
        }

        try {
          uploader.upload(batch);
          int uploaded = batch.payload.events.current.size();
          synchronized (queue.monitor) {
            try {
              // Only as many events as were uploaded are removed from the front.
              queue.store.removeFirst(uploaded);
            } catch (Exception e) {
              queue.recover();
            }
          }
        } catch (Exception e) {
          // A failed upload leaves the events queued and waits 300,000 ms (five minutes) before
          // trying again.
          waitTime = 300000;
        }
      }
    } catch (Exception ignored) {
    }
  }
}
