// Part of the backend stand-in (see Backend): the answer to one command.
package backend;

import com.google.protobuf.Message;

/**
 * A command's answer: a state (0 is success, as the app's IgnoredStates says) and a body.
 */
public final class Answer {
    public static final int OK = 0;
    /** The request needs a logged-on long link (the app logs in again and repeats it). */
    public static final int NOT_LOGGED_ON = 3;

    final int state;
    final Message body;

    private Answer(int state, Message body) {
        this.state = state;
        this.body = body;
    }

    public static Answer ok(Message body) {
        return new Answer(OK, body);
    }

    public static Answer error(int state) {
        return new Answer(state, null);
    }

    public static Answer of(int state, Message body) {
        return new Answer(state, body);
    }
}
