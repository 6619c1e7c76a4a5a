/*
 * Hook that receives each formatted sync message from FenrovelIPCSyncCenter, which ignores the
 * returned string.
 */
package com.fenrovel.common.ipc;

public interface FenrovelIPCSyncCallback {
    String invoke(String value);
}
