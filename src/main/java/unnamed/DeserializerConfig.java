package unnamed;

/**
 * Makes the field decoders of a bean deserializer.
 */
public class DeserializerConfig {

    public FieldDecoder createFieldDeserializer(DeserializerConfig config, Class<?> clazz, FieldMeta fieldInfo) {
        return new FieldDecoder(fieldInfo);
    }
}
