package com.zenvira.pellarex.home;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.network.PellaRexApi;
import com.pellarex.network.base.BaseNetworkApi;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.module.home.activity.MainActivity;

import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers for the home, announcement and article screens. */
abstract class HomeTestBase extends AppTestBase {

    /** Like waitUntil, but lets the main looper's clock run, for refresh animations and delays. */
    static void settle(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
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

    /**
     * Waits, without moving the clock, until no request of the app has been in flight for a while
     * and the answers have been handled.
     */
    static void quiet() {
        int[] calm = {0};
        waitUntil("no request in flight", () -> {
            calm[0] = client().dispatcher().runningCallsCount() == 0 ? calm[0] + 1 : 0;
            return calm[0] >= 10;
        });
    }

    private static OkHttpClient client() {
        try {
            Field field = BaseNetworkApi.class.getDeclaredField("okHttpClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(PellaRexApi.getInstance());
            return client == null ? new OkHttpClient() : client;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment of that class in MainActivity's fragment manager. */
    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Measures and lays out the view on a tall screen, so that every list row exists. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** Row i of the list, after a layout. */
    static View row(RecyclerView rv, int i) {
        layout(rv);
        View row = rv.getLayoutManager().findViewByPosition(i);
        assertTrue("no row " + i, row != null);
        return row;
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The texts of the visible text views under root, after a layout, in tree order. */
    static List<String> texts(View root) {
        layout(root);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
