/*
 * Round-trips data objects through each document parser: a test builds an object, writes it under
 * a temporary file.root, parses it back and compares fields, then parses a missing path.
 * Missing-file results differ by parser: SimpleParser, WallpaperResourceParser and MessageParser
 * return null, while VersionParser, UserPropertyParser and MyPaperParser return an empty object.
 * Values containing XML special characters such as & check that writing escapes them and parsing
 * restores them.
 */
package com.fenrovel.xml.document.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenrovel.common.data.simple.config.FileData;
import com.fenrovel.common.data.simple.local.MyPaperData;
import com.fenrovel.common.data.simple.local.WallpaperItemData;
import com.fenrovel.common.data.simple.local.WallpaperLocalData;
import com.fenrovel.common.data.simple.local.WallpaperResourceData;
import com.fenrovel.common.data.simple.local.WallpaperSourceData;
import com.fenrovel.common.data.simple.parent.UnknownData;
import com.fenrovel.xml.document.parser.local.MessageParser;
import com.fenrovel.xml.document.parser.user.MyPaperParser;
import com.fenrovel.xml.document.parser.user.SimpleParser;
import com.fenrovel.xml.document.parser.user.UserPropertyParser;
import com.fenrovel.xml.document.parser.user.VersionParser;
import com.fenrovel.xml.document.parser.user.WallpaperResourceParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentParsersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Each test gets a fresh, empty root, and relative paths such as user/settings.xml resolve
        // under it.
        System.setProperty("file.root", folder.getRoot().getPath() + "/");
    }

    private File file(String path) {
        return new File(folder.getRoot(), path);
    }

    @Test
    public void simpleAndVersionDocumentsComeBackAndNullDeletesThem() {
        UnknownData settings = new UnknownData();
        settings.setData("sys_settings");
        // The & must be escaped on write and restored on parse.
        settings.putProperty("sound", "on & loud");
        SimpleParser simple = new SimpleParser();
        assertTrue(simple.write("user/settings.xml", settings));
        assertEquals("on & loud", simple.parse("user/settings.xml").getProperty("sound"));
        // Writing null deletes the file instead of writing an empty document, and a later parse
        // returns null.
        assertTrue(simple.write("user/settings.xml", null));
        assertFalse(file("user/settings.xml").exists());
        assertNull(simple.parse("user/settings.xml"));

        // Unlike settings, versions gets no setData call; the two properties alone must come back.
        UnknownData versions = new UnknownData();
        versions.putProperty("cat", "3");
        versions.putProperty("dog", "5");
        VersionParser version = new VersionParser();
        assertTrue(version.write("user/versions.xml", versions));
        UnknownData read = version.parse("user/versions.xml");
        assertEquals("3", read.getProperty("cat"));
        assertEquals("5", read.getProperty("dog"));
        // For a missing file, VersionParser returns an empty object, not null.
        assertTrue(version.parse("user/none.xml").keySet().isEmpty());
    }

    @Test
    public void userPropertiesKeepEachElementWhole() {
        UnknownData properties = new UnknownData();
        // Values are whole XML elements, nested children and attributes included, and must come
        // back exactly as given rather than escaped as text.
        properties.putProperty("pet", "<pet name=\"tom\"><age>3</age></pet>");
        properties.putProperty("bag", "<bag/>");
        UserPropertyParser parser = new UserPropertyParser();
        assertTrue(parser.write("user/userproperty.xml", properties));
        UnknownData read = parser.parse("user/userproperty.xml");
        assertEquals("<pet name=\"tom\"><age>3</age></pet>", read.getProperty("pet"));
        assertEquals("<bag/>", read.getProperty("bag"));
        // Missing file: an empty result again.
        assertTrue(parser.parse("user/none.xml").keySet().isEmpty());
    }

    @Test
    public void myPapersKeepTheirOrder() {
        MyPaperData papers = new MyPaperData();
        // The order 9, 2, 5 is not sorted, so matching it after parsing proves the written key
        // order is the order read back.
        for (String id : new String[] { "9", "2", "5" }) {
            WallpaperLocalData paper = new WallpaperLocalData();
            paper.setId(id);
            paper.setUnread("1");
            paper.setExist("true");
            paper.setStaticbg("bg" + id);
            papers.getLocalMap().add(id, paper);
        }
        MyPaperParser parser = new MyPaperParser();
        assertTrue(parser.write("user/mypaper.xml", papers));
        MyPaperData read = parser.parse("user/mypaper.xml");
        assertEquals(Arrays.asList("9", "2", "5"), read.getLocalMap().getKeyList());
        // Lookup by key still works after the round trip: paper 2 gets bg2 from the loop above.
        assertEquals("bg2", read.getLocalMap().getValue("2").getStaticbg());
        // Missing file: an empty map, not null.
        assertEquals(0, parser.parse("user/none.xml").getLocalMap().size());
    }

    @Test
    public void wallpaperResourcesComeBack() {
        // One item with a thumbnail, plus one resource layer of type background.
        WallpaperSourceData source = new WallpaperSourceData();
        WallpaperItemData item = source.getItemData();
        item.setId("77");
        item.setName("Sea & Sky");
        item.setGold("10");
        item.setLiked("1");
        item.getThumbnail().setUrl("http://files.example/77.png");
        item.getThumbnail().setPath("wallpaper/77.png");
        item.getThumbnail().setLength("1024");
        WallpaperResourceData layer = new WallpaperResourceData();
        layer.setType("background");
        layer.setPosx("12");
        layer.getImage().setUrl("http://files.example/bg.jpg");
        source.addResourceData(layer);

        WallpaperResourceParser parser = new WallpaperResourceParser();
        assertTrue(parser.write("user/77.xml", source));
        WallpaperSourceData read = parser.parse("user/77.xml");
        assertEquals("77", read.getItemData().getId());
        assertEquals("Sea & Sky", read.getItemData().getName());
        assertEquals("10", read.getItemData().getGold());
        FileData thumbnail = read.getItemData().getThumbnail();
        assertEquals("http://files.example/77.png", thumbnail.getUrl());
        assertEquals("wallpaper/77.png", thumbnail.getPath());
        assertEquals("1024", thumbnail.getLength());
        // Resource layers keep list order, and index 0 is the only layer added.
        assertEquals("12", read.getResourceList().get(0).getPosx());
        // getBackground finds the layer whose type is background and returns its image.
        assertEquals("http://files.example/bg.jpg", read.getBackground().getUrl());
        // Missing file: null.
        assertNull(parser.parse("user/none.xml"));
    }

    @Test
    public void messagesAreReadFromPropertyFiles() throws Exception {
        file("local").mkdirs();
        FileOutputStream output = new FileOutputStream(file("local/message_en.property"));
        // Two key=value lines; empty= has nothing after the equals sign.
        output.write("title=Wallpapers\nempty=\n".getBytes("UTF-8"));
        output.close();
        MessageParser parser = new MessageParser();
        UnknownData messages = parser.parse("local/message_en.property");
        assertEquals("Wallpapers", messages.getProperty("title"));
        // An empty value reads back as the empty string, not null.
        assertEquals("", messages.getProperty("empty"));
        // A message file that does not exist, such as the fr one, parses to null.
        assertNull(parser.parse("local/message_fr.property"));
    }
}
