/*
 * A centered dialog for switching between a parent role (1) and a teacher role (2). show dims the
 * host window and stores roleType, then init highlights the current role with a dark label and a
 * colored icon and grays out the other one. A tap on the current role's row is ignored. A tap on
 * the other row calls ChangeRoleListener.changeRole and dismisses. For any other roleType, neither
 * branch in init runs and no row is ignored, so both rows call the listener.
 */
package com.zenvira.pellarex.module.login.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupChangeRoleBinding;

/**
 * description:切换身份弹窗
 */
public class ChangeRolePopup extends BasePopupWindow<PopupChangeRoleBinding> {

    private ChangeRoleListener changeRoleListener;

    /**
     * Set only in show, just before init reads it; it is 0 until show is first called.
     */
    private int roleType;

    @Override
    public void initData() {
        //关闭弹窗
        binding.ivClose.setOnClickListener(view -> dismiss());

        // Both rows call the same changeRole with no argument, so the listener has to work out the
        // target from the current role.
        binding.llParents.setOnClickListener(view -> {
            //需要判断当前身份，若当前为家长，则无反应
            if(roleType == 1){
                return;
            }

            // With no listener set, the tap is ignored and the popup stays open.
            if(changeRoleListener != null){
                changeRoleListener.changeRole();
                dismiss();
            }
        });

        binding.llTeacher.setOnClickListener(view -> {
            //需要判断当前身份，若当前为老师，则无反应
            if(roleType == 2){
                return;
            }

            if(changeRoleListener != null){
                changeRoleListener.changeRole();
                dismiss();
            }
        });
    }

    public ChangeRolePopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public void show(View v, int roleType) {
        try {
            // The cast requires an Activity context; any failure while dimming is only printed,
            // and the popup still shows in the center.
            WindowManager.LayoutParams attr = ((Activity) context).getWindow().getAttributes();
            attr.alpha = 0.4f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(attr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.roleType = roleType;

        // init runs on every show, so the highlight follows the roleType passed in this time.
        init();
        showCenter(v);
    }

    public void init() {
        // Each Glide call uses the same drawable for placeholder and error, so the icon looks the
        // same even if loading fails.
        if(roleType == 1){
            //家长
            Glide.with(context).load(R.drawable.parents).placeholder(R.drawable.parents).error(R.drawable.parents).into(binding.ivParents);
            binding.tvParents.setTextColor(context.getResources().getColor(R.color.ff333333));

            //老师
            Glide.with(context).load(R.drawable.teacher_gray).placeholder(R.drawable.teacher_gray).error(R.drawable.teacher_gray).into(binding.ivTeacher);
            binding.tvTeacher.setTextColor(context.getResources().getColor(R.color.ff999999));
        }else if(roleType == 2){
            //家长
            Glide.with(context).load(R.drawable.parents_gray).placeholder(R.drawable.parents_gray).error(R.drawable.parents_gray).into(binding.ivParents);
            binding.tvParents.setTextColor(context.getResources().getColor(R.color.ff999999));

            //老师
            Glide.with(context).load(R.drawable.teacher).placeholder(R.drawable.teacher).error(R.drawable.teacher).into(binding.ivTeacher);
            binding.tvTeacher.setTextColor(context.getResources().getColor(R.color.ff333333));
        }
    }

    @Override
    public void setStyle() {
    }

    public void setChangeRoleListener(ChangeRoleListener changeRoleListener) {
        this.changeRoleListener = changeRoleListener;
    }

    public interface ChangeRoleListener {

        /**
         * The call carries no target role; the caller has to work it out from the roleType it
         * passed to show.
         */
        void changeRole();
    }
}
