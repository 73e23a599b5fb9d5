package com.belrevel.common.http;

import okhttp3.Dns;

/**
 * The name resolution the short link uses: the system's (so the run's hosts setting applies).
 */
public class HttpDnsManager {
    public static final Dns dns = Dns.SYSTEM;
}
