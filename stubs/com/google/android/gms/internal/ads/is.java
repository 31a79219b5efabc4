// Stand-in for the Google Mobile Ads reference cleaner (R8 name is): c (field) = the queue collected objects'
// references arrive on; c(reference) runs that reference's cleanup.
package com.google.android.gms.internal.ads;

import java.lang.ref.ReferenceQueue;

import refs.TrackedReference;

public final class is {
    public final ReferenceQueue<Object> c = new ReferenceQueue<>();

    public void c(TrackedReference reference) {
        reference.clear();
        reference.cleanup.run();
    }
}
