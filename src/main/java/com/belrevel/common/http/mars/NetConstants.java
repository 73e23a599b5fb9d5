/*
 * Builds the short-link endpoint by appending "/App" to the shortLinkUrl override. When that
 * override is null or empty, it appends to the host stored in the user session instead.
 */
package com.belrevel.common.http.mars;

import com.belrevel.surelive.ApiConfig;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;

public class NetConstants {

    public static String shortLinkUrl = null;

    public static String getShortLinkUrl() {
        if (StringUtils.isEmpty(shortLinkUrl)) {
            return UserSession.get(ApiConfig.SHORT_LINK_HOST) + "/App";
        }
        return shortLinkUrl + "/App";
    }
}
