/*
 * Issues packet IDs by overwriting the tail of a per-factory header, hashed from a random string,
 * with an atomically incremented hex counter; counter 255 yields the header's first 13 characters
 * plus "ff".
 */
package com.fenrovel.xml.packet.jabber;

import com.fenrovel.common.utils.string.StringUtils;

import java.util.concurrent.atomic.AtomicLong;

public class PacketIDFactory {
    private final int length = 15;
    private String header;
    private AtomicLong id;
    public PacketIDFactory(){
        header = StringUtils.md5(StringUtils.randomString(length));
        id = new AtomicLong(0L);
    }

    public String createPacketID(){
        String id_str = Long.toHexString(id.getAndIncrement());
        return header.substring(0,length-id_str.length())+id_str;
    }
}
