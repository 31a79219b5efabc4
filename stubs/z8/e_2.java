// Stand-in for the Firebase encoders ObjectEncoderContext (R8 name z8.e_2): adds one named field of an
// object being encoded; a = int field, d = boolean field, f = any other value.
package z8;

import java.io.IOException;

public interface e_2 {
    e_2 a(c_2 field, int value) throws IOException;

    e_2 d(c_2 field, boolean value) throws IOException;

    e_2 f(c_2 field, Object value) throws IOException;
}
