/*
 * Base fragment that inflates the ViewBinding named by its subclass's type argument, hands setup
 * to initData and initListener, prepares three dialogs, can make the status bar transparent
 * through ImmersionBar, and listens on the default EventBus from onStart until onDestroy. The
 * lifecycle sets the order: onAttach keeps the host activity, onCreate builds the dialogs and
 * status bar, onCreateView creates the binding and runs both hooks, and onDestroy unregisters and
 * drops the binding. Status-bar setters only matter before onCreate, where the flags are read.
 */
package com.pellarex.baselibrary.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.example.baselibrary.R;
import com.gyf.immersionbar.ImmersionBar;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.dialog.CommonDialog;
import com.pellarex.baselibrary.base.dialog.LoadingDialog;
import com.pellarex.baselibrary.base.dialog.TipsDialog;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.MLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VB must be a generated binding class that has a static inflate(LayoutInflater, ViewGroup,
 * boolean).
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment {

    private BaseViewBindingActivity activity;
    public VB binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be a BaseViewBindingActivity; any other activity makes this cast
        // throw.
        activity = (BaseViewBindingActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //通过反射生成 binding
        Class <VB> vbClass = (Class <VB>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        // The binding class is the first type argument of the runtime class's direct superclass,
        // so subclasses must extend this class directly with a concrete binding type.
        Method bind = null;
        try {
            bind = vbClass != null ? vbClass.getDeclaredMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class) : null;
            // Invoked with a null receiver since inflate is static; false leaves attaching the
            // root to the fragment manager.
            binding = (VB) bind.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Runs after binding exists, so both hooks may reach the views; each new view runs them
        // again.
        initData();
        initListener();
        MLog.e("tag" , "onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.e("tag" , "onViewCreated");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.e("tag" , "onCreate");
        tipsDialog = new TipsDialog(getActivity());
        commonDialog = new CommonDialog(getActivity());
        // All three dialogs take the host activity, which is already attached when onCreate runs.
        loadingDialog = new LoadingDialog(getActivity(), R.style.MyDialogStyle);
        // Returns early when setTransStatusBar(false) was called earlier, leaving the status bar
        // untouched.
        if (!mDo_TransStatusBar) {
            return;
        }
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(mStatusBarFontDark).navigationBarColor(R.color.white).navigationBarDarkIcon(true).fullScreen(false).init();
    }


    /**
     * Defaults give a transparent status bar with dark text; both are read only in onCreate.
     */
    private boolean mDo_TransStatusBar = true;
    private boolean mStatusBarFontDark = true;

    /**
     * A call made after onCreate changes the flag but not the bar already applied.
     */
    public void setStatusBarDarkFont(boolean isBol) {
        this.mStatusBarFontDark = isBol;
    }

    public void setTransStatusBar(boolean isTrans) {
        this.mDo_TransStatusBar = isTrans;
    }

    private String TAG = this.getClass().getSimpleName();
    protected TipsDialog tipsDialog;
    protected CommonDialog commonDialog;
    protected LoadingDialog loadingDialog;

    /**
     * Empty visibility hook for subclasses to override.
     */
    public void changeVisible(boolean isVisibleToUser) {

    }

    public void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            return;
        }
        // Calling again while shown keeps the first text instead of restarting the dialog.
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show(text);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        // No-op when nothing is shown, so dismiss can be called freely.
        if (!loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Binding is dropped with the fragment, not with its view.
        binding = null;
    }

    /**
     * 必须添加 @Subscribe 注解才能接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {

    }

    /**
     * Subclasses put view setup here; it runs inside onCreateView.
     */
    public abstract void initData();

    public abstract void initListener();

}
