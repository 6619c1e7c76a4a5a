/*
 * Models a presence stanza. When toXml runs, the optional type attribute and the show and priority
 * child tags are appended to the inherited root builder after the base doXml step. A packet
 * already reported as finished is just reserialized. The String setters parse into the Type and
 * Show enums or an int and keep the old value on bad input. copy duplicates these three fields on
 * top of the inherited ones.
 */
package com.fenrovel.xml.packet.jabber;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.common.utils.string.StringUtils;
import com.fenrovel.xml.packet.exception.IQBufferException;

public class PresencePacket extends BroadcastPacket {
    private static final ILogger log = LoggerFactory.getLogger(PresencePacket.class);

    public static final String TAG_STATUS = "status";
    public static final String TAG_SHOW = "show";
    public static final String TAG_PRIORIYT = "priority";
    public static final String TAG_EXTEND = "c";

    public static enum Show {
        chat, away, xa, dnd;
        /**
         * Exact, case-sensitive comparison with the constant's name, so "Away" does not match
         * away.
         */
        public boolean isMatch(String v) {
            return this.name().equals(v);
        }
    }

    public static enum Type {
        available, unavailable, subscribe, subscribed, unsubscribe, unsubscribed, probe, error;
        public boolean isMatch(String v) {
            return this.name().equals(v);
        }
    }

    private Type type;
    private Show show;
    /**
     * Negative means no priority tag is written; -1 is the default.
     */
    private int priority = -1;

    public PresencePacket(String from, String to) {
        super(Packet.presence.name());
        this.from = from;
        this.to = to;
        this.type = null;
        this.show = null;
    }

    /**
     * Used only by copy(), which then fills the fields through copy(PresencePacket).
     */
    private PresencePacket() {
        super(Packet.presence.name());
    }

    protected void copy(PresencePacket packet) {
        super.copy(packet);
        packet.type = this.type;
        packet.show = this.show;
        packet.priority = this.priority;
    }

    public PresencePacket copy() {
        PresencePacket packet = new PresencePacket();
        copy(packet);
        return packet;
    }

    /**
     * When isFinished() is true the root is serialized as is and none of the appends below run.
     */
    public String toXml() {
        if (isFinished()) {
            return root.toXml();
        }
        super.doXml();
        if (this.type != null) {
            try {
                root.appendAttribute("type", this.type.name());
            } catch (IQBufferException e) {
                log.error("", e);
            }
        }
        if (this.show != null) {
            try {
                root.appendClosedTextTag(TAG_SHOW, this.show.name());
            } catch (IQBufferException e) {
                log.error("", e);
            }
        }
        if (this.priority >= 0) {
            try {
                root.appendClosedTextTag(TAG_PRIORIYT,
                        String.valueOf(this.priority));
            } catch (IQBufferException e) {
                log.error("", e);
            }
        }
        // The raw child segment is added only when appendSegment() returns false and child holds
        // text.
        if (!appendSegment() && !StringUtils.isEmpty(child)) {
            try {
                root.appendSegment(child);
            } catch (IQBufferException e) {
                log.error("", e);
            }
        }
        return root.toXml();
    }

    public Show getShow() {
        return this.show;
    }

    /**
     * An unknown or null name makes valueOf throw, which is swallowed, so "online" leaves the
     * previous type in place.
     */
    public void setType(String type) {

        try {
            this.type = Type.valueOf(type);
        } catch (Exception e) {
        }
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * A non-numeric value such as "high" keeps the previous priority; a parsed negative value
     * suppresses the tag in toXml.
     */
    public void setPriority(String priority) {
        try {
            this.priority = Integer.parseInt(priority);
        } catch (Exception e) {
        }
    }

    public String toString() {
        return toXml();
    }

    public void setShow(String show) {
        try {
            this.show = Show.valueOf(show);
        } catch (Exception e) {
        }
    }

    public Type getType() {
        return type;
    }

    @Override
    public String getExtendTag() {
        return TAG_EXTEND;
    }

}
