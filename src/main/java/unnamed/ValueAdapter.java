package unnamed;

import java.io.IOException;

/**
 * Reads and writes values of one type as JSON.
 */
public abstract class ValueAdapter<T> {
    public abstract T read(ValueReader reader) throws IOException;

    public abstract void write(ValueWriter writer, T value) throws IOException;
}
