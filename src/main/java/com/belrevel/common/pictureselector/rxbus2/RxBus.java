/*
 * Delivers events by reflection to registered objects, always on the main thread. send and post
 * both go to dispatch; post uses code -1, which matches @Subscribe methods that leave the code
 * unset. dispatch reposts itself to the main looper when called elsewhere, then calls each
 * matching public method of a snapshot of the subscribers.
 */
package com.belrevel.common.pictureselector.rxbus2;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A small event bus: register() an object, and its @Subscribe methods are called on the main
 * thread for each send(code[, object]) with their code, or each post(event) of their parameter's
 * type.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final List<Object> subscribers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        // Registering the same object twice has no effect, so it is called only once per event.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void send(int code) {
        dispatch(code, null);
    }

    public void send(int code, Object object) {
        dispatch(code, object);
    }

    public void post(Object event) {
        dispatch(-1, event);
    }

    private void dispatch(final int code, final Object object) {
        // Calls from other threads are reposted to the main looper, so subscribers run there and
        // later than send returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> dispatch(code, object));
            return;
        }
        List<Object> targets;
        synchronized (this) {
            // The copy lets a subscriber register or unregister during delivery without disturbing
            // the loop.
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            // getMethods lists only public methods, inherited ones included.
            for (Method method : target.getClass().getMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.code() != code) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                try {
                    if (params.length == 0) {
                        method.invoke(target);
                    } else if (params.length == 1 && (object == null || params[0].isInstance(object))) {
                        method.invoke(target, object);
                    }
                } catch (ReflectiveOperationException e) {
                    // The subscriber's own exception is unwrapped from the reflection wrapper and
                    // rethrown, which stops delivery to the remaining targets.
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
    }
}
