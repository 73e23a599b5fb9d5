// Part of the backend stand-in (see Backend): the app's start call, /Api/AppInit.do.
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * AppInit: checks the request's sign (md5 of its other non-empty parameters, sorted, as
 * "k=v&k=v", followed by the app key) and hands back where the other servers are: the HTTP
 * servers and the long link of this stand-in, and the rooms' share page (WebService's). "isNew"
 * is true on a device's first call, "isVisitor" is the state's visitor switch.
 */
public class AppInitService implements Service {
    /** The app key the client signs with (the app's R.string.formal_app_key). */
    public static final String APP_KEY = "surelive-stand-in-key";

    @Override
    public void register(Backend backend) {
        backend.http("/Api/AppInit.do", call -> {
            if (!signed(call.params())) {
                return HttpCall.status(403);
            }
            String deviceId = call.param("deviceId");
            boolean isNew = deviceId != null && call.state().devices.add(deviceId);
            String base = call.backend().baseUrl();
            Map<String, Object> init = new HashMap<>();
            init.put("apiServer", base);
            init.put("cdnServer", base);
            init.put("centerServer", base);
            init.put("officialServer", base);
            init.put("logoServer", base);
            init.put("musicServer", base);
            init.put("resServer", base);
            init.put("h5Server", base);
            init.put("shareUrl", base + WebService.SHARE_PAGE);
            init.put("logicHost", Backend.HOST);
            init.put("logicPort", call.backend().longLinkPort());
            init.put("version", call.param("version"));
            init.put("isNew", isNew);
            init.put("isVisitor", call.state().visitorLogin);
            return init;
        });
    }

    static boolean signed(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getKey().equals("sign") || entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(text + APP_KEY).equalsIgnoreCase(String.valueOf(params.get("sign")));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
