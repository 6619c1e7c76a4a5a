/*
 * Parses UTF-8 JSON bytes into a ParsedObject. Non-ASCII strings survive decoding, numbers come
 * back as Double (1 becomes 1.0), and nested objects come back as Map.
 */
package com.sdk.client.response.parser.bytes;

import static org.junit.Assert.assertEquals;

import com.sdk.core.data.parse.ParsedObject;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BytesParserTest {

    @Test
    public void utf8JsonBytesBecomeAParsedObject() throws Exception {
        byte[] json = "{\"city\":\"天津\",\"days\":[1,2],\"today\":{\"sky\":\"clear\"}}".getBytes("UTF-8");
        ParsedObject parsed = new BytesParser().parse(json);
        assertEquals("天津", parsed.get("city"));
        assertEquals(Arrays.asList(1.0, 2.0), parsed.get("days"));
        assertEquals("clear", ((Map<?, ?>) parsed.get("today")).get("sky"));
        // Keys keep the order they have in the source text: city, days, today.
        assertEquals(Arrays.asList("city", "days", "today"), Arrays.asList(parsed.keySet().toArray()));
    }
}
