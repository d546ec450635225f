/*
 * Exercises the JSON helpers built on fastjson and Gson: a bean parser driven through a subclass,
 * a HashMap decoder, the serializer filter chain, a Timestamp adapter that delegates to a Date
 * adapter, and a parameter list that converts values as they are added. Its test doubles record
 * what they are given, so call order and arguments can be checked.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.NameFilter;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonTest {

    public static class Kid {
        public String name;
        public int age;
    }

    /**
     * Makes Kids; with skipAge it has no decoder for age. Records each key it is given.
     */
    static class KidParser extends AbstractBeanParser {
        /**
         * Static, and read in getFieldDeserializer; each test sets it before building a parser.
         */
        static boolean skipAge;
        final List<String> keys = new ArrayList<>();

        KidParser() {
            super(new DeserializerConfig(), Kid.class);
        }

        @Override
        public Object createInstance(JsonParser parser, Type type) {
            return new Kid();
        }

        @Override
        public FieldDecoder getFieldDeserializer(DeserializerConfig config, Class<?> clazz, FieldMeta fieldInfo) {
            // Returning null leaves age without a decoder, so an age key counts as unknown.
            return skipAge && fieldInfo.name.equals("age") ? null : super.getFieldDeserializer(config, clazz, fieldInfo);
        }

        @Override
        public boolean setProperty(JsonParser parser, String key, Object value) {
            keys.add(key);
            // Records the key, then lets the base class set it, so the list shows the order in
            // which keys arrive.
            return super.setProperty(parser, key, value);
        }
    }

    static Kid readKid(KidParser kidParser, String json, boolean ignoreNotMatch) {
        JsonParser parser = new JsonParser(json);
        // IgnoreNotMatch decides whether a key without a decoder is skipped or raises an error.
        parser.config(Feature.IgnoreNotMatch, ignoreNotMatch);
        return kidParser.deserialize(parser, Kid.class);
    }

    @Test
    public void beanParserReadsThroughTheSubclass() {
        KidParser.skipAge = false;
        KidParser kidParser = new KidParser();
        Kid kid = readKid(kidParser, "{\"name\":\"Li\",\"age\":9}", false);
        assertEquals("Li", kid.name);
        assertEquals(9, kid.age);
        assertEquals(Arrays.asList("name", "age"), kidParser.keys);
        // A JSON null gives a null bean rather than an empty Kid.
        assertNull(readKid(kidParser, "null", false));
        assertEquals(12, kidParser.getFastMatchToken());
    }

    @Test
    public void beanParserUnknownKeyThrowsUnlessIgnored() {
        KidParser.skipAge = true;
        try {
            // Without IgnoreNotMatch, the undecodable age key fails with a setter-not-found error.
            readKid(new KidParser(), "{\"age\":9}", false);
            fail();
        } catch (JSONException e) {
            assertTrue(e.getMessage().startsWith("setter not found"));
        }
        // With it, the whole nested age value is skipped, the name after it is still read, and age
        // keeps its default of 0.
        Kid kid = readKid(new KidParser(), "{\"age\":{\"a\":[1,2]},\"name\":\"Li\"}", true);
        assertEquals("Li", kid.name);
        assertEquals(0, kid.age);
    }

    @Test
    public void hashMapDeserializerReadsObjectsAndNull() {
        Map<String, Object> map = HashMapDeserializer.INSTANCE.deserialize(new JsonParser("{\"a\":1,\"b\":\"x\"}"), Map.class);
        // Asked for the Map interface, it returns a HashMap, and a small number comes back as an
        // Integer.
        assertEquals(HashMap.class, map.getClass());
        assertEquals(1, map.get("a"));
        assertEquals("x", map.get("b"));
        assertNull(HashMapDeserializer.INSTANCE.deserialize(new JsonParser("null"), Map.class));
        assertEquals(12, HashMapDeserializer.INSTANCE.getFastMatchToken());
    }

    /**
     * Every filter at once: records what it is given and appends its mark to names and values.
     */
    static class Recorder implements NameFilter, ValueFilter, PropertyFilter {
        final String mark;
        final boolean accepts;
        final List<Object> seen = new ArrayList<>();

        Recorder(String mark, boolean accepts) {
            this.mark = mark;
            this.accepts = accepts;
        }

        /**
         * As a name filter it appends its mark to the name; in every role it records the value it
         * was shown.
         */
        public String process(Object object, String name, Object value) {
            seen.add(value);
            return name + mark;
        }

        /**
         * As a property filter it records the value and lets it through only when accepts is set.
         */
        public boolean apply(Object object, String name, Object value) {
            seen.add(value);
            return accepts;
        }
    }

    @Test
    public void filtersChainInOrderAndStopAtTheFirstRefusal() {
        JSONSerializer registry = new JSONSerializer();
        // With no filters registered, the name, the value and the property check all pass through
        // unchanged.
        assertEquals("k", SerializeFilters.applyNameFilters(registry, null, "k", 1));
        assertEquals("v", SerializeFilters.applyValueFilters(registry, null, "k", "v"));
        assertTrue(SerializeFilters.applyPreFilters(registry, null, "k", 1));

        Recorder a = new Recorder("1", false), b = new Recorder("2", true);
        for (Recorder filter : Arrays.asList(a, b)) {
            registry.getNameFilters().add(filter);
            registry.getValueFilters().add(filter);
            registry.getPropertyFilters().add(filter);
        }
        // Name filters chain in order: "k" gets a's 1, then b's 2, giving "k12".
        assertEquals("k12", SerializeFilters.applyNameFilters(registry, null, "k", "v"));
        assertEquals("k12", SerializeFilters.applyNameFilters(registry, null, "k", true));
        // a refuses, so the chain stops before b, and b records nothing for either property check.
        assertEquals(false, SerializeFilters.applyPreFilters(registry, null, "k", true));
        // As a value filter, process gets the key unchanged and returns it with its mark.
        assertEquals("k2", SerializeFilters.applyValueFilters(registry, null, "k", "v"));
        assertEquals(false, SerializeFilters.applyPreFilters(registry, null, "k", (Object) "v"));
        // a saw every call. b missed both property checks and, as a value filter, got a's output
        // "k1" in place of "v".
        assertEquals(Arrays.asList("v", true, true, "v", "v"), a.seen);
        assertEquals(Arrays.asList("v", true, "k1"), b.seen);
    }

    @Test
    public void primitiveOverloadsBoxOnce() {
        JSONSerializer registry = new JSONSerializer();
        Recorder a = new Recorder("", true);
        // Each filter is registered twice, so each of the 12 calls records its value twice, giving
        // 24 records.
        registry.getNameFilters().addAll(Arrays.asList(a, a));
        registry.getPropertyFilters().addAll(Arrays.asList(a, a));
        SerializeFilters.applyNameFilters(registry, null, "k", (short) 1000);
        SerializeFilters.applyNameFilters(registry, null, "k", 1000);
        SerializeFilters.applyNameFilters(registry, null, "k", 1000L);
        SerializeFilters.applyNameFilters(registry, null, "k", 1.5f);
        SerializeFilters.applyNameFilters(registry, null, "k", 2.5);
        SerializeFilters.applyNameFilters(registry, null, "k", '\u4e2d');
        SerializeFilters.applyPreFilters(registry, null, "k", (short) 1000);
        SerializeFilters.applyPreFilters(registry, null, "k", 1000);
        SerializeFilters.applyPreFilters(registry, null, "k", 1000L);
        SerializeFilters.applyPreFilters(registry, null, "k", 1.5f);
        SerializeFilters.applyPreFilters(registry, null, "k", 2.5);
        SerializeFilters.applyPreFilters(registry, null, "k", '\u4e2d');
        assertEquals(24, a.seen.size());
        // Each pair must be the same object: the primitive is boxed once per call, not once per
        // filter. Values like 1000 lie outside the small-value box caches, so boxing per filter
        // would give distinct objects.
        for (int i = 0; i < a.seen.size(); i += 2) assertSame(a.seen.get(i), a.seen.get(i + 1));
    }

    /**
     * The caller's Date adapter: epoch millis, or null.
     */
    static class MillisAdapter extends TypeAdapter<Date> {
        public Date read(JsonReader reader) throws IOException {
            // Consumes the null token itself, so the reader moves past it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return new Date(reader.nextLong());
        }

        public void write(JsonWriter writer, Date value) throws IOException {
            writer.value(value.getTime());
        }
    }

    @Test
    public void timestampAdapterGoesThroughTheDateDelegate() throws IOException {
        TimestampAdapter adapter = new TimestampAdapter(null, new MillisAdapter());
        // Reads go through the delegate: 123 becomes a Date of 123 ms, then a Timestamp of the
        // same millis; a JSON null comes back as null.
        assertEquals(new Timestamp(123), adapter.read(new JsonReader(new StringReader("123"))));
        assertNull(adapter.read(new JsonReader(new StringReader("null"))));
        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), new Timestamp(5));
        assertEquals("5", out.toString());
    }

    @Test
    public void paramListConvertsAddedValues() {
        ParamList params = new ParamList("p");
        // An empty list gives null arrays, not empty ones.
        assertNull(params.toArray());
        assertNull(params.toStringArray());
        // addValues converts each value: booleans become 1 and 0, and a Date becomes its millis as
        // a Long; strings and null stay as they are. addRawValue stores true unconverted.
        params.addValues(true, false, new Date(7), "s", null);
        params.addRawValue(true);
        assertArrayEquals(new Object[]{1, 0, 7L, "s", null, true}, params.toArray());
        // The string form is toString of each stored value, with null kept as null.
        assertArrayEquals(new String[]{"1", "0", "7", "s", null, "true"}, params.toStringArray());
    }
}
