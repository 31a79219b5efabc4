// Stand-in for a Firebase encoder registry (R8 left it at com.bumptech.glide.g_2): a = the encoders by type.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
