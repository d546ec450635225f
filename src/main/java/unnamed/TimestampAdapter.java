/*
 * Lets Gson read and write java.sql.Timestamp through a delegate adapter for Date, turning the
 * Date read back into a Timestamp with the same milliseconds.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapter extends TypeAdapter<Timestamp> {

    public final TypeAdapterFactory factory;
    public final TypeAdapter delegate;

    public TimestampAdapter(TypeAdapterFactory factory, TypeAdapter delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public Timestamp read(JsonReader reader) throws IOException {
        Date date = (Date) delegate.read(reader);
        // A null Date from the delegate stays null.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public void write(JsonWriter writer, Timestamp value) throws IOException {
        // A Timestamp is a Date, so the delegate writes it directly.
        delegate.write(writer, value);
    }
}
