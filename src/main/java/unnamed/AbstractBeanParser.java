/*
 * Adapts a bean deserializer to the ObjectDecoder interface by wrapping an inner
 * BeanDeserializerBase whose field-decoder lookup, property setting and instance creation hooks
 * all call back into this outer object. Subclasses supply createInstance and may override
 * getFieldDeserializer or setProperty. deserialize and getFastMatchToken simply forward to the
 * inner deserializer. Keys without a field decoder reach setProperty, which fails or skips
 * depending on the parser's IgnoreNotMatch feature.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;

import java.lang.reflect.Type;

public abstract class AbstractBeanParser implements ObjectDecoder {

    public InnerBeanDeserializer beanDeserializer;

    public AbstractBeanParser(DeserializerConfig config, Class<?> clazz) {
        beanDeserializer = new InnerBeanDeserializer(config, clazz);
        // The returned map is not kept here; setProperty later looks keys up through the same call
        // on beanDeserializer.
        beanDeserializer.getFieldDeserializers();
    }

    /**
     * As an inner class, each instance is bound to its enclosing parser, so overriding the outer
     * hooks changes what this deserializer does.
     */
    public final class InnerBeanDeserializer extends BeanDeserializerBase {

        public InnerBeanDeserializer(DeserializerConfig config, Class<?> clazz) {
            super(config, clazz);
        }

        @Override
        public FieldDecoder getFieldDeserializer(DeserializerConfig config, Class<?> clazz, FieldMeta fieldInfo) {
            return AbstractBeanParser.this.getFieldDeserializer(config, clazz, fieldInfo);
        }

        @Override
        public boolean setProperty(JsonParser parser, String key, Object value) {
            return AbstractBeanParser.this.setProperty(parser, key, value);
        }

        @Override
        public Object createInstance(JsonParser parser, Type type) {
            return AbstractBeanParser.this.createInstance(parser, type);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialize(JsonParser parser, Type type) {
        return (T) beanDeserializer.deserialize(parser, type);
    }

    @Override
    public int getFastMatchToken() {
        return beanDeserializer.getFastMatchToken();
    }

    public InnerBeanDeserializer getBeanDeserializer() {
        return beanDeserializer;
    }

    public FieldDecoder getFieldDeserializer(DeserializerConfig config, Class<?> clazz, FieldMeta fieldInfo) {
        return config.createFieldDeserializer(config, clazz, fieldInfo);
    }

    public boolean setProperty(JsonParser parser, String key, Object value) {
        JsonLexer lexer = parser.getLexer();

        FieldDecoder fieldDeserializer = beanDeserializer.getFieldDeserializers().get(key);
        if (fieldDeserializer != null) {
            lexer.setFieldName(fieldDeserializer.getName());
            fieldDeserializer.setValue(parser, value);
            return true;
        } else {
            // With IgnoreNotMatch off, a key such as "foo" with no field decoder aborts the parse
            // with a JSONException; with it on, the value is skipped and false is returned.
            if (!parser.isEnabled(Feature.IgnoreNotMatch)) {
                throw new JSONException("setter not found, class " + beanDeserializer.getClass() + ", property " + key);
            }

            lexer.skipValue();
            parser.skip();
            return false;
        }
    }

    public abstract Object createInstance(JsonParser parser, Type type);

}
