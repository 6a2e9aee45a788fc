/*
 * Tracks producer and consumer positions over a backing array that can be replaced by a larger
 * one, with live elements copied to their masked slots.
 */
package app.state;

public final class RingBuffer<T> extends androidx.activity.result.c_2 {
    public Object[] buffer;
    public final int capacity;
    public long consumerIndex;
    public int lastIndex;
    public long producerIndex;

    public RingBuffer(int capacity, int bufferSize, int extraBufferSize) {
        this.capacity = capacity;
    }

    public final long size() {
        return Math.min(this.producerIndex, this.consumerIndex);
    }

    // Replaces the buffer with one of newSize slots and copies count elements, starting at size(), from oldBuffer
    public final Object[] ensureBufferCapacity(int count, int newSize, Object[] oldBuffer) {
        // A non-positive newSize throws before the buffer field is touched.
        if (!(newSize > 0)) {
            throw new IllegalStateException("Buffer size overflow".toString());
        }
        Object[] objArr = new Object[newSize];
        this.buffer = objArr;
        if (oldBuffer == null) {
            return objArr;
        }
        long start = size();
        for (int i = 0; i < count; i++) {
            // Masking by length minus one maps a logical position to a slot only for power-of-two
            // lengths; e.g. position 9 lands in slot 1 of an 8-slot old array and slot 9 of a
            // 16-slot new one.
            int position = (int) (((long) i) + start);
            objArr[position & (newSize - 1)] = oldBuffer[(oldBuffer.length - 1) & position];
        }
        return objArr;
    }
}
