// Stand-in for AndroidEventBus: post(event, tag) reaches every registered object's @Subscriber methods (private
// ones too) whose tag matches and whose parameter accepts the event, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    /** Each entry: the registered object, the method, its tag. */
    private final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Object[] s : subscriptions) {
            if (s[0] == subscriber) {
                return;
            }
        }
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    subscriptions.add(new Object[]{subscriber, method, annotation.tag()});
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s[0] == subscriber);
    }

    public void post(Object event, String tag) {
        for (Object[] s : subscriptions) {
            Method method = (Method) s[1];
            if (tag.equals(s[2]) && method.getParameterTypes()[0].isInstance(event)) {
                Runnable deliver = () -> {
                    try {
                        method.invoke(s[0], event);
                    } catch (ReflectiveOperationException e) {
                        Log.e("EventBus", "delivery of " + tag + " failed", e);
                    }
                };
                // Always delivered on the main thread; AndroidEventBus chooses the thread from
                // each method's @Subscriber mode.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    deliver.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(deliver);
                }
            }
        }
    }
}
