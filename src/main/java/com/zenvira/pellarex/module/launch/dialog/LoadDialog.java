/*
 * Shows a non-cancelable progress dialog with its own layout: a message line and a percentage
 * line. The window is sized to wrap its content.
 */
package com.zenvira.pellarex.module.launch.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.pellarex.android.R;

public class LoadDialog extends ProgressDialog {

	private TextView tv_load_dialog,tv_progress;

	/**
	 * Default text, kept when a constructor gets a null or empty message.
	 */
	private String message = "加载中...";
	public LoadDialog(Context context) {
		super(context);
	}

	public LoadDialog(Context context, int theme,String message) {
		super(context, theme);
		if (!TextUtils.isEmpty(message)){
			this.message = message;
		}
	}

	public LoadDialog(Context context, String message) {
		super(context);
		if (!TextUtils.isEmpty(message)){
			this.message = message;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are looked up here, so a setProgress call made before the dialog is first created
		// finds no label and does nothing.
		init(getContext());
	}

	public void init(Context context){
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.loading);//loading的xml文件
		tv_load_dialog = findViewById(R.id.tv_load_dialog);
		tv_progress = findViewById(R.id.tv_progress);
		// 获取文本
		tv_load_dialog.setText(""+message);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(params);
	}

	/**
	 * Writes the value with a percent sign, e.g. 42 becomes "42%", and does not pass it to the
	 * base progress handling.
	 */
	@Override
	public void setProgress(int progress) {
		if (tv_progress != null){
			tv_progress.setText(progress + "%");
		}
	}

	/**
	 * show and dismiss ignore a call that would not change the visible state, so a second show or
	 * dismiss in a row does nothing.
	 */
	@Override
	public void show() {
		if (isShowing()) {
			return;
		}
		super.show();
	}
	@Override
	public void dismiss() {
		if (!isShowing()) {
			return;
		}

		super.dismiss();
	}
}
