package unnamed;

import com.alibaba.fastjson.parser.JSONToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Stateless shared instance. Every call builds a fresh HashMap filled by parser.parseObject.
 */
public class HashMapDeserializer implements ObjectDecoder {
    public static final HashMapDeserializer INSTANCE = new HashMapDeserializer();

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public <T> T deserialize(JsonParser parser, Type type) {
        JsonLexer lexer = parser.getLexer();
        // A null token yields null rather than an empty map, after moving the lexer on with a comma
        // expected next.
        if (lexer.token() == JSONToken.NULL) {
            lexer.nextToken(JSONToken.COMMA);
            return null;
        }

        Map<Object, Object> map = new HashMap<Object, Object>();
        parser.parseObject(map);

        return (T) map;
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LBRACE;
    }
}
