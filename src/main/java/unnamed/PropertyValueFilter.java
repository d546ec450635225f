package unnamed;

public interface PropertyValueFilter {
    Object process(Object object, String name, Object value);
}
