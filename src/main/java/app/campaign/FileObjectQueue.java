/*
 * Wraps a file-backed Event queue behind a lock on this object; whenever construction or an
 * operation throws, the file is deleted and an in-memory list queue takes over, and the failed
 * call returns a fallback instead of retrying.
 */
package app.campaign;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.util.LinkedList;

public final class FileObjectQueue
        implements Flushable
{
    public final FileObjectQueue lock;
    public IndexedCollection<Event> queue;
    public final File file;

    public FileObjectQueue(File file)
    {

        lock = this;
        this.file = file;

        try {
            ElementConverter converter = new ElementConverter();
            FileBackedQueue queueFile = new FileBackedQueue(file, converter);
            queue = new QueueWrapper(queueFile);
        }
        catch (Exception e)
        {
            // queue is still null here, so reset skips the close step.
            reset();
        }
    }


    public final boolean isEmpty()
    {
        synchronized (this.lock) {

            try
            {
                return queue.isEmpty();
            }
            catch (Exception e)
            {
                reset();
            }
            // Reached only after reset, reporting the new queue as empty.
            return true;
        }
    }

    // Drops the backing file and falls back to an in-memory queue.
    public final void reset()
    {
        // Not synchronized itself; the other methods call it while holding lock. Close failures
        // are ignored.
        file.delete();
        if ((queue instanceof Closeable)) {
            try {
                ((Closeable) queue).close();
            } catch (Exception e) {
            }
        }
        queue = new ListBackedQueue(new LinkedList());
    }

    public final int size() {
        synchronized (this.lock) {
            try
            {
                return queue.size();
            }
            catch (Exception e)
            {
                reset();
            }
            return 0;
        }
    }

    @Nullable
    public final Event get(int index)
    {
        synchronized (this.lock) {

            try
            {
                    return (Event)queue.get(index);
            }
            catch (Exception e)
            {
                reset();
            }
            // Also returned after a failure has reset the queue.
            return null;
        }
    }

    public final void flush()
    {
        synchronized (this.lock) {
            // Only a queue that implements Flushable is flushed; otherwise this does nothing.
            if ((queue instanceof Flushable)) {
                try {
                    ((Flushable) queue).flush();
                } catch (Exception e) {
                    reset();
                }
            }
            return;
        }
    }
}
