/*
 * Wraps a single a0 value and bases equality and hashing on that field alone, with b comparing the
 * fields and c hashing it. Cloning gives a shallow copy that shares the same a0 instance.
 */
package com.bumptech.glide;

import com.bumptech.glide.util.n;

import okhttp3.a0;

public final class a implements Cloneable {
    public a0 i;

    @Override
    public final a clone() {
        try {
            // The class implements Cloneable, so super.clone does not throw here.
            return (a) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean b(Object obj) {
        if (obj instanceof a) {
            return n.b(this.i, ((a) obj).i);
        }
        return false;
    }

    public final int c() {
        a0 value = this.i;
        // A null field hashes to 0.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj instanceof a) {
            if (b(obj)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return c();
    }
}
