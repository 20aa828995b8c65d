package com.pellarex.baselibrary.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.baselibrary.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * Base dialog that inflates VB through reflection. The constructor sets the content, then runs
 * setStyle(), initData() and initListener(), so a subclass is ready right after construction.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {

    protected VB binding;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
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
        setContentView(binding.getRoot());
        setStyle();
        initData();
        initListener();
    }

    public abstract void setStyle();

    public abstract void initListener();

    public abstract void initData();
}
