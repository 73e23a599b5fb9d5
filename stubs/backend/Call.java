// Part of the backend stand-in (see Backend): one command as it reaches the server.
package backend;

/**
 * Who sent a command: over the long link, the connection and the user it logged on as (null
 * before logon); over the short link there is no connection.
 */
public final class Call {
    private final Backend backend;
    private final Backend.Connection connection;

    Call(Backend backend, Backend.Connection connection) {
        this.backend = backend;
        this.connection = connection;
    }

    public Backend backend() {
        return backend;
    }

    public State state() {
        return backend.state();
    }

    /** The user this long link logged on as, or null. */
    public String userId() {
        return connection == null ? null : connection.userId;
    }

    /** Binds this long link to the user: pushes to the user reach it. */
    public void logon(String userId) {
        if (connection != null) {
            connection.logonTime = System.currentTimeMillis();
            connection.userId = userId;
        }
    }
}
