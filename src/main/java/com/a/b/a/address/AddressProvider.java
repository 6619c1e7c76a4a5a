package com.a.b.a.address;

/**
 * Gives the addresses of one kind of server.
 */
public interface AddressProvider {

	/**
	 * @return the statistics addresses, never empty
	 */
	String[] getStatisticAddresses();
}
