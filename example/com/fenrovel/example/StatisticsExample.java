package com.fenrovel.example;

import com.fenrovel.connection.statistics.SimpleUaDataStatistics;
import com.fenrovel.connection.statistics.UaCallBack;
import com.fenrovel.stubs.BackendStub;
import com.fenrovel.xml.packet.jabber.IQPacket;

import java.nio.file.Files;

/**
 * Sends two statistics items to the backend stand-in of stubs/ and prints an IQ packet.
 */
public class StatisticsExample {

    public static void main(String[] args) throws Exception {
        // The stand-in for the product's address and statistics servers, on a free port.
        BackendStub backend = new BackendStub(0, 2);

        // Settings: the servers at the stand-in, documents and data under a temporary folder.
        System.setProperty("address.server.url", backend.getBaseUrl() + "n/");
        System.setProperty("backup.address.server.url", backend.getBaseUrl() + "backup/");
        // file.root already ends with / here; AppConfig.getFileRoot would add one if it did not.
        System.setProperty("file.root", Files.createTempDirectory("wallpaper").toString() + "/");

        // All properties are set before the library is first touched; AppConfig reads the system
        // properties on every lookup.
        SimpleUaDataStatistics statistics = SimpleUaDataStatistics.getInstance();
        statistics.regCallBack(new UaCallBack() {
            public void onStart() {
                System.out.println("statistics: sending");
            }

            public void onFinish() {
                System.out.println("statistics: sent");
            }

            public void onException() {
                System.out.println("statistics: failed");
            }
        });
        statistics.append("use_wallpaper", "sea", "101");
        statistics.append("wallpaper_show_time", "60000", "101");
        statistics.sendUAData();
        System.out.println("stand-in received: " + backend.getItems());

        // This packet is only built and printed; nothing here sends it.
        IQPacket iq = new IQPacket("client.example", "wallpaper.example", IQPacket.Type.get);
        iq.setXmlns("jabber:iq:wallpaper");
        iq.setMethod("simple:wallpaper:list");
        System.out.println(iq.toXml());

        // The library's worker threads and the stand-in's are not daemons.
        System.exit(0);
    }
}
