/*
 * Holds a name plus an ordered list of values, where the list is created only on the first add and
 * stays null until then. addValue passes each value through ValueConverter.convert, while
 * addRawValue stores it untouched. Both array views return null rather than an empty array when
 * nothing was added.
 */
package unnamed;

import java.util.LinkedList;

public class ParamList {

    public String name;
    public LinkedList<Object> values;

    public ParamList() {
    }

    public ParamList(String name) {
        this.name = name;
    }

    public ParamList(String name, Object... values) {
        this.name = name;
        this.addValues(values);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public LinkedList<Object> getValues() {
        return values;
    }

    /**
     * A null array adds nothing, but a null element inside it is still passed on to addValue.
     */
    public void addValues(Object... value) {
        if (value != null) {
            for (Object v : value) {
                this.addValue(v);
            }
        }
    }

    public void addValue(Object value) {
        if (values == null) {
            values = new LinkedList<Object>();
        }
        values.add(ValueConverter.convert(value));
    }

    public void addRawValue(Object value) {
        if (values == null) {
            values = new LinkedList<Object>();
        }
        values.add(value);
    }

    public Object[] toArray() {
        Object[] valueItmes = null;
        if (values != null) {
            valueItmes = values.toArray();
        }
        return valueItmes;
    }

    public String[] toStringArray() {
        String[] valueItmes = null;
        if (values != null) {
            valueItmes = new String[values.size()];
            for (int i = 0; i < values.size(); i++) {
                Object item = values.get(i);
                // Null entries stay null instead of becoming "null".
                valueItmes[i] = item == null ? null : item.toString();
            }
        }
        return valueItmes;
    }

}
