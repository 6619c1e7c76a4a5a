/*
 * Checks that SyncSharedPreferences holds writes until commit, notifies the synchronizer once per
 * commit, and reloads from storage when it gets a change notice. It also checks how
 * ServerTimeSynchronizer keeps or drops the offset between server time and local time.
 */
package com.fenrovel.common.utils.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenrovel.common.utils.sync.AbstractSynchronizer;
import com.fenrovel.common.utils.sync.SyncSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeTest {
    /**
     * One day is 24 × 3600 × 1000 = 86,400,000 ms.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private final SyncSharedPreferences preferences = SyncSharedPreferences.getInstance();
    private final ServerTimeSynchronizer time = ServerTimeSynchronizer.getInstance();
    private final List<Context> notified = new ArrayList<Context>();

    @Before
    public void setUp() {
        // The preferences are given the application context first and then a synchronizer that
        // records each context it is told to notify.
        preferences.initialize(RuntimeEnvironment.getApplication());
        preferences.initSynchronizer(new AbstractSynchronizer() {
            @Override
            protected void sendChangednotify(Context context, String uri) {
                notified.add(context);
            }
        });
    }

    @Test
    public void preferencesAreCommittedReadAndReloaded() {
        preferences.write("theme", "sea");
        // A write is not visible to read until commit.
        assertNull(preferences.read("theme"));
        preferences.commit();
        assertEquals("sea", preferences.read("theme"));
        assertEquals(1, notified.size());

        // This writes straight to the "time_sys_status" file, without going through the
        // preferences object.
        RuntimeEnvironment.getApplication().getSharedPreferences("time_sys_status", Context.MODE_PRIVATE).edit()
                .putString("theme", "forest").commit();
        preferences.write("unsaved", "lost");
        // The notice from this other synchronizer reloads from storage. The theme becomes "forest"
        // and the uncommitted "unsaved" write is lost.
        new AbstractSynchronizer() {
            @Override
            protected void sendChangednotify(Context context, String uri) {
            }
        }.receiveChangedNotify(null);
        assertEquals("forest", preferences.read("theme"));
        preferences.commit();
        assertFalse(preferences.containsKey("unsaved"));
    }

    @Test
    public void serverTimeKeepsOnlyOffsetsAboveThreeMinutes() {
        // 170 s is under three minutes (180 s), so the server time is expected to stay within 5 s
        // of the local clock.
        time.setServerTime(System.currentTimeMillis() + 170 * 1000L);
        // The 5000 ms margin covers the time that passes between the two clock reads.
        assertTrue(Math.abs(time.getCurrentServerTime() - System.currentTimeMillis()) < 5000);
        time.setServerTime(System.currentTimeMillis() + 2 * DAY);
        assertTrue(Math.abs(time.getCurrentServerTime() - System.currentTimeMillis() - 2 * DAY) < 5000);

        // With the boot time removed, notifyTimeChanged drops the two-day offset.
        time.removeBootTime();
        assertFalse(time.hasInitBootTime());
        time.notifyTimeChanged();
        assertTrue(Math.abs(time.getCurrentServerTime() - System.currentTimeMillis()) < 5000);

        time.setServerTime(System.currentTimeMillis() + 2 * DAY);
        // Once the boot time is initialised, notifyTimeChanged keeps the offset.
        time.initBootTime();
        assertTrue(time.hasInitBootTime());
        time.notifyTimeChanged();
        assertTrue(Math.abs(time.getCurrentServerTime() - System.currentTimeMillis() - 2 * DAY) < 5000);
        time.setServerTime(System.currentTimeMillis());
    }
}
