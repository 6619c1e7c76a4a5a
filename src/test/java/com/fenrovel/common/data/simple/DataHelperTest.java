package com.fenrovel.common.data.simple;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrovel.common.data.simple.local.UpdateContentData;
import com.fenrovel.common.data.simple.local.UpdateItemData;
import com.fenrovel.common.data.simple.local.WallpaperUserData;
import com.fenrovel.common.data.simple.protocol.SimpleWallpaperUserProtocol;
import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.protocol.SimpleWeatherProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {
    private final IDataHelper helper = DataHelper.getHelper();

    /** A caller's bean with an enum column; its data name is its class name. */
    public static class ModeData extends KnownData {
        public enum Mode { day, night }

        @DataField(columnName = "mode")
        private Mode mode;

        @Override
        public DATA_NAME getDataName() {
            return null;
        }
    }

    @Test
    public void beansComeBackEqualFromFormatThenParse() {
        SimpleWallpaperUserProtocol protocol = new SimpleWallpaperUserProtocol();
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
        item.getFileData().setUrl("http://files.example/a.png");
        content.getItemMap().put("a", item);
        UpdateContentData contentBack = (UpdateContentData) helper.parserXML(helper.formatXML(content));
        assertEquals("cat", contentBack.getPet());
        assertEquals("http://files.example/a.png", contentBack.getItemMap().get("a").getFileData().getUrl());

        SimpleWeatherProtocol weather = new SimpleWeatherProtocol();
        weather.setResponse(new byte[] { 0, 1, 2, (byte) 0xff });
        String xml = helper.formatXML(weather);
        assertTrue(xml, xml.contains("AAEC/w=="));
        assertArrayEquals(weather.getResponse(), ((SimpleWeatherProtocol) helper.parserXML(xml)).getResponse());

        ModeData mode = new ModeData();
        mode.putProperty("mode", "night");
        assertEquals(ModeData.Mode.night, ((ModeData) helper.parserXML(helper.formatXML(mode))).mode);
    }
}
