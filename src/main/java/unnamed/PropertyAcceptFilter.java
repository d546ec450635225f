package unnamed;

public interface PropertyAcceptFilter {
    boolean accept(Object object, String name, Object value);
}
