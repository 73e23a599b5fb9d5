// Part of the backend stand-in (see Backend): the web pages the app opens in its web screens.
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's web pages: agreements, help, the minor's notice, the activity pages and the rooms' share
 * page. Each page is made from the state when it is asked for: the open rooms, each with a button that calls the
 * app's bridge (Android.enterRoom), a recharge button (Android.toRecharge) and the functions the
 * app calls in the page (rechargeSuccess, refreshSum, onBroadcastCallJS).
 */
public final class WebService implements Service {
    /** The page a shared room's link opens: the open rooms, each entered through the bridge. */
    static final String SHARE_PAGE = "/app/share/index.html";
    private static final String[] PAGES = {
            SHARE_PAGE, "/app/agreement/user_service.html", "/app/agreement/user_secret.html", "/app/agreement/surelive.html",
            "/app/html/minor/index.html", "/app/html/userhelp/index.html",
            "/h5activity/gashapon", "/h5activity/cashWithdrawal", "/h5activity/largecashWithdrawal",
            "/h5activity/redindex", "/module_html/257.html", "/smashEgg", "/h5activity/smashEgg",
    };

    @Override
    public void register(Backend backend) {
        for (String path : PAGES) {
            backend.http(path, call -> page(call, path));
        }
    }

    private static String page(HttpCall call, String path) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(path.substring(path.lastIndexOf('/') + 1)).append("</title><script>")
                .append("function rechargeSuccess(){document.getElementById('state').innerText='paid';}")
                .append("function refreshSum(){document.getElementById('state').innerText='refreshed';}")
                .append("function onBroadcastCallJS(cmdId,data){document.getElementById('state').innerText=cmdId;}")
                .append("</script></head><body><p id=\"state\"></p><ul>");
        List<HomeService.Room> rooms = new ArrayList<>(HomeService.home(call.state()).rooms.values());
        for (HomeService.Room room : rooms) {
            if (room.open) {
                html.append("<li><button onclick=\"Android.enterRoom('").append(room.roomId).append("')\">")
                        .append(room.name).append("</button></li>");
            }
        }
        return html.append("</ul><button onclick=\"Android.toRecharge('100')\">recharge</button></body></html>")
                .toString();
    }
}
