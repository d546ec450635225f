/*
 * Caches a field's name and generic type. The generic form keeps type arguments, for example
 * List<String> rather than List.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * One field of a bean class.
 */
public class FieldMeta {

    public final String name;
    public final Field field;
    public final Type type;

    public FieldMeta(Field field) {
        this.field = field;
        this.name = field.getName();
        this.type = field.getGenericType();
    }
}
