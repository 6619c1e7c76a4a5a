/*
 * Builds XML packets with the packet builders and compares toXml output with exact strings.
 * ParallelPacket holds sibling elements with no root, SegmentPacket wraps its content in a named
 * root, and the IQ, message and presence packets write their fixed parts before any appended
 * content. A tag opened with appendTag takes attributes until text is added or it is closed. The
 * tests cover escaping, copying, misuse that throws, and the packet id format.
 */
package com.fenrovel.xml.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.fenrovel.xml.packet.exception.IQBufferException;
import com.fenrovel.xml.packet.jabber.IQPacket;
import com.fenrovel.xml.packet.jabber.MessagePacket;
import com.fenrovel.xml.packet.jabber.PacketIDFactory;
import com.fenrovel.xml.packet.jabber.PresencePacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketsTest {

    @Test
    public void parallelAndSegmentPacketsNestEscapeAndCopy() throws IQBufferException {
        ParallelPacket packet = new ParallelPacket();
        packet.appendClosedTextTag("time", "1 < 2");
        packet.appendTag("item");
        packet.appendAttribute("key", "a\"b");
        // A null attribute value drops the attribute, so skipped is absent from the output.
        packet.appendAttribute("skipped", (Object) null);
        packet.closeCurrentTag();
        // The copy is independent: the <more/> added to it does not reach packet.
        ParallelPacket copy = packet.copy();
        copy.appendTag("more");
        copy.closeCurrentTag();
        // The < in the text becomes &lt; and the quote in the attribute becomes &quot;; an element
        // with no content closes as a self-closing tag.
        assertEquals("<time>1 &lt; 2</time><item key=\"a&quot;b\"/>", packet.toXml());
        assertEquals("<time>1 &lt; 2</time><item key=\"a&quot;b\"/><more/>", copy.toXml());

        SegmentPacket segment = new SegmentPacket("x");
        segment.appendTag("city");
        segment.appendText("Tianjin & Beijing");
        segment.closeCurrentTag();
        // appendSegment inserts raw XML unescaped, whereas appendText escaped & to &amp;.
        segment.appendSegment("<raw/>");
        assertEquals("<x><city>Tianjin &amp; Beijing</city><raw/></x>", segment.toXml());
    }

    @Test
    public void attributeAfterTextThrows() throws IQBufferException {
        SegmentPacket segment = new SegmentPacket("a");
        segment.appendText("text");
        try {
            // Attributes are allowed only before text in the open tag; the failed call leaves what
            // was already built intact.
            segment.appendAttribute("late", "1");
            fail("attribute after text");
        } catch (IQBufferException e) {
            assertEquals("<a>text</a>", segment.toXml());
        }
    }

    @Test
    public void jabberPacketsWriteTheirParts() throws IQBufferException {
        IQPacket iq = new IQPacket("me@chat.example/phone", "weather.chat.example", IQPacket.Type.get);
        iq.setId("q1");
        iq.setXmlns("jabber:iq:weather");
        // The method element carries name and version 2. Content appended afterwards goes inside
        // method, and toXml closes method, query and iq.
        iq.setMethod("simple:weather", 2);
        iq.appendTag("city");
        iq.appendAttribute("code", "101");
        iq.closeCurrentTag();
        assertEquals("<iq from=\"me@chat.example/phone\" to=\"weather.chat.example\" id=\"q1\" type=\"get\">"
                + "<query xmlns=\"jabber:iq:weather\"><method name=\"simple:weather\" version=\"2\"><city code=\"101\"/>"
                + "</method></query></iq>", iq.toXml());

        MessagePacket message = new MessagePacket("a@chat.example", "b@chat.example");
        message.setId("m1");
        message.setType(MessagePacket.Type.chat);
        message.setBody("hi");
        // TAG_EXTEND is the x element, written after the body.
        message.appendClosedTextTag(MessagePacket.TAG_EXTEND, "note");
        assertEquals("<message from=\"a@chat.example\" to=\"b@chat.example\" id=\"m1\" type=\"chat\"><body>hi</body>"
                + "<x>note</x></message>", message.toXml());

        // A null from omits the from attribute.
        PresencePacket presence = new PresencePacket(null, "b@chat.example");
        presence.setId("p1");
        presence.setType(PresencePacket.Type.available);
        presence.setShow("away");
        presence.setPriority("5");
        presence.setChild("<c ver=\"1\"/>");
        assertEquals("<presence to=\"b@chat.example\" id=\"p1\" type=\"available\"><show>away</show>"
                + "<priority>5</priority><c ver=\"1\"/></presence>", presence.toXml());
    }

    @Test
    public void broadcastContentMustStartWithTheExtendTag() {
        MessagePacket message = new MessagePacket("a@chat.example", "b@chat.example");
        try {
            // Appended content on a message must begin with the extend tag, so a body tag or bare
            // text first throws.
            message.appendClosedTextTag("body", "too early");
            fail("content before the extend tag");
        } catch (IQBufferException e) {
            // expected
        }
        try {
            message.appendText("too early");
            fail("text before the extend tag");
        } catch (IQBufferException e) {
            // expected
        }
    }

    @Test
    public void packetIdsAreFifteenCharactersAndDistinct() {
        PacketIDFactory factory = new PacketIDFactory();
        String first = factory.createPacketID();
        String second = factory.createPacketID();
        assertEquals(15, first.length());
        assertEquals(15, second.length());
        assertNotEquals(first, second);
        // Ids from one factory share the first 14 characters and differ in the last one; a second
        // factory gives yet another id.
        assertEquals(first.substring(0, 14), second.substring(0, 14));
        assertNotEquals(first, new PacketIDFactory().createPacketID());
    }
}
