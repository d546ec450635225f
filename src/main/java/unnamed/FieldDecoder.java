package unnamed;

import com.alibaba.fastjson.JSONException;

/**
 * Reads the value at the lexer into one field of the target.
 */
public class FieldDecoder {

    public final FieldMeta fieldInfo;

    public FieldDecoder(FieldMeta fieldInfo) {
        this.fieldInfo = fieldInfo;
        fieldInfo.field.setAccessible(true);
    }

    public String getName() {
        return fieldInfo.name;
    }

    /**
     * The lexer stands at the colon after the field's key.
     */
    public void setValue(JsonParser parser, Object target) {
        parser.getLexer().skipValue();
        Object value = parser.parseObject(fieldInfo.type);
        try {
            fieldInfo.field.set(target, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new JSONException("set property error, " + fieldInfo.name, e);
        }
    }
}
