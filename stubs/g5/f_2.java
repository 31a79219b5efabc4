// Stand-in for a JSON-writing callback of the ads SDK (R8 name g5.f_2): g(writer) writes its part.
package g5;

import android.util.JsonWriter;

import java.io.IOException;

public interface f_2 {
    void g(JsonWriter writer) throws IOException;
}
