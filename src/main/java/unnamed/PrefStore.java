/*
 * Wraps one private SharedPreferences file so callers read and write values without picking a
 * typed getter or putter. setValue and getValue choose the typed call from the runtime type of the
 * value or the default. setObject and getObject round-trip Serializable objects through Java
 * serialization, stored as Base64 text under a String key. Read a key back with a default of the
 * type it was written with, because the underlying getters are typed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences of one name. Plain values keep their own type; objects are kept as Base64 of
 * their Java serialization.
 */
public class PrefStore {

    public final SharedPreferences preferences;

    public PrefStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double or a custom object, is stored as its toString text
            // and reads back as a String. A null is passed on, and SharedPreferences treats that
            // as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but the in-memory map changes at once, so a
        // following getValue already sees the value.
        editor.apply();
    }

    /**
     * The default's type picks the getter; a null default reads a String.
     */
    public Object getValue(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // Reached for a String or null default; a default of any other type fails this cast with
        // ClassCastException.
        return preferences.getString(key, (String) defaultValue);
    }

    /**
     * A null object removes the key.
     */
    public void setObject(String key, Object object) {
        if (object == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffered bytes into the array before it is
            // encoded.
            out.close();
            preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // A failed write, such as a non-serializable object, is only logged, and the key keeps
            // its previous value.
            LogUtil.error("setObject " + key, e);
        }
    }

    /**
     * Null when the key is missing or its object can't be read back.
     */
    public Object getObject(String key) {
        String text = preferences.getString(key, null);
        if (text == null) return null;
        try {
            // Decodes with the same Base64 flags that setObject encodes with, so the bytes match.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            LogUtil.error("getObject " + key, e);
            return null;
        }
    }
}
