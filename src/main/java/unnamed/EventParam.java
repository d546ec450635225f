package unnamed;

/**
 * One view id of an event annotation, and its parent id (0: none).
 */
public class EventParam {
    public Object value;
    public int parentId;
}
