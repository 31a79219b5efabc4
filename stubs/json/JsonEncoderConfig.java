// Stand-in for the Firebase JSON data encoder's setup: the object and value encoders by type, the encoder
// for any other type, and whether null fields are left out.
package json;

import java.util.HashMap;
import java.util.Map;

import z8.d_2;

public final class JsonEncoderConfig {
    public final Map<Class<?>, d_2> objectEncoders = new HashMap<>();
    public final Map<Class<?>, d_2> valueEncoders = new HashMap<>();
    public d_2 fallbackEncoder;
    public boolean ignoreNullValues;
}
