package unnamed;

import java.util.Date;

public class ValueConverter {

    /**
     * The stored form: Boolean as 1 or 0, a Date as epoch millis, anything else unchanged.
     */
    public static Object convert(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value;
    }
}
