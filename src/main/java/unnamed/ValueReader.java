package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/**
 * Gson's JsonReader.
 */
public class ValueReader extends JsonReader {
    public ValueReader(Reader in) {
        super(in);
    }
}
