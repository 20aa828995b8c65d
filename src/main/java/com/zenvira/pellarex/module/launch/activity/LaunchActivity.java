/*
 * Launch screen. initData loads the stored user and asks the server for update info. If the server
 * version is newer, it shows UpdateTipsPop; if the data is incomplete, the version is not newer or
 * the request fails, start() waits one second and then opens the main or login screen. Accepting
 * the update starts DownAPKService and shows a progress dialog. EventBus messages from the
 * download then drive progress, an install prompt, or showing the update popup again after a
 * failure. url, info and singleAffirm carry state between the server reply, the popup and a retry.
 */
package com.zenvira.pellarex.module.launch.activity;

import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.dialog.TipsDialog;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.AppUtils;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityLaunchBinding;
import com.zenvira.pellarex.common.CurrentUser;
import com.zenvira.pellarex.common.service.DownAPKService;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.launch.dialog.LoadDialog;
import com.zenvira.pellarex.module.launch.popup.UpdateTipsPop;
import com.zenvira.pellarex.module.login.activity.LoginActivity;
import com.zenvira.pellarex.net.dto.update.UpdateBean;
import com.zenvira.pellarex.net.model.UpdateModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.math.BigInteger;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页
 */

public class LaunchActivity extends BaseViewBindingActivity<ActivityLaunchBinding> implements UpdateTipsPop.UpdateListener {

    /**
     * Created on the first newer version and reused, including when it is shown again after a
     * failed download.
     */
    private UpdateTipsPop updateTipsPop;
    private UpdateModel updateModel;
    /**
     * True when the server marks the upgrade as mandatory; it is passed to the popup so it shows a
     * single confirm button, and reused on retry.
     */
    private boolean singleAffirm = false;

    private LoadDialog loadDialog; //下载进度框


