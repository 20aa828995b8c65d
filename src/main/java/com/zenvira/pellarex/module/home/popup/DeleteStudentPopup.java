/*
 * Confirmation popup, centered with a dimmed shadow, whose message names the student to delete.
 * Confirming dismisses and then calls Listener.delete; cancelling only dismisses.
 */
package com.zenvira.pellarex.module.home.popup;

import android.content.Context;
import android.view.View;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.PopupDeleteStudentBinding;

/**
 * 删除学生弹窗
 */

public class DeleteStudentPopup extends BasePopupWindow<PopupDeleteStudentBinding> {

    private Listener listener;


    public DeleteStudentPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void initData() {
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // The popup is dismissed before the delete callback runs.
        binding.tvSure.setOnClickListener(view -> {
            dismiss();

            if (listener != null) {
                listener.delete();
            }
        });
    }

    @Override
    public void setStyle() {
    }

    public void show(View v, String name) {

        // An empty name leaves the message blank; otherwise the name is formatted into the
        // delete_student_content string resource.
        if (StringUtil.isEmpty(name)) {
            binding.tvContent.setText("");
        } else {
            binding.tvContent.setText(String.format(context.getResources().getString(R.string.delete_student_content), name));
        }

        // The shadow is turned on before the popup is shown centered on the view.
        showShadow();
        super.showCenter(v);
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public interface Listener {
        void delete();
    }
}
