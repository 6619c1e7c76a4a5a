package com.fenrovel.stubs;

import com.a.b.a.address.ServerAddressProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Starts the stand-in of stubs/ on a free port and points the settings at it.
 */
public final class TestBackend {

    /**
     * Port 0 takes a free port, and the three properties point at this backend before any provider
     * reads them.
     */
    public static BackendStub start(String fileRoot, String... addresses) throws Exception {
        BackendStub stub = new BackendStub(0, 2, addresses);
        System.setProperty("address.server.url", stub.getBaseUrl() + "n/");
        System.setProperty("backup.address.server.url", stub.getBaseUrl() + "backup/");
        System.setProperty("file.root", fileRoot);
        // the providers keep the addresses they fetched: each test asks the stand-in anew
        Field instances = ServerAddressProvider.class.getDeclaredField("instances");
        // The field is private, so reflection opens it, and clearing the static map drops the
        // addresses cached by earlier tests.
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        return stub;
    }
}
