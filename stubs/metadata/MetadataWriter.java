// Stand-in for the Crashlytics metadata file writer: write(sessionId, keys, internal) saves a session's keys
// as JSON in a file of dir.
package metadata;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class MetadataWriter {
    private final File dir;

    public MetadataWriter(File dir) {
        this.dir = dir;
    }

    public void write(String sessionId, Map<String, String> keys, boolean internal) {
        File file = new File(new File(dir, sessionId), internal ? "internal-keys" : "keys");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new JSONObject(keys).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
        }
    }
}
