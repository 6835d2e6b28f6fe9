/*
 * Keeps elements in an array whose slots are addressed by absolute long indices masked to the
 * array length. resize moves a run of elements into a new array at the same absolute positions.
 */
package reactive.state;

public final class RingBuffer<T> {
    public final int capacity;
    public long consumerIndex;
    public int count;
    public Object[] buffer;
    public long producerIndex;

    public RingBuffer(int capacity, int extraCapacity, int overflowMode) {
        this.capacity = capacity;
    }

    public final Object[] resize(int copyCount, int newSize, Object[] oldBuffer) {
        boolean valid = true;
        // A zero or negative size is rejected before anything is allocated or replaced.
        if (newSize <= 0) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalStateException("Buffer size overflow".toString());
        }
        Object[] newBuffer = new Object[newSize];
        // The new array is installed before copying, so it replaces buffer even when there is
        // nothing to copy.
        this.buffer = newBuffer;
        if (oldBuffer == null) {
            return newBuffer;
        }
        long size = size();
        // copy the live elements, wrapping indices with each buffer's size mask
        for (int i = 0; i < copyCount; i++) {
            // Positions start at the smaller of the two indices, and the masks need power-of-two
            // lengths. Example: start 5, copyCount 3, old length 4 and new length 8 copy old slots
            // 1, 2, 3 into new slots 5, 6, 7.
            int position = (int) (((long) i) + size);
            newBuffer[position & (newSize - 1)] = oldBuffer[position & (oldBuffer.length - 1)];
        }
        return newBuffer;
    }

    public final long size() {
        return Math.min(this.consumerIndex, this.producerIndex);
    }
}
