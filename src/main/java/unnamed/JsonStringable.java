/*
 * Lets a type supply its own JSON text through toJSONString.
 */
package unnamed;

public interface JsonStringable {
    String toJSONString();
}
