/*
 * Keeps a growable ring buffer of tasks, filled by dispatchUnconfined and drained one task per
 * processNextTask call, and packs two use counts into one Long so that releaseUnconfined can call
 * shutdown. The queue is created on the first dispatch.
 */
package app.coroutines

abstract class EventLoop : EventLoopBase() {
    private var useCount = 0L // not synchronized
    private var shutdownRequested = false // not synchronized
    private var queue: ArrayQueue<DispatchedTask<*>>? = null // not synchronized

    open fun shutdown() {}

    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        // Head equal to tail means the buffer is empty. Clearing the slot drops the array's
        // reference to the task before it runs.
        val task = (if (queue.head == queue.tail) null else {
            val elements = queue.elements
            val element = elements[queue.head]
            elements[queue.head] = null
            queue.head = (queue.head + 1) and (elements.size - 1)
            element as DispatchedTask<*>
        }) ?: return false
        task.run()
        return true
    }

    fun dispatchUnconfined(task: DispatchedTask<*>) {
        val queue = queue ?: ArrayQueue<DispatchedTask<*>>().also { queue = it }
        val elements = queue.elements
        elements[queue.tail] = task
        // The mask wraps the index only if the capacity is a power of two, and doubling keeps it
        // one.
        queue.tail = (queue.tail + 1) and (elements.size - 1)
        if (queue.tail == queue.head) {
            // Ring buffer is full: double it and lay the entries out again from index 0
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Example: with size 4 and head 2, old slots 2..3 move to new 0..1 and slots 0..1 move
            // to 2..3, leaving head at 0 and tail at 4.
            elements.copyInto(newElements, startIndex = queue.head)
            elements.copyInto(newElements, elements.size - queue.head, 0, queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        // Unconfined uses are counted in the upper 32 bits and all other uses in the lower bits.
        useCount += if (unconfined) 1L shl 32 else 1L
        if (!unconfined) shutdownRequested = true
    }

    fun releaseUnconfined() {
        useCount -= 1L shl 32
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }
}
