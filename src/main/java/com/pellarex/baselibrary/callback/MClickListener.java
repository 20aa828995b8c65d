/*
 * Tells single clicks from double clicks: each click bumps a shared counter and posts a delayed
 * task, and the first task to fire reports the count and clears the rest.
 */
package com.pellarex.baselibrary.callback;

import android.os.Handler;
import android.view.View;

/**
 * 这里演示一个充分使用Handler逻辑,该案例为一个自定义的回调监听OnClickListener
 *
 */

public class MClickListener implements View.OnClickListener {
    private int clickCount = 0;
    private Handler handler;
    private MyClickCallBack myClickCallBack;
    //定义点击事件的响应间隔
    private static int timeout = 400;

    public MClickListener(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
        // Handler() uses the constructing thread's Looper, so construct this on a Looper thread.
        this.handler = new Handler();
    }

    @Override
    public void onClick(View v) {
        clickCount++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (clickCount == 1) {
                    myClickCallBack.oneClick();
                } else if (clickCount >= 2) {
                    myClickCallBack.doubleClick();
                }
                // Drops the tasks posted by later clicks; clicks at 0 and 200 ms give one
                // doubleClick at 400 ms.
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }
        }, timeout);
    }

    /**
     * 单/双击对点击事件分发的对外接口
     */
    public interface MyClickCallBack {
        void oneClick();
        void doubleClick();
    }
}
