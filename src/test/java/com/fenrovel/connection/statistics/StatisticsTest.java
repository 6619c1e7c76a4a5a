/*
 * Drives the statistics senders end to end against a local BackendStub started under a temporary
 * folder, then inspects the items and request paths it recorded. The shared callback appends
 * start, finish and exception to events and releases the semaphore on finish, so asynchronous
 * sends are awaited with tryAcquire. Items are compared as key:attribute strings in arrival order.
 * tearDown puts server time back to the local clock and clears the imei property, since tests
 * change both.
 */
package com.fenrovel.connection.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenrovel.common.phone.util.PhoneSystemStatus;
import com.fenrovel.common.utils.sync.SyncSharedPreferences;
import com.fenrovel.common.utils.time.ServerTimeSynchronizer;
import com.fenrovel.connection.statistics.common.LiveWallpaperUA;
import com.fenrovel.connection.statistics.http.HttpRunnable;
import com.fenrovel.stubs.BackendStub;
import com.fenrovel.stubs.TestBackend;
import com.fenrovel.xml.document.DocumentProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Starts with no permits, and each onFinish adds one, so every tryAcquire consumes exactly one
     * finished send.
     */
    private final Semaphore finished = new Semaphore(0);
    private final List<String> events = new ArrayList<String>();
    private BackendStub stub;

    private final UaCallBack callback = new UaCallBack() {
        public void onStart() {
            events.add("start");
        }

        public void onFinish() {
            events.add("finish");
            finished.release();
        }

        public void onException() {
            events.add("exception");
        }
    };

    @Before
    public void setUp() throws Exception {
        stub = TestBackend.start(folder.getRoot().getPath());
        SyncSharedPreferences.getInstance().initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ServerTimeSynchronizer.getInstance().setServerTime(System.currentTimeMillis());
        System.clearProperty("imei");
        stub.stop();
    }

    /**
     * Joins each received item's key with the named attribute, in the order the backend stored
     * them; e.g. key menu_click with value open gives menu_click:open.
     */
    private List<String> received(String attribute) {
        List<String> values = new ArrayList<String>();
        for (Map<String, String> item : stub.getItems()) {
            values.add(item.get("key") + ":" + item.get(attribute));
        }
        return values;
    }

    /**
     * Counts only requests whose path is exactly /stat/, so other paths the backend serves are not
     * counted as posts.
     */
    private int posts() {
        int posts = 0;
        for (String path : stub.getRequests()) {
            posts += path.equals("/stat/") ? 1 : 0;
        }
        return posts;
    }

    @Test
    public void importantItemsAreSentApartAndFilesDeleted() throws Exception {
        IUAData ua = UADataStatistics.getInstance();
        ua.regCallBack(callback);
        ua.append("menu_click", "open", "1");
        ua.append("use_wallpaper", "sea", "101");
        ua.append("step_install", "step_begin", "s");
        ua.append("step_install", "step_done", "s");
        // Only use_wallpaper and the step_install pair go out here, while menu_click stays in the
        // normal statistics file checked below.
        ua.sendImportantUAData();
        assertTrue(finished.tryAcquire(20, TimeUnit.SECONDS));

        assertEquals("[use_wallpaper:sea, step_install:step_begin, step_install:step_done]", received("value").toString());
        // Items 1 and 2 are the two step_install steps, and they must carry the same non-null
        // sequence_id.
        String sequence = stub.getItems().get(1).get("sequence_id");
        assertNotNull(sequence);
        assertEquals(sequence, stub.getItems().get(2).get("sequence_id"));
        assertFalse(new File(folder.getRoot(), "res/sa_important.dat").exists());
        File normal = new File(PhoneSystemStatus.getStatisticFilePath());
        assertTrue(new String(Files.readAllBytes(normal.toPath()), "UTF-8").contains("key=\"menu_click\""));

        // The second send picks menu_click up from the normal file as the fourth item (index 3),
        // then deletes that file.
        ua.sendUAData();
        assertTrue(finished.tryAcquire(20, TimeUnit.SECONDS));
        assertEquals("menu_click:open", received("value").get(3));
        assertFalse(normal.exists());
        // Two full start/finish pairs, one per send, and no exception.
        assertEquals("[start, finish, start, finish]", events.toString());
    }

    @Test
    public void liveWallpaperDurationsAreAppended() throws Exception {
        LiveWallpaperUA live = LiveWallpaperUA.getInstance();
        live.onCreate();
        live.signalID("a");
        // Each sleep sets a floor on a span: every reported value below must be at least 20 ms.
        Thread.sleep(20);
        live.signalID("a");
        live.signalID("b");
        Thread.sleep(20);
        live.onDestroy();
        // b stays the current id while the service is gone, but is not shown then
        Thread.sleep(200);
        live.onCreate();
        Thread.sleep(20);
        live.onDestroy();
        UADataStatistics.getInstance().regCallBack(callback);
        UADataStatistics.getInstance().sendImportantUAData();
        assertTrue(finished.tryAcquire(20, TimeUnit.SECONDS));

        // Five wallpaper_show_time items are expected in this order, with id 0 entries between the
        // a and b spans.
        assertEquals("[wallpaper_show_time:a, wallpaper_show_time:0, wallpaper_show_time:b, wallpaper_show_time:0, wallpaper_show_time:b]",
                received("id").toString());
        for (Map<String, String> item : stub.getItems()) {
            assertTrue(item.toString(), Long.parseLong(item.get("value")) >= 20);
        }
        // The last b item, recorded after the second onCreate, stays under the 200 ms the service
        // was gone, so that gap is not counted.
        assertTrue(Long.parseLong(stub.getItems().get(4).get("value")) < 200);
    }

    @Test
    public void memoryItemsAreSentAgainWithTheServersDate() throws Exception {
        // A null send reports true and adds no item.
        assertTrue(HttpRunnable.send(null));
        assertTrue(stub.getItems().isEmpty());

        // the client's date is three days off: the stand-in answers 404 with its own date
        ServerTimeSynchronizer.getInstance().setServerTime(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        // with no user id in the documents, the imei names the user
        DocumentProvider.getProvider().setDocumentDatabase(null);
        System.setProperty("imei", "356938035643809");
        SimpleUaDataStatistics ua = SimpleUaDataStatistics.getInstance();
        ua.regCallBack(callback);
        ua.append("google_ad_show", "banner", "7");
        // Posts are compared against this baseline rather than as an absolute count.
        int posts = posts();
        ua.sendUAData();
        // Two posts but a single start/finish pair: the first post is refused for its date, and
        // the second, carrying the server's date, delivers the one item.
        assertEquals(posts + 2, posts());
        assertEquals("[start, finish]", events.toString());
        assertEquals("[google_ad_show:banner]", received("value").toString());
        // With the database cleared, the uid attribute carries the imei set above.
        assertEquals("[google_ad_show:356938035643809]", received("uid").toString());

        // what was sent is gone from memory
        ua.sendUAData();
        // The second send makes one more post, but the item count stays at one, so that request
        // carries no item.
        assertEquals(posts + 3, posts());
        assertEquals(1, stub.getItems().size());
    }
}
