package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.Feature;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Hands on to fastjson's DefaultJSONParser over the text.
 */
public class JsonParser {

    public final DefaultJSONParser parser;
    public final JsonLexer lexer;

    public JsonParser(String text) {
        parser = new DefaultJSONParser(text);
        lexer = new JsonLexer(parser);
    }

    public JsonLexer getLexer() {
        return lexer;
    }

    public boolean isEnabled(Feature feature) {
        return parser.isEnabled(feature);
    }

    public void config(Feature feature, boolean state) {
        parser.config(feature, state);
    }

    public Object parseObject(Map map) {
        return parser.parseObject(map);
    }

    /**
     * Parses a value of the type at the current token.
     */
    public <T> T parseObject(Type type) {
        return parser.parseObject(type);
    }

    /**
     * Parses the value at the current token and drops it.
     */
    public void skip() {
        parser.parse();
    }
}
