package unnamed;

import java.util.List;

/**
 * The filters a serializer runs over each property; a list may be null.
 */
public interface FilterRegistry {
    List<PropertyNameFilter> getNameFilters();

    List<PropertyValueFilter> getValueFilters();

    List<PropertyAcceptFilter> getPropertyFilters();
}
