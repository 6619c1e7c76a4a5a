/*
 * Checks DataHelper round trips: beans go through formatXML and come back from parserXML, and
 * methods go through formatMethod and parserMethod. It also checks key paths that reach fields,
 * list entries by "[index]" and map entries by "{key}". Two beans are declared here to cover enum,
 * boxed-number and method cases. Bad documents either give null or UnknownData, or throw
 * DataException with BAD_REQUEST.
 */
package com.fenrovel.common.data.simple;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenrovel.common.data.simple.config.GoodsData;
import com.fenrovel.common.data.simple.config.GoodsItemData;
import com.fenrovel.common.data.simple.config.SysSettingData;

import com.fenrovel.common.data.simple.local.UpdateContentData;
import com.fenrovel.common.data.simple.local.UpdateItemData;
import com.fenrovel.common.data.simple.local.WallpaperUserData;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperUserProtocol;
import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.parent.SimpleMethod;
import com.fenrovel.common.data.simple.parent.UnknownData;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperDownloadProtocol;
import com.fenrovel.common.data.simple.protocol.SimpleWeatherProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataException;
import com.fenrovel.common.data.simple.util.DataField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {
    /**
     * One helper serves every test. The beans here are fresh objects, so no test leaves state
     * behind for the next.
     */
    private final IDataHelper helper = DataHelper.getHelper();

    /** A caller's bean with an enum and a boxed number column; its data name is its class name. */
    public static class ModeData extends KnownData {
        /**
         * Parsed from its constant name, so the stored text "night" becomes Mode.night.
         */
        public enum Mode { day, night }

        @DataField(columnName = "mode")
        private Mode mode;

        /**
         * A boxed column, so the text "3" comes back as Integer 3 rather than as a string.
         */
        @DataField(columnName = "count")
        private Integer count;

        @Override
        public DATA_NAME getDataName() {
            return null;
        }
    }

    @Test
    public void beansComeBackEqualFromFormatThenParse() {
        SimpleWallpaperUserProtocol protocol = new SimpleWallpaperUserProtocol();
        // The constant must equal "wallpaper", as the assertion after the round trip expects.
        protocol.setType(SimpleWallpaperUserProtocol.TYPE_WALLPAPER);
        WallpaperUserData user = new WallpaperUserData();
        user.setId("42");
        user.setStart_time("1000");
        user.setEnd_time("2000");
        protocol.getWallpaperUserList().add(user);

        SimpleWallpaperUserProtocol parsed = (SimpleWallpaperUserProtocol) helper.parserXML(helper.formatXML(protocol));
        assertEquals("wallpaper", parsed.getType());
        WallpaperUserData back = parsed.getWallpaperUserList().get(0);
        assertEquals("42", back.getId());
        assertEquals("1000", back.getStart_time());
        assertEquals("2000", back.getEnd_time());

        UpdateContentData content = new UpdateContentData();
        content.setPet("cat");
        UpdateItemData item = new UpdateItemData();
        // A new UpdateItemData already holds a FileData, so its URL can be set without creating
        // one first.
        item.getFileData().setUrl("http://files.example/a.png");
        content.getItemMap().put("a", item);
        UpdateContentData contentBack = (UpdateContentData) helper.parserXML(helper.formatXML(content));
        assertEquals("cat", contentBack.getPet());
        assertEquals("http://files.example/a.png", contentBack.getItemMap().get("a").getFileData().getUrl());

        SimpleWeatherProtocol weather = new SimpleWeatherProtocol();
        // The byte 0xff shows that bytes outside the ASCII range survive the trip.
        weather.setResponse(new byte[] { 0, 1, 2, (byte) 0xff });
        String xml = helper.formatXML(weather);
        // The response bytes are written as Base64 text, and parsing turns that text back into the
        // same four bytes.
        assertTrue(xml, xml.contains("AAEC/w=="));
        assertArrayEquals(weather.getResponse(), ((SimpleWeatherProtocol) helper.parserXML(xml)).getResponse());

        ModeData mode = new ModeData();
        // Values are put as plain strings and typed only on parsing, which is where the enum and
        // Integer conversion is checked.
        mode.putProperty("mode", "night");
        mode.putProperty("count", "3");
        ModeData modeBack = (ModeData) helper.parserXML(helper.formatXML(mode));
        assertEquals(ModeData.Mode.night, modeBack.mode);
        assertEquals(Integer.valueOf(3), modeBack.count);
    }

    /** A caller's method bean, written without the beans wrapper. */
    public static class LoginMethod extends SimpleMethod {
        @DataField(columnName = "user")
        private String user;
    }

    @Test
    public void numbersAndListMapsComeBack() {
        SimpleWallpaperDownloadProtocol download = new SimpleWallpaperDownloadProtocol();
        // 9000000000 is larger than Integer.MAX_VALUE (2147483647), so the value comes back as the
        // long 9000000000L.
        download.putProperty("wallpaper_id", "9000000000");
        assertEquals(9000000000L, helper.getValueByKey(helper.parserXML(helper.formatXML(download)), "wallpaper_id"));

        GoodsData goods = new GoodsData();
        GoodsItemData item = new GoodsItemData();
        // The ampersand and angle brackets must be escaped when the XML is written, and unescaped
        // when it is read, for the name to come back the same.
        item.putProperty("name", "hat & <scarf>");
        goods.getGoodsMap().add("g1", item);
        GoodsData back = (GoodsData) helper.parserXML(helper.formatXML(goods));
        assertEquals("hat & <scarf>", ((GoodsItemData) helper.getValueByKey(back, "goodsMap{g1}")).getProperty("name"));
        // The same list-map entry can be reached by its key with braces or by its position with
        // brackets.
        assertEquals("hat & <scarf>", ((GoodsItemData) helper.getValueByKey(back, "goodsMap[0]")).getProperty("name"));
    }

    @Test
    public void methodsAreWrittenAndReadWithoutBeansWrapper() {
        LoginMethod method = new LoginMethod();
        method.user = "ann";
        String xml = helper.formatMethod(method);
        // A method is written as a single bean named after its class, with no beans element around
        // it.
        assertTrue(xml, xml.startsWith("<bean name=\"" + LoginMethod.class.getName() + "\">"));

        LoginMethod read = new LoginMethod();
        // parserMethod fills the object it is given and returns true. On a cut-off document it
        // returns false instead of throwing.
        assertTrue(helper.parserMethod(read, xml));
        assertEquals("ann", read.user);
        assertFalse(helper.parserMethod(read, "<bean"));
    }

    @Test
    public void valuesByKeyReachListsAndMaps() {
        SimpleWallpaperUserProtocol protocol = new SimpleWallpaperUserProtocol();
        WallpaperUserData first = new WallpaperUserData();
        WallpaperUserData second = new WallpaperUserData();
        protocol.getWallpaperUserList().add(first);
        protocol.getWallpaperUserList().add(second);
        // A plain field can be set by its name and read back by the same key.
        assertTrue(helper.setValueByKey(protocol, "type", "resource"));
        assertEquals("resource", helper.getValueByKey(protocol, "type"));
        assertEquals(second, helper.getValueByKey(protocol, "wallpaperUserList[1]"));
        // Replacing a list entry by index is refused, and so is setting a key the bean does not
        // have.
        assertFalse(helper.setValueByKey(protocol, "wallpaperUserList[1]", "x"));
        assertFalse(helper.setValueByKey(protocol, "missing", "x"));

        SysSettingData settings = new SysSettingData();
        // A map entry named in braces can be set even though the map had no "sound" key before.
        assertTrue(helper.setValueByKey(settings, "settingMap{sound}", "on"));
        assertEquals("on", helper.getValueByKey(settings, "settingMap{sound}"));
    }

    @Test
    public void badDocumentsAreRejected() {
        // An unknown bean name still parses, as UnknownData that keeps the name and its properties
        // as text.
        SimpleData unknown = helper.parserXML("<beans><bean name=\"no_such_bean\"><property name=\"a\" value=\"1\"/></bean></beans>");
        assertTrue(unknown instanceof UnknownData);
        assertEquals("no_such_bean", unknown.getData_name());
        assertEquals("1", unknown.getProperty("a"));

        // Malformed XML gives null, but a well-formed document with the wrong namespace or no bean
        // throws.
        assertNull(helper.parserXML("<beans><bean"));
        try {
            helper.parserXML("<beans xmlns=\"http://other.example/beans\"><bean name=\"file\"/></beans>");
            fail("wrong namespace");
        } catch (DataException e) {
            assertEquals(DataException.BAD_REQUEST, e.getKey());
        }
        try {
            // The namespace is right here, yet a beans element with no bean inside is still
            // rejected with BAD_REQUEST.
            helper.parserXML("<beans xmlns=\"http://www.fenrovel.com/config/beans\"/>");
            fail("no bean");
        } catch (DataException e) {
            assertEquals(DataException.BAD_REQUEST, e.getKey());
        }
    }
}
