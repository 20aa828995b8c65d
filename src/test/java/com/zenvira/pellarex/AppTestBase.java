package com.zenvira.pellarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.pellarex.android.R;
import com.pellarex.stub.StubServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.launch.activity.LaunchActivity;
import com.zenvira.pellarex.module.login.activity.LoginActivity;
import com.zenvira.pellarex.module.my.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend stand-in, which each test starts afresh from
 * its seed on a free port; the base-URL setting points the app at it. Screens are opened as Android would: the
 * launcher activity first, then each activity the app starts, built from the Intent it started.
 * After each test the screens it opened are destroyed, so none stays subscribed to the app's
 * EventBus into the next test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    /** The screens the test opened, in the order it opened them. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("pellarex.baseUrl", server.baseUrl());
        // FileProvider keeps the shared folders of the first test that used it, and each test has its own.
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
    }

    /**
     * Destroys the screens not destroyed yet, newest first (close() pauses, stops and destroys
     * each as far as its state needs, and skips one already destroyed), then stops the stand-in.
     */
    @After
    public void stopServer() {
        try {
            for (int i = screens.size() - 1; i >= 0; i--) {
                screens.get(i).close();
            }
        } finally {
            screens.clear();
            server.stop();
            System.clearProperty("pellarex.baseUrl");
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; network answers arrive on it. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        poll(what, condition, ShadowLooper::idleMainLooper);
    }

    /**
     * Like waitUntil, but lets the main looper's clock run too (50 ms a step), for what comes on
     * a delay: SmartRefreshLayout's refresh and load-more animations, delayed posts.
     */
    protected static void settle(String what, BooleanSupplier condition) {
        poll(what, condition, () -> ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS));
    }

    private static void poll(String what, BooleanSupplier condition, Runnable step) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            step.run();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Builds the activity from the intent (null: a plain start) and runs it up to resumed. */
    protected static <A extends Activity> ActivityController<A> setUp(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup();
    }

    /** Opens the next activity the app started, waiting for the start, and checks its class. */
    protected static <A extends Activity> A next(Class<A> expected) {
        waitUntil("a started activity", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertTrue("started " + intent.getComponent().getClassName(),
                intent.getComponent().getClassName().equals(expected.getName()));
        A activity = setUp(expected, intent).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Starts the app from its launcher activity and opens the screen it routes to. */
    protected static <A extends Activity> A launch(Class<A> routedTo) {
        setUp(LaunchActivity.class, null);
        return next(routedTo);
    }

    /** Seed accounts of the stand-in (stubs/server/resources/stub-seed.json). */
    protected static final String PARENT_PHONE = "13800000001";
    protected static final String TEACHER_PHONE = "13900000001";
    protected static final String PASSWORD = "abc123";

    /** Logs in by password from the launcher through the login screen; role 1 parent, 2 teacher. */
    protected static MainActivity logIn(String phone, String password, int role) {
        LoginActivity login = launch(LoginActivity.class);
        if (role == 2) {
            click(login.binding.ivChangeRole);
            click(latestPopupView().findViewById(R.id.ll_teacher));
        }
        type(login.binding.etPhoneNumber, phone);
        type(login.binding.etPassword, password);
        click(login.binding.ivPrivacy);
        click(login.binding.tvLogin);
        return next(MainActivity.class);
    }

    /** The content of the popup window shown last. */
    protected static View latestPopupView() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    protected static void type(EditText field, String text) {
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Measures and lays the view out 1080 px wide and 6000 px tall, so that every list row exists. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** Lays the list out and returns the row at the position, or null. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The fragment of that class in the activity's fragment manager, or null. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Clicks once an earlier click's RxBinding throttle (1 s, 2 s on log-in; real time) has passed.
     * A timer on the computation thread reopens the throttle, and it can run late on a loaded
     * machine, so the wait keeps half a second over the longest throttle.
     */
    protected static void clickAgain(View view) {
        try {
            Thread.sleep(2_500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(view);
    }

    /** Advances the main looper's clock, running what falls due (animations, delayed posts). */
    protected static void advance(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a view while the list request it makes fails once, and waits for the failure's toast. */
    protected static void tapWhileItFails(View view, String path) {
        server.failNext(path, 1);
        int shown = ShadowToast.shownToastCount();
        click(view);
        waitUntil("the failed " + path, () -> ShadowToast.shownToastCount() > shown && "网络错误".equals(lastToast()));
    }

    /** Loads more while the page request fails once, and waits for the load-more to end. */
    protected static void failOneLoadMore(SmartRefreshLayout refresh, String path) {
        server.failNext(path, 1);
        refresh.autoLoadMore();
        settle("the failed load-more to end", () -> refresh.getState() == RefreshState.None);
    }

    /** Reads a private field, for the tests that look inside the player or the stand-in. */
    protected static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Selects the home screen's last tab, "My", and returns its fragment once it is there. */
    protected static MyFragment openMyTab(MainActivity main) {
        main.binding.tabLayout.getTabAt(main.binding.tabLayout.getTabCount() - 1).select();
        waitUntil("the My tab", () -> fragment(main, MyFragment.class) != null);
        return fragment(main, MyFragment.class);
    }

    /**
     * Turns the wheel on by n items in one upward drag of n item heights (an item is 2.2 times the
     * 18 sp text), and checks that the item n places on is in the middle.
     */
    protected static void turnWheel(WheelView wheel, int n) {
        int from = wheel.getCurrentItem();
        float item = 2.2f * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                app().getResources().getDisplayMetrics());
        float y = 200 + n * item;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - n * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - n * item, 0));
        assertEquals(from + n, wheel.getCurrentItem());
    }
}
