/*
 * Handles a raw pushed frame by its command id and reports whether any receiver took it.
 */
package com.belrevel.common.http.mars;

public interface MarsPushMessageFilter {

    boolean onRecv(int cmd_id, byte[] pushMessageData) throws Exception;
}
