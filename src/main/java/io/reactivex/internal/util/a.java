package io.reactivex.internal.util;

import io.reactivex.d.i;
import io.reactivex.l;

/**
 * Append-only list stored in fixed-size blocks; the extra last slot of each block links to the next block.
 */
public class a<T> {
    final Object[] b;
    final int a;
    /**
     * Block currently being filled; b stays the first block, so walks always start from the
     * beginning.
     */
    Object[] c;
    int d;

    public a(int capacity) {
        this.a = capacity;
        this.b = new Object[(capacity + 1)];
        this.c = this.b;
    }

    // Appends a value, chaining a new block when the current one is full.
    public void a(T t) {
        int capacity = this.a;
        int offset = this.d;
        // When the block is full, link a new one through the spare last slot before switching, so
        // walks from b still reach it.
        if (offset == capacity) {
            Object[] block = new Object[(capacity + 1)];
            this.c[capacity] = block;
            this.c = block;
            offset = 0;
        }
        this.c[offset] = t;
        this.d = offset + 1;
    }

    // Replaces the first value of the first block.
    public void b(T t) {
        this.b[0] = t;
    }

    // Walks every block; a null slot ends the current block and a true result from the predicate ends the walk.
    public void a(a_2<? super T> predicate) {
        Object[] block = this.b;
        int capacity = this.a;
        while (block != null) {
            // Stops before index capacity, which holds the link rather than a value.
            for (int index = 0; index < capacity; index++) {
                Object item = block[index];
                if (item == null) {
                    break;
                } else if (predicate.test((T) item)) {
                    return;
                }
            }
            block = (Object[]) block[capacity];
        }
    }

    // Delivers the stored notifications in order; returns true once one of them is terminal.
    public <U> boolean a(l<? super U> target) {
        Object[] block = this.b;
        int capacity = this.a;
        while (block != null) {
            for (int index = 0; index < capacity; index++) {
                Object item = block[index];
                if (item == null) {
                    break;
                } else if (NotificationLite.acceptFull(item, target)) {
                    // Delivery stops at the first terminal notification; later entries are not
                    // passed on.
                    return true;
                }
            }
            block = (Object[]) block[capacity];
        }
        return false;
    }

    public interface a_2<T> extends i<T> {
        @Override
        boolean test(T t);
    }
}
