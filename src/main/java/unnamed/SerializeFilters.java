/*
 * Gives fastjson serialization the filter passes for a single property, with overloads for Object
 * and each primitive type. Name passes thread the key through each NameFilter in list order, each
 * filter seeing the previous one's output, and return the last key. Pre passes ask each
 * PropertyFilter in turn and stop with false at the first refusal, accepting when none refuses.
 * The value pass threads the value through each ValueFilter the same way the name pass threads the
 * key. Primitive overloads box the value once before the loop, so every filter receives the same
 * wrapper object.
 */
package unnamed;

import com.alibaba.fastjson.serializer.NameFilter;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilterable;
import com.alibaba.fastjson.serializer.ValueFilter;

import java.util.List;

public class SerializeFilters {
    /**
     * Runs the name filters over a boolean property and returns the resulting key.
     */
    public static String applyNameFilters(SerializeFilterable mapping, Object object, String propertyName, boolean propertyValue) {
        // A null list returns propertyName unchanged, and an empty list does the same because the
        // loop never runs.
        List<NameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        // Only the key changes between filters; the boxed value handed to each stays the same.
        Boolean value = propertyValue;
        String key = propertyName;
        for (NameFilter nameFilter : nameFilters) {
            // For example, a filter mapping id to userId followed by one mapping userId to uid
            // turns id into uid.
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * Boolean pre pass: boxes the value once and returns false at the first filter that refuses,
     * so later filters are never asked.
     */
    public static boolean applyPreFilters(SerializeFilterable mapping, Object object, String propertyName, boolean propertyValue) {
        List<PropertyFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Boolean value = propertyValue;
        for (PropertyFilter filter : filters) {
            if (!filter.apply(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Object name pass: the value goes to each filter as it is, without boxing, and a null value
     * is passed through unchanged.
     */
    public static String applyNameFilters(SerializeFilterable mapping, Object object, String propertyName, Object propertyValue) {
        List<NameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        for (NameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, propertyValue);
        }

        return key;
    }

    /**
     * Each filter receives the output of the one before, so order matters: a filter that turns
     * null into some text lets a later filter see that text rather than null.
     */
    public static Object applyValueFilters(SerializeFilterable mapping, Object object, String propertyName, Object propertyValue) {
        List<ValueFilter> valueFilters = mapping.getValueFilters();
        // With no list the input value is returned as given, null included.
        if (valueFilters == null) {
            return propertyValue;
        }

        Object value = propertyValue;
        for (ValueFilter valueFilter : valueFilters) {
            value = valueFilter.process(object, propertyName, value);
        }

        return value;
    }

    /**
     * Byte name pass; like the others it returns the key from the last filter, or the name
     * unchanged when there are no filters.
     */
    public static String applyNameFilters(SerializeFilterable mapping, Object object, String propertyName, byte propertyValue) {
        List<NameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Byte value = Byte.valueOf(propertyValue);
        for (NameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * True only if every property filter agrees. A null or empty list accepts.
     */
    public static boolean applyPreFilters(SerializeFilterable mapping, Object object, String propertyName, Object propertyValue) {
        List<PropertyFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        // Stops at the first false; for filters that accept, reject and accept, the third is never
        // called.
        for (PropertyFilter filter : filters) {
            if (!filter.apply(object, propertyName, propertyValue)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Byte pre pass: the byte is boxed with Byte.valueOf before the loop, then checked as in the
     * Object overload.
     */
    public static boolean applyPreFilters(SerializeFilterable mapping, Object object, String propertyName, byte propertyValue) {
        List<PropertyFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Byte value = Byte.valueOf(propertyValue);
        for (PropertyFilter filter : filters) {
            if (!filter.apply(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Short name pass, boxing once with Short.valueOf and threading the key through each filter.
     */
    public static String applyNameFilters(SerializeFilterable mapping, Object object, String propertyName, short propertyValue) {
        List<NameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Short value = Short.valueOf(propertyValue);
        for (NameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * Short pre pass; returns true without boxing when the list is null.
     */
    public static boolean applyPreFilters(SerializeFilterable mapping, Object object, String propertyName, short propertyValue) {
        List<PropertyFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Short value = Short.valueOf(propertyValue);
        for (PropertyFilter filter : filters) {
            if (!filter.apply(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Int name pass; an int of 5 reaches every filter as the same Integer 5.
     */
    public static String applyNameFilters(SerializeFilterable mapping, Object object, String propertyName, int propertyValue) {
        List<NameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Integer value = Integer.valueOf(propertyValue);
        for (NameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * Int pre pass; a single refusing filter decides the result, whatever the rest would say.
     */
    public static boolean applyPreFilters(SerializeFilterable mapping, Object object, String propertyName, int propertyValue) {
        List<PropertyFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Integer value = Integer.valueOf(propertyValue);
        for (PropertyFilter filter : filters) {
            if (!filter.apply(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Long name pass, with the same key chaining as the other name passes.
     */
    public static String applyNameFilters(SerializeFilterable mapping, Object object, String propertyName, long propertyValue) {
        List<NameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Long value = Long.valueOf(propertyValue);
        for (NameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * Char pre pass; filters receive a Character rather than a String, so a filter testing for
     * String values will not match it.
     */
    public static boolean applyPreFilters(SerializeFilterable mapping, Object object, String propertyName, char propertyValue) {
        List<PropertyFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Character value = Character.valueOf(propertyValue);
        for (PropertyFilter filter : filters) {
            if (!filter.apply(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Float name pass; the value is boxed to Float, so a filter comparing it against a Double by
     * equals will not find it equal.
     */
    public static String applyNameFilters(SerializeFilterable mapping, Object object, String propertyName, float propertyValue) {
        List<NameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Float value = Float.valueOf(propertyValue);
        for (NameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * Long pre pass; a long such as 3 reaches filters as a Long, not an Integer.
     */
    public static boolean applyPreFilters(SerializeFilterable mapping, Object object, String propertyName, long propertyValue) {
        List<PropertyFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Long value = Long.valueOf(propertyValue);
        for (PropertyFilter filter : filters) {
            if (!filter.apply(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Double name pass, boxing once with Double.valueOf before the key chaining.
     */
    public static String applyNameFilters(SerializeFilterable mapping, Object object, String propertyName, double propertyValue) {
        List<NameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Double value = Double.valueOf(propertyValue);
        for (NameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * Float pre pass, stopping at the first filter that returns false.
     */
    public static boolean applyPreFilters(SerializeFilterable mapping, Object object, String propertyName, float propertyValue) {
        List<PropertyFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Float value = Float.valueOf(propertyValue);
        for (PropertyFilter filter : filters) {
            if (!filter.apply(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Char name pass; the Character is built once and shared by all filters.
     */
    public static String applyNameFilters(SerializeFilterable mapping, Object object, String propertyName, char propertyValue) {
        List<NameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Character value = Character.valueOf(propertyValue);
        for (NameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * Double pre pass; with an empty list the loop never runs and the result is true.
     */
    public static boolean applyPreFilters(SerializeFilterable mapping, Object object, String propertyName, double propertyValue) {
        List<PropertyFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Double value = Double.valueOf(propertyValue);
        for (PropertyFilter filter : filters) {
            if (!filter.apply(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }
}
