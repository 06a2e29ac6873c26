package com.sysazo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Drives the app as its host would: follows each activity an activity starts, letting the main
 * looper and the app's background threads run in between.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Runs the main looper for the given time, giving background threads real time too, and then
     * until the requests under way have been answered.
     */
    public static void run(long millis) {
        spin(millis);
        if (requestsRunning()) {
            settle();
        }
    }

    private static void spin(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Waits up to timeout for the activity to start another one; null if it does not. */
    public static Intent nextStarted(Activity from, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            run(50);
        }
        return null;
    }

    /**
     * Follows the activities started from the given one until an activity of the target class is
     * running, and returns its controller.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> target,
            long timeoutMillis) {
        Activity current = from;
        while (true) {
            Intent next = nextStarted(current, timeoutMillis);
            if (next == null) {
                throw new AssertionError(current.getClass().getSimpleName() + " started no activity");
            }
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            current = controller.get();
            if (target.isInstance(current)) {
                run(200);
                return (ActivityController<T>) controller;
            }
        }
    }

    /** The texts the activity shows, one per line, in view order. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        if (activity.getActionBar() != null && activity.getActionBar().getTitle() != null) {
            out.append(" [").append(activity.getActionBar().getTitle()).append(']');
        }
        out.append('\n');
        appendTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void appendTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTexts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Hands the receivers that the activity keeps in its fields, once it has registered them, the
     * activity as their context, as Android does (a receiver gets the context that registered it);
     * Robolectric hands them the sender's ContextImpl. Their registrations are replaced by
     * forwarding ones, so the activity cannot unregister them: do not destroy it afterwards.
     */
    public static void receiveAsActivity(final Activity activity) {
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper
                : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            final android.content.BroadcastReceiver receiver = wrapper.broadcastReceiver;
            if (heldBy(activity, receiver)) {
                wrapper.broadcastReceiver = new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context context, Intent intent) {
                        receiver.onReceive(activity, intent);
                    }
                };
            }
        }
    }

    private static boolean heldBy(Activity activity, android.content.BroadcastReceiver receiver) {
        for (Class<?> c = activity.getClass(); c != Activity.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (android.content.BroadcastReceiver.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    try {
                        if (field.get(activity) == receiver) {
                            return true;
                        }
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the app's requests (framework AsyncTaskLoaders) are done and
     * their answers delivered (at most 10 s).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            spin(30);
            boolean idle = !requestsRunning() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
    }

    private static boolean requestsRunning() {
        java.util.concurrent.ThreadPoolExecutor pool =
                (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        return pool.getActiveCount() != 0 || !pool.getQueue().isEmpty();
    }

    /**
     * Runs the app until the condition holds or the time is up; returns the condition. Callers
     * that need it to hold assert the result.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            run(50);
        }
        return true;
    }
}
