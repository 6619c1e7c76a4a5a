/*
 * Checks small rules across several classes. JIDUtils splits JIDs into their parts and validates
 * them, and ClassUtils builds class names from data names. JudgeImportantStrategy sorts event
 * names, and the exception classes derive their messages from a key and an optional value.
 */
package com.fenrovel.common.utils.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenrovel.common.data.simple.util.DataException;
import com.fenrovel.common.utils.exception.FenrovelException;
import com.fenrovel.common.utils.jabber.JIDUtils;
import com.fenrovel.connection.statistics.JudgeImportantStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallRulesTest {

    @Test
    public void jidsSplitIntoTheirParts() {
        String jid = "ann@weather.chat.example/phone";
        assertEquals("ann@weather.chat.example", JIDUtils.toBareJID(jid));
        assertEquals("weather.chat.example", JIDUtils.getDomain(jid));
        // The subdomain is the first label of the domain.
        assertEquals("weather", JIDUtils.getSubDomain(jid));
        assertEquals("ann", JIDUtils.getNode(jid));
        assertEquals("phone", JIDUtils.getResource(jid));
        // Without "@" or "/", the whole string is the domain, and a JID without "/" has a null
        // resource.
        assertEquals("chat.example", JIDUtils.getDomain("chat.example"));
        assertNull(JIDUtils.getResource("ann@chat.example"));

        assertTrue(JIDUtils.validateJID(jid));
        // A valid JID needs a node, a domain and a non-empty resource. A missing resource, an
        // empty resource, an empty node or "@" placed after "/" all fail.
        assertFalse(JIDUtils.validateJID("ann@chat.example"));
        assertFalse(JIDUtils.validateJID("ann@chat.example/"));
        assertFalse(JIDUtils.validateJID("@chat.example/phone"));
        assertFalse(JIDUtils.validateJID(null));
        assertFalse(JIDUtils.validateJID("chat.example/ann@home"));
    }

    @Test
    public void classNamesImportanceAndMessages() {
        // Underscores and hyphens split the name, each part is capitalised, and the suffix is
        // appended.
        assertEquals("SimpleWeatherParser", ClassUtils.getTrimClassName("simple_weather", false, "Parser"));
        assertEquals("GetUpdateProtocol", ClassUtils.getTrimClassName("get-update", false, "Protocol"));
        // With true and a colon, the result is "SimpleDefaultParser".
        assertEquals("SimpleDefaultParser", ClassUtils.getTrimClassName("simple:weather", true, "Parser"));

        // "use_wallpaper" and "step_install" count as important, but "menu_click" does not.
        assertTrue(JudgeImportantStrategy.isImportant("use_wallpaper"));
        assertTrue(JudgeImportantStrategy.isImportant("step_install"));
        assertFalse(JudgeImportantStrategy.isImportant("menu_click"));

        FenrovelException keyOnly = new FenrovelException(FenrovelException.EXCEPTION_TYPE.error, FenrovelException.BAD_CONFIG);
        // With no value, the message is the key's text.
        assertEquals("bad_config", keyOnly.getMessage());
        FenrovelException withValue = new FenrovelException(FenrovelException.EXCEPTION_TYPE.info, FenrovelException.BAD_TIMEOUT, 30);
        // With a value, the message becomes the value's text while the key is kept.
        assertEquals("30", withValue.getMessage());
        assertEquals("bad_timeout", withValue.getKey());
        // A DataException built from a key alone has a null message.
        assertNull(new DataException(DataException.BAD_REQUEST).getMessage());
        assertEquals("no bean", new DataException(DataException.BAD_REQUEST, "no bean").getMessage());
    }
}
