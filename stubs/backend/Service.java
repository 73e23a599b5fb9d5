// Part of the backend stand-in (see Backend): the commands of one area.
package backend;

/**
 * The commands of one area of the server. An implementation registers its long/short-link
 * commands with Backend.on and its HTTP endpoints with Backend.http, and is listed with one line
 * in Backend.SERVICES.
 */
public interface Service {
    void register(Backend backend);
}
