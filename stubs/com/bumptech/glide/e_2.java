// Stand-in for the Kotlin SetBuilder.build (R8 left it at com.bumptech.glide.e_2): b(set) = the set, built.
package com.bumptech.glide;

import buildsets.BuildableSet;

public final class e_2 {
    private e_2() {
    }

    public static BuildableSet b(BuildableSet set) {
        set.built = true;
        return set;
    }
}
