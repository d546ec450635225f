package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

/**
 * Gson's JsonWriter.
 */
public class ValueWriter extends JsonWriter {
    public ValueWriter(Writer out) {
        super(out);
    }
}
