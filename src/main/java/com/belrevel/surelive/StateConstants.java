package com.belrevel.surelive;

/**
 * Values of the switch fields of the static tables (a rich level's car, head frame, id area ...).
 */
public final class StateConstants {
    private StateConstants() {
    }

    public static final class LoginState {
        /** The switch is on. */
        public static final int STATE_ACTIVE = 1;

        private LoginState() {
        }
    }
}
