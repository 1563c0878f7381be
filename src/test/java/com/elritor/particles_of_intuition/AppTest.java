package com.elritor.particles_of_intuition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its host does (MyApp, then the manifest's launcher) and moves through
 * the screens by the Intents they start. The screens sleep on worker threads and post to the main
 * looper, which Robolectric keeps paused, so settle() waits for those threads and runs what they
 * posted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshStore() throws Exception {
        // Bank keeps its preferences in a static field, which outlives one test's application in
        // Robolectric's shared class loader; a new process would start with it empty.
        Field prefs = Bank.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        Bank.getInstance(RuntimeEnvironment.getApplication());
    }

    static Bank bank() {
        return Bank.getInstance(RuntimeEnvironment.getApplication());
    }

    static MainActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Creates the screen that the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Clicks a button of the screen and creates the screen that it starts. */
    static <T extends Activity> T go(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        return follow(from, screen);
    }

    /** From the start screen through the named button to its screen. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        return go(launch(), button, screen);
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The Back key, pressed and released. */
    static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A fresh screen whose button, or the Back key where button is 0, replaces it with the target. */
    static void leads(Class<? extends Activity> screen, int button, Class<? extends Activity> target) {
        Activity a = start(screen);
        if (button == 0) {
            back(a);
            follow(a, target);
        } else {
            go(a, button, target);
        }
        assertTrue(a.isFinishing());
    }

    /** Picks the cells and plays a round through to its payout. */
    static void round(Activity screen, int start, int... cells) throws InterruptedException {
        for (int cell : cells) {
            screen.findViewById(cell).performClick();
        }
        screen.findViewById(start).performClick();
        settle();
    }

    /** Waits for the screens' worker threads to finish, then runs all they posted. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 300 && workerRunning(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean workerRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getName().matches("Thread-\\d+")) {
                return true;
            }
        }
        return false;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** The drawable resource that a view's background was made from. */
    static int resId(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    static void setField(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
