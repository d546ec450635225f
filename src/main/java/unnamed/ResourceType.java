/*
 * The resource kinds that ResourceLoader can fetch, one getter each.
 */
package unnamed;

public enum ResourceType {
    STRING, COLOR, DIMENSION, DRAWABLE
}
