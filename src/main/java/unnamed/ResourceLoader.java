/*
 * Fetches one resource by id, picking the context getter by kind: a String, a color int, a
 * dimension float in pixels, or a Drawable.
 */
package unnamed;

import android.content.Context;

public class ResourceLoader {

    public static Object load(ResourceType type, Context context, int id) {
        switch (type) {
            case STRING:
                return context.getString(id);
            case COLOR:
                return context.getColor(id);
            case DIMENSION:
                return context.getResources().getDimension(id);
            case DRAWABLE:
                return context.getDrawable(id);
            default:
                return null;
        }
    }
}
