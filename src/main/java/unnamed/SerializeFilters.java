package unnamed;

import java.util.List;

/**
 * Runs registered filters over one property. Each primitive overload boxes the value once, so
 * every filter sees the same boxed instance.
 */
public class SerializeFilters {
    /**
     * Runs the name filters over a boolean property and returns the resulting key.
     */
    public static String applyNameFilters(FilterRegistry mapping, Object object, String propertyName, boolean propertyValue) {
        List<PropertyNameFilter> nameFilters = mapping.getNameFilters();
        // With no filter list, the name is returned unchanged. An empty list gives the same
        // result.
        if (nameFilters == null) {
            return propertyName;
        }

        Boolean value = propertyValue;
        String key = propertyName;
        // Filters chain: each one gets the key returned by the previous one, so list order
        // matters. With filters A then B, B sees A's output.
        for (PropertyNameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    public static boolean applyPreFilters(FilterRegistry mapping, Object object, String propertyName, boolean propertyValue) {
        List<PropertyAcceptFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Boolean value = propertyValue;
        for (PropertyAcceptFilter filter : filters) {
            if (!filter.accept(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same chaining as the other name overloads, but the value is passed through without boxing.
     */
    public static String applyNameFilters(FilterRegistry mapping, Object object, String propertyName, Object propertyValue) {
        List<PropertyNameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        for (PropertyNameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, propertyValue);
        }

        return key;
    }

    /**
     * Value filters chain the same way. Each receives the previous filter's value, while the
     * property name stays the original.
     */
    public static Object applyValueFilters(FilterRegistry mapping, Object object, String propertyName, Object propertyValue) {
        List<PropertyValueFilter> valueFilters = mapping.getValueFilters();
        // With no filter list, the original value is returned, including null.
        if (valueFilters == null) {
            return propertyValue;
        }

        Object value = propertyValue;
        for (PropertyValueFilter valueFilter : valueFilters) {
            value = valueFilter.process(object, propertyName, value);
        }

        return value;
    }

    public static String applyNameFilters(FilterRegistry mapping, Object object, String propertyName, byte propertyValue) {
        List<PropertyNameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Byte value = Byte.valueOf(propertyValue);
        for (PropertyNameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * True only if every accept filter agrees. A null or empty list accepts.
     */
    public static boolean applyPreFilters(FilterRegistry mapping, Object object, String propertyName, Object propertyValue) {
        List<PropertyAcceptFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        for (PropertyAcceptFilter filter : filters) {
            // Stops at the first rejecting filter, so later filters are never called.
            if (!filter.accept(object, propertyName, propertyValue)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same short-circuit rule as the Object overload, with the byte boxed once.
     */
    public static boolean applyPreFilters(FilterRegistry mapping, Object object, String propertyName, byte propertyValue) {
        List<PropertyAcceptFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Byte value = Byte.valueOf(propertyValue);
        for (PropertyAcceptFilter filter : filters) {
            if (!filter.accept(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    public static String applyNameFilters(FilterRegistry mapping, Object object, String propertyName, short propertyValue) {
        List<PropertyNameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Short value = Short.valueOf(propertyValue);
        for (PropertyNameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    public static boolean applyPreFilters(FilterRegistry mapping, Object object, String propertyName, short propertyValue) {
        List<PropertyAcceptFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Short value = Short.valueOf(propertyValue);
        for (PropertyAcceptFilter filter : filters) {
            if (!filter.accept(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    public static String applyNameFilters(FilterRegistry mapping, Object object, String propertyName, int propertyValue) {
        List<PropertyNameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Integer value = Integer.valueOf(propertyValue);
        for (PropertyNameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    public static boolean applyPreFilters(FilterRegistry mapping, Object object, String propertyName, int propertyValue) {
        List<PropertyAcceptFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Integer value = Integer.valueOf(propertyValue);
        for (PropertyAcceptFilter filter : filters) {
            if (!filter.accept(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    public static String applyNameFilters(FilterRegistry mapping, Object object, String propertyName, long propertyValue) {
        List<PropertyNameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Long value = Long.valueOf(propertyValue);
        for (PropertyNameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    public static boolean applyPreFilters(FilterRegistry mapping, Object object, String propertyName, char propertyValue) {
        List<PropertyAcceptFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Character value = Character.valueOf(propertyValue);
        for (PropertyAcceptFilter filter : filters) {
            if (!filter.accept(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    public static String applyNameFilters(FilterRegistry mapping, Object object, String propertyName, float propertyValue) {
        List<PropertyNameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Float value = Float.valueOf(propertyValue);
        for (PropertyNameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    /**
     * Same short-circuit rule, with the long boxed once before the loop.
     */
    public static boolean applyPreFilters(FilterRegistry mapping, Object object, String propertyName, long propertyValue) {
        List<PropertyAcceptFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Long value = Long.valueOf(propertyValue);
        for (PropertyAcceptFilter filter : filters) {
            if (!filter.accept(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    public static String applyNameFilters(FilterRegistry mapping, Object object, String propertyName, double propertyValue) {
        List<PropertyNameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Double value = Double.valueOf(propertyValue);
        for (PropertyNameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    public static boolean applyPreFilters(FilterRegistry mapping, Object object, String propertyName, float propertyValue) {
        List<PropertyAcceptFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Float value = Float.valueOf(propertyValue);
        for (PropertyAcceptFilter filter : filters) {
            if (!filter.accept(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }

    public static String applyNameFilters(FilterRegistry mapping, Object object, String propertyName, char propertyValue) {
        List<PropertyNameFilter> nameFilters = mapping.getNameFilters();
        if (nameFilters == null) {
            return propertyName;
        }

        String key = propertyName;
        Character value = Character.valueOf(propertyValue);
        for (PropertyNameFilter nameFilter : nameFilters) {
            key = nameFilter.process(object, key, value);
        }

        return key;
    }

    public static boolean applyPreFilters(FilterRegistry mapping, Object object, String propertyName, double propertyValue) {
        List<PropertyAcceptFilter> filters = mapping.getPropertyFilters();
        if (filters == null) {
            return true;
        }

        Double value = Double.valueOf(propertyValue);
        for (PropertyAcceptFilter filter : filters) {
            if (!filter.accept(object, propertyName, value)) {
                return false;
            }
        }

        return true;
    }
}
