/*
 * Checks that VTDNavParser shows the same cursor behaviour whether built from a String, UTF-8
 * bytes or a file, and that malformed input throws at construction. Each parser starts on the root
 * element. Calls such as getNameSpace(name), toFirstChild, toNext and toPrev move the cursor,
 * while push and pop save and restore a position.
 */
package com.fenrovel.xml.vtd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenrovel.xml.vtd.exception.VTDNavParserException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VTDNavParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String XML = "<iq type=\"result\"><query xmlns=\"jabber:iq:weather\"><city code=\"101\">Tian &amp; jin</city>"
            + "<note/><city code=\"102\">Beijing</city></query></iq>";

    @Test
    public void cursorMovesOverStringBytesAndFile() throws Exception {
        File file = folder.newFile("iq.xml");
        Files.write(file.toPath(), XML.getBytes("UTF-8"));
        // The same sequence runs for all three sources, so any difference in how they load shows
        // up as a failure.
        for (IParser parser : new IParser[] { new VTDNavParser(XML), new VTDNavParser(XML.getBytes("UTF-8")), new VTDNavParser(file) }) {
            assertEquals("iq", parser.getCurrentTagName());
            assertEquals("result", parser.getAttribute("type"));
            assertNull(parser.getAttribute("id"));
            // With a tag name, getNameSpace also moves the cursor to that element, as the next
            // check shows.
            assertEquals("jabber:iq:weather", parser.getNameSpace("query"));
            assertEquals("query", parser.getCurrentTagName());
            assertEquals("jabber:iq:weather", parser.getNameSpace());
            assertTrue(parser.isMatchNameSpace("query", "jabber:iq:weather"));

            // The text comes back decoded (&amp; becomes &) and the cursor stays on query; a
            // missing child gives null.
            assertEquals("Tian & jin", parser.getChildText("city"));
            assertNull(parser.getChildText("country"));
            parser.push();
            assertTrue(parser.toFirstChild());
            // getLocalXml returns the element's source text, with the entity still encoded.
            assertEquals("<city code=\"101\">Tian &amp; jin</city>", parser.getLocalXml());
            // toNext(city) skips note and lands on the second city.
            assertTrue(parser.toNext("city"));
            assertEquals("102", parser.getAttribute("code"));
            assertFalse(parser.toNext());
            assertTrue(parser.toPrev());
            assertTrue(parser.isMatch("note"));
            // An empty element like note has null text, not the empty string.
            assertNull(parser.getText());
            assertEquals("Beijing", parser.getNextText("city"));
            // pop returns the cursor to query, where push saved it.
            assertTrue(parser.pop());
            assertEquals("query", parser.getCurrentTagName());
            assertTrue(parser.toParent());
            assertTrue(parser.toRoot());
            assertEquals("iq", parser.getCurrentTagName());
        }
    }

    @Test
    public void malformedXmlThrows() {
        try {
            // query is never closed before </iq>, so construction throws.
            new VTDNavParser("<iq><query></iq>");
            fail("malformed");
        } catch (VTDNavParserException e) {
            // expected
        }
    }
}
