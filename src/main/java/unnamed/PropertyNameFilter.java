package unnamed;

public interface PropertyNameFilter {
    String process(Object object, String name, Object value);
}
