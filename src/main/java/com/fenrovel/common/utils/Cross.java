/*
 * Empty interface that declares no methods or constants.
 */
package com.fenrovel.common.utils;

public interface Cross {

}
