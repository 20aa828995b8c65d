/*
 * Builds a fragment's ViewBinding by reflection, runs initData and initListener once the view
 * exists, and calls lazy only on the first onResume of each instance. It overrides the lifecycle
 * steps of BaseViewBindingFragment and calls super in onAttach, onCreate, onViewCreated, onStart
 * and onDestroy, so the parent's work there runs first. onCreateView does not call super, so only
 * this class inflates a binding. The binding, dialogs and status-bar flags are redeclared here and
 * hide the parent's same-named fields, so each class keeps its own copies.
 */
package com.pellarex.baselibrary.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * 首次 onResume 时调用 lazy() 加载数据的 Fragment
 */
public abstract class BaseViewBindLazyFragment<VB extends ViewBinding> extends BaseViewBindingFragment {

    private BaseViewBindingActivity activity;
    /**
     * Filled in onCreateView and read by subclasses; the parent's field of the same name stays
     * null because the parent's onCreateView is never called.
     */
    public VB binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseViewBindingActivity, otherwise this cast throws
        // ClassCastException during attach.
        activity = (BaseViewBindingActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //通过反射生成 binding
        Class <VB> vbClass = (Class <VB>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        // The type argument comes from the runtime class's direct generic superclass, so a
        // concrete fragment must extend this class directly: HomeFragment extends
        // BaseViewBindLazyFragment<HomeBinding> yields HomeBinding.
        Method bind = null;
        try {
            // Generated binding classes declare a static inflate(LayoutInflater, ViewGroup,
            // boolean), which is why invoke below passes null as the receiver.
            bind = vbClass != null ? vbClass.getDeclaredMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class) : null;
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding = (VB) bind.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Both hooks run after binding is set and before onViewCreated and lazy, so they may use
        // binding views; they run again whenever the view is rebuilt, unlike lazy.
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
        // These assignments fill this class's dialog fields; super.onCreate has already built the
        // parent's own set.
        tipsDialog = new TipsDialog(getActivity());
        commonDialog = new CommonDialog(getActivity());
        loadingDialog = new LoadingDialog(getActivity(), R.style.MyDialogStyle);
        // setTransStatusBar(false) writes both classes' flags, so this check and the parent's both
        // skip ImmersionBar.
        if (!mDo_TransStatusBar) {
            return;
        }
        // The status bar flags are read only here, so setStatusBarDarkFont and setTransStatusBar
        // take effect only if called before onCreate.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(mStatusBarFontDark).navigationBarColor(R.color.white).navigationBarDarkIcon(true).fullScreen(false).init();
    }


    /**
     * Both default to true: a transparent status bar with dark text unless a setter runs before
     * onCreate.
     */
    private boolean mDo_TransStatusBar = true;
    private boolean mStatusBarFontDark = true;

    /**
     * Writes this class's own flag and the one in BaseViewBindingFragment, whose onCreate runs first.
     */
    @Override
    public void setStatusBarDarkFont(boolean isBol) {
        super.setStatusBarDarkFont(isBol);
        this.mStatusBarFontDark = isBol;
    }

    @Override
    public void setTransStatusBar(boolean isTrans) {
        super.setTransStatusBar(isTrans);
        this.mDo_TransStatusBar = isTrans;
    }

    private String TAG = this.getClass().getSimpleName();
    /**
     * These hide the parent's protected fields of the same names; showLoadingDialog and
     * dismissLoadingDialog here use only these copies.
     */
    protected TipsDialog tipsDialog;
    protected CommonDialog commonDialog;
    protected LoadingDialog loadingDialog;

    /**
     * Empty hook that subclasses can override.
     */
    @Override
    public void changeVisible(boolean isVisibleToUser) {

    }

    @Override
    public void showLoadingDialog(String text) {
        // Null until onCreate, so a call made earlier does nothing.
        if (loadingDialog == null) {
            return;
        }
        // A dialog already on screen keeps its text: show("A") then show("B") returns here without
        // passing "B".
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show(text);
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        // Dismissing only a visible dialog makes repeated calls harmless.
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
            // super.onStart has already registered this same object, and EventBus throws if one
            // subscriber is registered twice, so the check keeps this step from failing.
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
        // Cleared in onDestroy rather than onDestroyView, so the binding stays reachable until the
        // fragment itself is destroyed.
        binding = null;
    }

    /**
     * 必须添加 @Subscribe 注解才能接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventMessage(EventMessage message) {

    }

    @Override
    public abstract void initData();

    @Override
    public abstract void initListener();

    /**
     * A plain instance field, so a rebuilt view on the same instance skips lazy, while a fragment
     * recreated as a new instance loads again.
     */
    private boolean mLoaded;

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    protected abstract void lazy();

    @Override
    public void onResume() {
        super.onResume();
        // 只在首次 onResume 时加载一次
        if (mLoaded) {
            return;
        }

        if (!mLoaded) {
            // The flag is set before lazy runs, so a lazy call that throws is not retried on later
            // resumes.
            mLoaded = true;
        }
        lazy();
    }

}
