package com.zenvira.pellarex.home;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.network.PellaRexApi;
import com.pellarex.network.base.BaseNetworkApi;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvira.pellarex.AppTestBase;


import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the home, announcement and article screens. */
abstract class HomeTestBase extends AppTestBase {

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

    /** Waits for a full first page, fails one load-more, and checks that the next load-more brings the 11th row. */
    static void failedLoadMoreThenTheSecondPage(SmartRefreshLayout refresh, RecyclerView rv, String path) {
        settle("the first page", () -> rows(rv) == 10 && refresh.getState() == RefreshState.None);
        quiet();
        failOneLoadMore(refresh, path);
        refresh.autoLoadMore();
        settle("the second page", () -> rows(rv) == 11);
    }

    static int rows(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The texts of the visible text views under root, after a layout, in tree order. */
    static List<String> texts(View root) {
        layOut(root);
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
