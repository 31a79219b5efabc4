// Stand-in for the Firebase JSON encoder context: encodeValue(value) writes value as JSON to the writer -
// null, numbers, booleans, text, arrays, collections and maps directly, other objects as a JSON object whose
// fields their ObjectEncoder adds (a value encoder writes its value through jsonWriter itself); finish()
// flushes the output.
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import z8.c_2;
import z8.d_2;
import z8.e_2;

public final class JsonEncoderContext implements e_2 {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, d_2> objectEncoders;
    private final Map<Class<?>, d_2> valueEncoders;
    private final d_2 fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, d_2> objectEncoders, Map<Class<?>, d_2> valueEncoders,
                              d_2 fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.jsonWriter.setLenient(true);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext encodeValue(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Enum) {
            jsonWriter.value(((Enum<?>) value).name());
        } else if (value instanceof byte[]) {
            jsonWriter.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value.getClass().isArray()) {
            jsonWriter.beginArray();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                encodeValue(Array.get(value, i));
            }
            jsonWriter.endArray();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection<?>) value) {
                encodeValue(element);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                jsonWriter.name(String.valueOf(entry.getKey()));
                encodeValue(entry.getValue());
            }
            jsonWriter.endObject();
        } else if (objectEncoders.containsKey(value.getClass())) {
            encodeObject(objectEncoders.get(value.getClass()), value);
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).a(value, this);
        } else if (fallbackEncoder != null) {
            encodeObject(fallbackEncoder, value);
        } else {
            throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    private void encodeObject(d_2 encoder, Object value) throws IOException {
        jsonWriter.beginObject();
        encoder.a(value, this);
        jsonWriter.endObject();
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }

    @Override
    public e_2 a(c_2 field, int value) throws IOException {
        jsonWriter.name(field.name).value(value);
        return this;
    }

    @Override
    public e_2 d(c_2 field, boolean value) throws IOException {
        jsonWriter.name(field.name).value(value);
        return this;
    }

    @Override
    public e_2 f(c_2 field, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(field.name);
        return encodeValue(value);
    }
}
