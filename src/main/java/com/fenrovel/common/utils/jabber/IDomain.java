/*
 * Contract for any type that can report a domain string.
 */
package com.fenrovel.common.utils.jabber;

public interface IDomain {
   public String getDomain();
}