    @Override
    public void initData() {

        updateModel = new UpdateModel();

        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white));
        BarUtils.setNavBarVisibility(this, false);


        // The stored user is loaded before any path can reach start(), which checks the login
        // state.
        CurrentUser.loadLocalUserData(this);

        checkUpdate();
    }

    @Override
    public void initListener() {

    }

    //启动应用
    public void start() {
        // One-second pause before leaving the launch screen; the single emitted value 1 always
        // passes the check.
        Observable.just(1)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer param) throws Exception {
                        if (param != null && param == 1) {
                            // A logged-in user goes to MainActivity with their account type,
                            // otherwise to LoginActivity. finish() closes the launch screen in
                            // both cases.
                            if (CurrentUser.checkLogin()) {
                                MainActivity.jump(LaunchActivity.this, CurrentUser.getUserInfo().getCurrentAccountType());

                            } else {
                                startActivity(LaunchActivity.this, LoginActivity.class);

                            }
                            finish();

                        }

                    }
                });
    }


    public void checkUpdate() {
        updateModel.appUpgrade(new MCallback<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean updateBean) {
                String versionName = AppUtils.getVersionName(getApplicationContext());

                Log.e(TAG, "versionName--->" + versionName);

                // If the server version, the local version or the download URL is missing, the
                // update check is skipped and the app launches normally.
                if (updateBean == null || StringUtil.isEmpty(updateBean.getVersion()) || StringUtil.isEmpty(versionName) ||
                        StringUtil.isEmpty(updateBean.getDownloadUrl())) {
                    start();
                    return;
                }

                // The URL is stored before the comparison so listener() can use it later.
                url = updateBean.getDownloadUrl();

                //新版本更新
                if (compareVersion(updateBean.getVersion(), versionName) > 0) {


                    // Reached only when compareVersion is positive, e.g. server 1.1.10 against
                    // local 1.1.9. It is reset first so a non-mandatory update never inherits an
                    // earlier true value.
                    singleAffirm = false;

                    if (updateBean.isMustUpgrade()) {    //如果强制更新，则只有一个确定按钮
                        singleAffirm = true;
                    }

                    info = "";
                    if (updateBean.getUpgradeInfo() != null) {
                        // Literal backslash-n sequences in the server text become real line
                        // breaks.
                        info = updateBean.getUpgradeInfo().replace("\\n", "\n");
                    }

                    if (updateTipsPop == null) {
                        // The popup width is the screen width minus 62 dp, and its height wraps
                        // its content.
                        updateTipsPop = new UpdateTipsPop(LaunchActivity.this,
                                ScreenUtils.getScreenWidth(getApplicationContext()) - ScreenUtils.dp2px(getApplicationContext(), 62), ViewGroup.LayoutParams.WRAP_CONTENT);
                        updateTipsPop.setUpdateListener(LaunchActivity.this);
                    }
                    updateTipsPop.show(binding.getRoot(), singleAffirm, info);

                } else {
                    start();
                }


            }

            @Override
            public void onFailed(int code, String msg) {
                // The server's message is shown as a toast, then launching continues so a failed
                // request does not block the app.
                ToastUtil.show("" + msg);
                start();
            }
        });

    }

    /**
     * Kept for listener() and for the retry path after a failed download.
     */
    private String url;
    private String info;

    /**
     * Compares dotted versions part by part, numbers as numbers, so 1.1.10 is newer than 1.1.9;
     * a missing part counts as 0.
     */
    private static int compareVersion(String a, String b) {
        // The dot is escaped because split takes a regular expression.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < x.length || i < y.length; i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            // BigInteger keeps very long numeric parts from overflowing. If either part is not all
            // digits, plain string order is used, e.g. "10" against "9b" compares '1' with '9' and
            // comes out older.
            int c = p.matches("\\d+") && q.matches("\\d+") ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
            // The first part that differs decides the result; "2.0" against "2.0.0" compares 0
            // with the padded 0 and ends equal.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public void listener(boolean mustUpgrade, boolean isSure) {
        // Declining, or having no URL, continues the normal launch.
        if (isSure) {

            if (!StringUtil.isEmpty(url)) {

                // The service is started from a new thread, so the dialog has to be shown through
                // runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(LaunchActivity.this, DownAPKService.class);
                            intent.putExtra("apk_url", url);
                            intent.putExtra("singleAffirm", true);
                            startService(intent);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The dialog is created once and reused if the download is
                                    // started again.
                                    if (loadDialog == null) {
                                        loadDialog = new LoadDialog(LaunchActivity.this, R.style.DialogTheme, "正在下载...");
                                    }

                                    if (loadDialog != null) {
                                        loadDialog.show();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }else {
                start();
            }
        } else {
            start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventMessage(EventMessage eventMessage) {
        // Handles three download events on the main thread; any other tag is ignored.
        if (eventMessage.TAG.equals(EventMessage.DLSuccess)){

            if (loadDialog != null) {
                loadDialog.dismiss();
            }

            // The success payload is expected to be an Intent, which is started once the user
            // confirms the install prompt. The prompt appears only if tipsDialog exists.
            if (eventMessage.data != null && eventMessage.data instanceof Intent) {
                Intent intent = (Intent) eventMessage.data;

                if (tipsDialog != null) {
                    tipsDialog.showDialog("提示", "下载已完成,点击确认安装", false, true, new TipsDialog.OnClickListener.affirmCallBack() {
                        @Override
                        public void affirm() {
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }, null);
                }

            }
        }else if (eventMessage.TAG.equals(EventMessage.DLFail)){
            if (loadDialog != null) {
                loadDialog.dismiss();
            }
            ToastUtil.show("下载失败");
            // After a failure the update popup is shown again with the same options so the user
            // can retry.
            if (updateTipsPop != null) {
                updateTipsPop.show(binding.getRoot(), singleAffirm, info);
            }

        }else if (eventMessage.TAG.equals(EventMessage.DLProgress)){

            // Integer progress values are passed to the download dialog.
            if (eventMessage.data != null && eventMessage.data instanceof Integer){
                int progress = (int) eventMessage.data;

                if (loadDialog != null) {
                    loadDialog.setProgress(progress);
                }

            }
        }
    }
}
