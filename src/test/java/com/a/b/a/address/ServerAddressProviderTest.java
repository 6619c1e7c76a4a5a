/*
 * Checks how ServerAddressProvider finds statistic addresses. It asks a local backend started by
 * TestBackend for each service type. When numbered address servers fail it falls back to a backup
 * server, and when that fails too it uses the default properties. Every test starts its own
 * backend, and tearDown stops it.
 */
package com.a.b.a.address;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrovel.stubs.BackendStub;
import com.fenrovel.stubs.TestBackend;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerAddressProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendStub stub;

    @After
    public void tearDown() {
        // The backend and the default address properties are cleared after each test, so the next
        // test starts from a fresh server and sees no leftover defaults.
        stub.stop();
        System.clearProperty("default.server.address");
        System.clearProperty("default.download.address");
    }

    @Test
    public void httpAddressesAreFetchedAndGivenStat() throws Exception {
        // The backend offers an http address and a tcp address. Only the http one comes back, with
        // "stat/" appended, after exactly one request.
        stub = TestBackend.start(folder.getRoot().getPath(), "http://a.example/", "tcp://b.example:5222/");
        assertArrayEquals(new String[] { "http://a.example/stat/" },
                ServerAddressProvider.getInstance(ServiceType.server).getStatisticAddresses());
        assertEquals(1, stub.getRequests().size());
    }

    @Test
    public void failingServersRotateThenTheBackupAnswers() throws Exception {
        stub = TestBackend.start(folder.getRoot().getPath());
        // The "n" in "off-n/" is filled with numbers, as the recorded paths "/off-1/download/" and
        // "/off-2/download/" show. Each request path ends in the service type's name.
        System.setProperty("address.server.url", stub.getBaseUrl() + "off-n/");
        assertArrayEquals(new String[] { stub.getBaseUrl() + "stat/" },
                ServerAddressProvider.getInstance(ServiceType.download).getStatisticAddresses());
        // The last request goes to the backup server, and the answer is the backend's own base URL
        // plus "stat/".
        assertEquals("/backup/download/", stub.getRequests().get(stub.getRequests().size() - 1));
        assertTrue(stub.getRequests().containsAll(Arrays.asList("/off-1/download/", "/off-2/download/")));
    }

    @Test
    public void withoutAnyServerTheDefaultsAreUsed() throws Exception {
        stub = TestBackend.start(folder.getRoot().getPath());
        System.setProperty("address.server.url", stub.getBaseUrl() + "off-n/");
        // Both the numbered servers and the backup now fail, so only the two default properties
        // below are left to use.
        System.setProperty("backup.address.server.url", stub.getBaseUrl() + "gone/");
        System.setProperty("default.server.address", "http://fallback.example/");
        System.setProperty("default.download.address", "ftp://files.example/");
        assertArrayEquals(new String[] { "http://fallback.example/stat/" },
                ServerAddressProvider.getInstance(ServiceType.server).getStatisticAddresses());
        assertArrayEquals(new String[] { "http://server.example/stat/" },
                ServerAddressProvider.getInstance(ServiceType.download).getStatisticAddresses());
    }
}
