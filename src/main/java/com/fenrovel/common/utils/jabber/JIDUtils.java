/*
 * Static string helpers that split an address of the form node@domain/resource. Each getter passes
 * null through unchanged, and validateJID applies the same splitting to require all three parts.
 */
package com.fenrovel.common.utils.jabber;

import com.fenrovel.common.utils.string.StringUtils;

public class JIDUtils {
	public static String toBareJID(String jid){
		if (jid != null) {
			int index = jid.indexOf('/');
			// index > 0 keeps the whole string when it starts with '/'; "a@b/r" becomes "a@b".
			if (index > 0) {
				jid = jid.substring(0, index);
			}
		}
		return jid;
	}

	public static String getDomain(String jid){
		if(jid != null){
			jid = toBareJID(jid);
			int index = jid.indexOf('@');
			if(index > 0){
				jid = jid.substring(index + 1);
			}
		}
		return jid;
	}
	public static String getSubDomain(String jid){
		if(jid != null){
			jid = getDomain(jid);
			// Keeps only the first label, so "chat.example" gives "chat".
			int index = jid.indexOf('.');
			if(index > 0){
				jid = jid.substring(0,index);
			}
		}
		return jid;
	}
	
	public static String getNode(String jid){
		if(jid != null){
			jid = toBareJID(jid);
			int index = jid.indexOf("@");
			// With no '@' the bare form itself is returned, not null.
			if(index > 0){
				jid = jid.substring(0, index);
			}
		}
		return jid;
	}
	
	public static String getResource(String jid){
		if(jid != null){
			// Uses the first '/' on the full string, so "a@b/r/s" gives "r/s"; no slash gives
			// null.
			int index = jid.indexOf("/");
			if(index > 0){
				jid = jid.substring(index + 1);
			}else{
				jid = null;
			}
		}
		return jid;
	}

	public static void main(String[] args) {
		System.out.println(getSubDomain("user@chat.example/symbian"));
	}

	/**
	 * Checks that the JID has a non-empty node, domain and resource.
	 */
	public static boolean validateJID(String jid) {
		boolean valid = jid != null;
		String node = null;
		String domain = null;
		String resource = null;
		if(jid != null) {
			// An '@' in the resource does not start a node.
			int idxAT = toBareJID(jid).indexOf("@");
			int idxSlash = jid.indexOf("/");
			// Only idxAT > 0 sets a node, so "@b/r" and "b/r" keep node null and fail below.
			if(idxAT > 0) {
				node = jid.substring(0, idxAT);
			}
			if(idxAT + 1 > jid.length()) {
				valid = false;
			} else {
				if(idxAT < 0) {
					if(idxSlash > 0) {
						domain = jid.substring(0, idxSlash);
					} else {
						domain = jid;
					}
				} else {
					if(idxSlash > 0) {
						domain = jid.substring(idxAT + 1, idxSlash);
					} else {
						domain = jid.substring(idxAT + 1);
					}
				}
				// "a@b/r" gives node "a", domain "b", resource "r" and is valid; "a@b/" leaves
				// resource empty and is not.
				if(idxSlash + 1 <= jid.length() && idxSlash >= 0) {
					resource = jid.substring(idxSlash+1);
				} else {
					resource = null;
				}
				
				if(StringUtils.isEmpty(node) || StringUtils.isEmpty(domain) || StringUtils.isEmpty(resource)) {
					valid = false;
				}
			}
			
		}
		return valid;
	}
}
