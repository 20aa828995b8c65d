/*
 * Runs work on a shared pool of three threads and delivers results to the main thread through one
 * Handler on the main Looper. runIO only runs on the pool. run computes a value on the pool and
 * posts the runnable with its result, so next() runs on the main thread. runUI uses the pool only
 * to post its runnable to the main thread. The handler tells messages apart by their what code.
 */
package com.pellarex.baselibrary.base.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Desc: 自定义管理多线程的类，可以在子线程如 runIO() 中进行网络请求等操作
 * 并在 runUI() 中更新 UI，切换线程，run() 中既可以在子线程执行网络请求，也可以在主线程更新 UI，该操作在 next() 中完成
 */
public class ReScheduler {

    private static final int SCHEDULES = 100;
    // 切换到主线程
    private static final int SCHEDULES_UI = 102;
    // 线程池
    private static final ExecutorService mQueuePool;
    private static final ReHandler mHandler = new ReHandler();
    static {
        // At most three tasks run at once and further ones queue; nothing here shuts the pool
        // down.
        mQueuePool = Executors.newFixedThreadPool(3);
    }

    /**
     * 切换到子线程 IO
     * @param runnable
     */
    public static void runIO(IORunnable runnable) {
        mQueuePool.execute(() -> runnable.run());
    }

    /**
     * 在 Handler 中更新 Data
     * @param runnable
     */
    public static void runUI(UIRunnable runnable) {
        // UI runnables wait for a free pool thread before they are posted, so three long IO tasks
        // delay them.
        mQueuePool.execute(() -> {
            Message msg = new Message();
            msg.what = SCHEDULES_UI;
            msg.obj = runnable;
            mHandler.sendMessage(msg);
        });
    }

    /**
     * 在 Handler 中更新 Data
     * @param runnable
     * @param <T>
     */
    public static <T> void run(RunnableRes<T> runnable) {
        mQueuePool.execute(() -> {
            T res = runnable.run();
            Message msg = new Message();
            msg.what = SCHEDULES;
            // Pairs the runnable with its result so the handler can call next() with the value; a
            // null result is still delivered.
            msg.obj = new AbstractMap.SimpleEntry<>(runnable, res);
            mHandler.sendMessage(msg);
        });
    }

    // 子线程+主线程，在 next 方法中进行主线程的 UI 更新
   public interface RunnableRes<T> extends SRunnable {
        // 子线程
        T run();

        // 主线程，对应 Handler.handleMessage()，也就是分发到主线程
        void next(T data);
    }

    // 子线程
    public interface IORunnable extends SRunnable {

        void run();
    }

    // 主线程
    public interface UIRunnable extends SRunnable {

        void run();
    }

    public interface SRunnable {
    }

    private static class ReHandler extends Handler {

        public ReHandler() {
            // Binding to the main Looper makes handleMessage run on the main thread, whichever
            // thread posts.
            super(Looper.getMainLooper());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCHEDULES) {
                Map.Entry<RunnableRes, Object> data = (Map.Entry<RunnableRes, Object>) msg.obj;
                if (data == null) {
                    return;
                }
                if (data.getKey() == null) {
                    return;
                }
                data.getKey().next(data.getValue());
                return;
            }
            if (msg.what == SCHEDULES_UI) {
                // 主线程更新 UI 操作
                UIRunnable ur = (UIRunnable) msg.obj;
                ur.run();
                return;
            }
        }
    }
}
