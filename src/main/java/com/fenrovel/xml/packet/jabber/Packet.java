/*
 * Root element names for stanza types, matched case-sensitively by name.
 */
package com.fenrovel.xml.packet.jabber;

public enum Packet {
	iq, presence, message;
	public boolean isMatch(String name){
		return this.name().equals(name);
	}
}
