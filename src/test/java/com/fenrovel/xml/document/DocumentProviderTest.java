/*
 * Exercises the document provider over a temporary file root. setUp writes paths.xml, which maps
 * document names to files, along with a few documents. It then plugs in an in-memory database
 * keyed name/key and a sync callback that records each message. The tests cover caching and
 * refresh, path-expression lookups, database-backed values, write-through with cross-process sync,
 * and null results for unknown names. The provider comes from a static getter, so setUp replaces
 * its database and callback before every test.
 */
package com.fenrovel.xml.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenrovel.common.data.simple.SimpleData;
import com.fenrovel.common.data.simple.parent.UnknownData;
import com.fenrovel.common.ipc.FenrovelIPCSyncCallback;
import com.fenrovel.common.ipc.FenrovelIPCSyncCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final IDocumentProvider provider = DocumentProvider.getProvider();
    /**
     * values backs the database installed in setUp, and syncs keeps every message passed to the
     * sync callback, in order.
     */
    private final Map<String, String> values = new HashMap<String, String>();
    private final List<String> syncs = new ArrayList<String>();

    /**
     * Wraps properties in a beans root holding one bean; e.g. beans("versions", p) yields a beans
     * element whose single bean named versions contains p.
     */
    private static String beans(String name, String properties) {
        return "<beans xmlns=\"http://www.fenrovel.com/config/beans\" version=\"1.0\"><bean name=\"" + name + "\">"
                + properties + "</bean></beans>";
    }

    /**
     * Builds one fileMap entry for paths.xml: the entry key and the name property are both name,
     * and path is relative to file.root.
     */
    private static String entry(String name, String path) {
        return "<entry key=\"" + name + "\"><bean name=\"path_file\"><property name=\"name\" value=\"" + name
                + "\"/><property name=\"path\" value=\"" + path + "\"/></bean></entry>";
    }

    /**
     * Creates parent directories first, since the temporary root starts empty.
     */
    private void write(String path, String text) throws IOException {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        FileOutputStream output = new FileOutputStream(file);
        output.write(text.getBytes("UTF-8"));
        output.close();
    }

    @Before
    public void setUp() throws IOException {
        // The root gets a trailing slash because every path in paths.xml is relative to it.
        System.setProperty("file.root", folder.getRoot().getPath() + "/");
        write("local/paths.xml", beans("paths", "<property name=\"fileMap\"><list-map>"
                + entry("versions", "local/versions.xml") + entry("goods", "local/goods_param.xml")
                + entry("goods_cat", "local/goods_cat.xml") + entry("local_message_en", "local/message_en.property")
                + "</list-map></property>"));
        write("local/versions.xml", beans("versions", "<property name=\"local\" value=\"7\"/><property name=\"soft\" value=\"2.0\"/>"));
        // Written at local/goods_cat.xml, the file the goods_cat entry points to.
        write("local/goods_cat.xml", beans("goods", "<property name=\"goodsMap\"><list-map><entry key=\"g1\"><bean name=\"goods_item\">"
                + "<property name=\"name\" value=\"hat\"/></bean></entry></list-map></property>"));
        write("local/message_en.property", "hello=Hello\n");
        // Keys are stored as name/key, e.g. versions/offset_time; the async setter simply writes
        // at once.
        provider.setDocumentDatabase(new DocumentDatabase() {
            public String getValueByKey(String name, String key) {
                return values.get(name + "/" + key);
            }

            public boolean setValueByKey(String name, String key, String value) {
                values.put(name + "/" + key, value);
                return true;
            }

            public void setValueByKeyAsync(String name, String key, String value) {
                setValueByKey(name, key, value);
            }
        });
        FenrovelIPCSyncCenter.getInstance().setSyncCallback(new FenrovelIPCSyncCallback() {
            public String invoke(String value) {
                syncs.add(value);
                // Returns null because the tests only need the recorded message.
                return null;
            }
        });
    }

    @Test
    public void documentsAreReadCachedAndRefreshed() throws IOException {
        SimpleData versions = provider.getDocumentData("versions");
        assertEquals("7", versions.getProperty("local"));
        // The same object comes back while cached, so rewriting the file alone is not seen until
        // refresh.
        assertSame(versions, provider.getDocumentData("versions"));

        write("local/versions.xml", beans("versions", "<property name=\"local\" value=\"8\"/>"));
        assertSame(versions, provider.getDocumentData("versions"));
        // refresh(name) reloads one document and refresh() reloads all of them; both pick up the
        // rewritten file.
        provider.refresh("versions");
        assertEquals("8", provider.getDocumentData("versions").getProperty("local"));
        write("local/versions.xml", beans("versions", "<property name=\"local\" value=\"9\"/>"));
        provider.refresh();
        assertEquals("9", provider.getObjectByKey("versions", "local"));

        // the param picks the file and the cache key: goods with cat is goods_cat
        assertEquals("local/goods_cat.xml", provider.getPath("goods", "cat"));
        // Name goods with param cat and the name goods_cat resolve to the same cache key, and so
        // to the same object.
        assertSame(provider.getDocumentData("goods", "cat"), provider.getDocumentData("goods_cat"));
        // goodsMap{g1}.name selects the g1 entry of the goodsMap list-map, then its name property.
        assertEquals("hat", provider.getObjectByKey("goods_cat", "goodsMap{g1}.name"));
        // Reads hello from the file of the local_message_en entry in paths.xml.
        assertEquals("Hello", provider.getI18n("en", "hello"));
    }

    @Test
    public void databaseValuesVersionsAndServerTime() {
        provider.setValueByKey(IDocumentProvider.PATH_NAME_USERINFO, "uid", "u-1");
        assertEquals("u-1", provider.getUserId());
        // The database's goods_key document maps goods id g1 to the goods_cat document, where
        // getGoods finds the hat item.
        values.put("goods_key/keyMap{g1}", "goods_cat");
        assertEquals("hat", provider.getGoods("g1").getProperty("name"));

        // Both versions come from versions.xml as written in setUp: local 7 and soft 2.0.
        assertEquals("7", provider.getFileVersion());
        assertEquals("2.0", provider.getLocalSoftVersion());
        assertEquals("1.0.0.7.0", provider.getVersion());

        // offset_time is in milliseconds and is added to the current clock, so 86400000 puts
        // server time one day ahead; the 5000 ms slack absorbs test timing.
        values.put("versions/offset_time", "86400000");
        long expected = System.currentTimeMillis() + 86400000L;
        assertTrue(Math.abs(provider.getServerTime() - expected) < 5000);
        // A non-numeric offset falls back to the local clock instead of throwing.
        values.put("versions/offset_time", "not a number");
        assertTrue(Math.abs(provider.getServerTime() - System.currentTimeMillis()) < 5000);
    }

    @Test
    public void writesGoBackThroughTheParserAndSync() {
        UnknownData versions = new UnknownData();
        versions.setData("versions");
        versions.putProperty("local", "10");
        // putDocumentData writes the file through the parser, then sends SYNC:document|versions
        // through the sync center.
        assertTrue(provider.putDocumentData("versions", versions));
        assertEquals("SYNC:document|versions", syncs.get(syncs.size() - 1));

        // The cache holds this very object, so changing it after the put shows up without any
        // write.
        versions.putProperty("local", "11");
        assertEquals("11", provider.getDocumentData("versions").getProperty("local"));
        // another process wrote the document: it is read again from the file
        FenrovelIPCSyncCenter.getInstance().onSyncNeeded("SYNC:document|versions");
        // The sync drops the cached copy, so the value 10 written to the file by the put is read
        // back.
        assertEquals("10", provider.getDocumentData("versions").getProperty("local"));

        // with a param, the sync carries the cache key goods_dog, which is no name in paths.xml
        UnknownData note = new UnknownData();
        note.setData("dog_note");
        note.putProperty("note", "a");
        // As with goods_cat, the cache key is built from the name and the param.
        assertTrue(provider.putDocumentData("goods", "dog", note));
        assertEquals("SYNC:document|goods_dog", syncs.get(syncs.size() - 1));
        note.putProperty("note", "b");
        FenrovelIPCSyncCenter.getInstance().onSyncNeeded("SYNC:document|goods_dog");
        // After the sync, the file's a replaces the in-memory b.
        assertEquals("a", provider.getDocumentData("goods", "dog").getProperty("note"));
    }

    @Test
    public void unknownNamesAndMissingPathsGiveNull() {
        assertNull(provider.getDocumentData("no_such_document"));
        assertNull(provider.getPath("no_such_document"));
        // Once paths.xml is deleted and the provider refreshed, even a known name like versions
        // resolves to null.
        assertTrue(new File(folder.getRoot(), "local/paths.xml").delete());
        provider.refresh();
        assertNull(provider.getDocumentData("versions"));
    }
}
