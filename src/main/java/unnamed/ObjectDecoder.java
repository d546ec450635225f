package unnamed;

import java.lang.reflect.Type;

/**
 * Reads one value of a type from the parser.
 */
public interface ObjectDecoder {
    <T> T deserialize(JsonParser parser, Type type);

    int getFastMatchToken();
}
