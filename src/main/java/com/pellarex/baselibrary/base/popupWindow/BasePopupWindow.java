package com.pellarex.baselibrary.base.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * Wraps a PopupWindow whose content is VB, inflated through reflection. The constructor creates
 * the popup with the given size, then runs setStyle() and initData(), so a subclass is ready right
 * after construction. Focusable and closed by an outside tap unless setStyle changes that.
 */
public abstract class BasePopupWindow<VB extends ViewBinding> implements PopupWindow.OnDismissListener {

    private static final float SHADOW_ALPHA = 0.4f;

    protected Context context;
    protected VB binding;
    private PopupWindow mPopWindow;

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        //通过反射生成 binding
        Class<VB> vbClass = (Class<VB>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method inflate = vbClass.getDeclaredMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class);
            binding = (VB) inflate.invoke(null, LayoutInflater.from(context), null, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        mPopWindow = new PopupWindow(binding.getRoot(), width, height);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOnDismissListener(this);
        setStyle();
        initData();
    }

    public abstract void initData();

    public abstract void setStyle();

    public PopupWindow getmPopWindow() {
        return mPopWindow;
    }

    /**
     * Dims the activity window behind the popup; onDismiss lifts it again.
     */
    public void showShadow() {
        setWindowAlpha(SHADOW_ALPHA);
    }

    public void showCenter(View view) {
        mPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the popup at the bottom of the anchor's window.
     */
    public void showUp(View view) {
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void showAsDropDown(View view) {
        mPopWindow.showAsDropDown(view);
    }

    public void showAsDropDown(View view, int xoff, int yoff) {
        mPopWindow.showAsDropDown(view, xoff, yoff);
    }

    public void dismiss() {
        mPopWindow.dismiss();
    }

    /**
     * Restores the activity window that showShadow, or a subclass, dimmed.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams attr = ((Activity) context).getWindow().getAttributes();
        attr.alpha = alpha;
        if (alpha < 1f) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) context).getWindow().setAttributes(attr);
    }
}
