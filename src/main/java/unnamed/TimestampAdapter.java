package unnamed;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapts a delegate that handles java.util.Date so values come back as java.sql.Timestamp.
 */
public class TimestampAdapter extends ValueAdapter<Timestamp> {

    public final AdapterFactory factory;
    public final ValueAdapter delegate;

    public TimestampAdapter(AdapterFactory factory, ValueAdapter delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public Timestamp read(ValueReader reader) throws IOException {
        Date date = (Date) delegate.read(reader);
        // A null from the delegate stays null; otherwise the millisecond time is carried over.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public void write(ValueWriter writer, Timestamp value) throws IOException {
        // Timestamp extends Date, so the delegate writes it unchanged.
        delegate.write(writer, value);
    }
}
