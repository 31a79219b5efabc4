// Stand-in for the Firebase encoders ObjectEncoder (R8 name z8.d_2): a(value, context) writes value's fields
// into the encoder context (a z8.e_2).
package z8;

import java.io.IOException;

public interface d_2 {
    void a(Object value, Object encoderContext) throws IOException;
}
