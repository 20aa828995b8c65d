/*
 * Shows a URL in a WebView and, when opened with an article id, reports reading progress to the
 * server. The (context, id, url) jump overload is the only one that sets the id. initData then
 * starts a handler loop: the runnable calls postReadProgress, whose callbacks post the runnable
 * again 4 s later. A WebViewClient hands some URLs to other apps, a WebChromeClient drives the
 * loading dialog from page progress, and onDestroy tears down the WebView and removes the pending
 * runnable.
 */
package com.zenvira.pellarex.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.WebViewSettingUtil;
import com.pellarex.pellarex.databinding.ActivityCommonH5Binding;
import com.zenvira.pellarex.net.model.CourseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonH5Activity extends BaseViewBindingActivity<ActivityCommonH5Binding> {
    private Handler handler;
    private CourseModel courseModel;
    private Runnable runnable;
    private String title;
    private String url;
    private int id; // 阅读文章的id
    /**
     * Sent as readSecond in every report and never changed, so each report claims 4 s, matching
     * the 4000 ms delay between scheduled runs.
     */
    private int readSecond = 4;


    public static void jump(Context context, int id, String url) {
        Intent intent = new Intent(context, CommonH5Activity.class);

        intent.putExtra("url", url);
        intent.putExtra("id", id);

        context.startActivity(intent);
    }

    public static void jump(Context context, String url) {
        Intent intent = new Intent(context, CommonH5Activity.class);

        intent.putExtra("url", url);

        context.startActivity(intent);
    }

    public static void jump(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonH5Activity.class);

        intent.putExtra("url", url);
        intent.putExtra("title", title);

        context.startActivity(intent);
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        if (!StringUtil.isEmpty(title)) {
            setTitleText(title);
        }

        // The -1 default comes from the jump overloads that omit an id; it leaves handler and
        // runnable unset, so no reports are sent.
        id = getIntent().getIntExtra("id", -1);
        if (id != -1) { // 需要阅读进度上报
            handler = new Handler(this.getMainLooper());
            runnable = new Runnable() {
                @Override
                public void run() {
                    // 跑到这说明已经读4秒了，上报阅读进度
                    postReadProgress();
                }
            };
            // The first report goes out after 4 s. postReadProgress schedules the next one only
            // after the previous request answers, whether it succeeded or failed, while the page
            // is not destroyed.
            handler.postDelayed(runnable, 4000);
        }

        courseModel = new CourseModel();

        WebViewSettingUtil.generalSetting(binding.webView);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean flag = false;
                try {

                    // A URL accepted by StringUtil.matchScheme is opened with an ACTION_VIEW
                    // intent, and returning true stops the WebView from loading it; any other URL
                    // returns false so the WebView loads it itself.
                    if (StringUtil.matchScheme(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                uri);
                        startActivity(intent);


                        flag = true;
                    } else {
                        flag = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If startActivity throws, for example when no app handles the intent, the
                    // navigation is still swallowed rather than loaded in the page.
                    flag = true;
                }

                return flag;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // 根据加载进度显示加载框
                // 当加载到100%的时候 关闭加载框

                if (progress == 100) {
                    // Every progress value below 100 requests the dialog again; it is hidden only
                    // at 100, and only if a dialog exists.
                    if (!isFinishing() && loadingDialog != null) {
                        showLoading(false);
                    }

                } else {
                    if (!isFinishing()) {
                        showLoading(true);

                    }

                }
            }
        });

        if (!StringUtil.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        // Back walks the page's own history first and leaves the screen only when there is nothing
        // to go back to.
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.copyBackForwardList();
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        try {

            if (binding.webView != null) {
                // The page is blanked and the view detached from its parent before destroy is
                // called on it.
                binding.webView.loadDataWithBaseURL(null,
                        "", "text/html", "utf-8", null);
                ViewGroup parent = (ViewGroup)
                        binding.webView.getParent();
                if (parent != null) {
                    parent.removeView(binding.webView);
                }
                binding.webView.destroy();
                binding = null;
            }
            // Removing the runnable stops the report loop; the postReadProgress callbacks also
            // check isDestroyed, so a reply that arrives later does not restart it.
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // super.onDestroy runs even when the cleanup above throws.
            super.onDestroy();
        }

    }

    private void postReadProgress() {
        JsonObject json = new JsonObject();

        json.addProperty("articleId", id);
        json.addProperty("readSecond", readSecond);
        MLog.e(TAG, json.toString());

        // For id 12 the body is {"articleId":12,"readSecond":4}, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());

        courseModel.articleReadProgressReport(requestBody, new MCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!isDestroyed()) {
                    handler.postDelayed(runnable, 4000);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                MLog.e(TAG, "errorCode:" + code + ", message:" + msg);
                if (!isDestroyed()) {
                    handler.postDelayed(runnable, 4000);
                }
            }
        });
    }
}
