/*
 * Turns one JSON object into a new instance of clazz. Subclasses create the instance, handle each
 * key and supply field decoders. deserialize returns null for a JSON null, then reads keys with
 * JsonLexer.scanKey and passes each one to setProperty until the closing brace.
 * getFieldDeserializers caches the decoders of clazz's own instance fields on first use.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.JSONToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a JSON object into a bean, key by key, through setProperty.
 */
public abstract class BeanDeserializerBase implements ObjectDecoder {

    public final DeserializerConfig config;
    public final Class<?> clazz;
    public Map<String, FieldDecoder> fieldDeserializers;

    public BeanDeserializerBase(DeserializerConfig config, Class<?> clazz) {
        this.config = config;
        this.clazz = clazz;
    }

    public abstract FieldDecoder getFieldDeserializer(DeserializerConfig config, Class<?> clazz, FieldMeta fieldInfo);

    public abstract boolean setProperty(JsonParser parser, String key, Object target);

    public abstract Object createInstance(JsonParser parser, Type type);

    /**
     * Built on the first call: each instance field's name to its decoder.
     */
    public Map<String, FieldDecoder> getFieldDeserializers() {
        if (fieldDeserializers == null) {
            Map<String, FieldDecoder> map = new HashMap<String, FieldDecoder>();
            // getDeclaredFields lists only the fields that clazz itself declares, so inherited
            // fields get no decoder here.
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                FieldDecoder decoder = getFieldDeserializer(config, clazz, new FieldMeta(field));
                // A null decoder leaves that field out of the map.
                if (decoder != null) map.put(field.getName(), decoder);
            }
            fieldDeserializers = map;
        }
        return fieldDeserializers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialize(JsonParser parser, Type type) {
        JsonLexer lexer = parser.getLexer();
        if (lexer.token() == JSONToken.NULL) {
            // Moves past the null literal, expecting a comma next.
            lexer.nextToken(JSONToken.COMMA);
            return null;
        }
        if (lexer.token() != JSONToken.LBRACE) {
            throw new JSONException("syntax error, expect {, actual " + lexer.token());
        }
        Object target = createInstance(parser, type);
        for (;;) {
            String key = lexer.scanKey();
            // scanKey returns null only after consuming a closing brace. For "{}" this yields an
            // instance with no properties set.
            if (key == null) break;
            // setProperty must consume the value and leave the lexer on the comma or brace after
            // it. For {"fileName":"a"} the token is then RBRACE, and the loop ends.
            setProperty(parser, key, target);
            if (lexer.token() == JSONToken.RBRACE) {
                lexer.nextToken(JSONToken.COMMA);
                break;
            }
            // After a comma the loop returns to scanKey, so a comma just before the closing brace
            // also ends the object.
            if (lexer.token() != JSONToken.COMMA) {
                throw new JSONException("syntax error, expect , or }, actual " + lexer.token());
            }
        }
        return (T) target;
    }

    @Override
    public int getFastMatchToken() {
        // Reports LBRACE as the token at which objects for this decoder start.
        return JSONToken.LBRACE;
    }
}
