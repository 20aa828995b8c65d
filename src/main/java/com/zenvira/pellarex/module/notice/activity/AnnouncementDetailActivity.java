/*
 * Shows one announcement's detail. The caller passes ids, a read flag and a list position as
 * Intent extras. initData reads them, sets up the WebView, and fetches the detail through
 * AnnouncementModel. On success the HTML content is wrapped in a phone-sized page and loaded, and
 * the title, send time and organisation are filled in. If the item was unread, a mark-read request
 * is sent, and its success posts EventBus messages carrying the id and the list position so a list
 * screen can update its row.
 */
package com.zenvira.pellarex.module.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.baselibrary.utils.WebViewSettingUtil;
import com.pellarex.pellarex.databinding.ActivityAnnouncementDetailBinding;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementBean;
import com.zenvira.pellarex.net.model.AnnouncementModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AnnouncementDetailActivity extends BaseViewBindingActivity<ActivityAnnouncementDetailBinding> {

    private AnnouncementModel announcementModel;
    /**
     * announcementId selects the detail to fetch, while id is the value sent in the mark-read
     * request; both are -1 when the extra is absent.
     */
    private int announcementId;
    private int id;
    /**
     * List row that opened this screen, or -1 when there is none; it is only echoed back in the
     * MARK_READ_POSITION event.
     */
    private int position;
    private boolean isRead;

    /**
     * Note the parameter order: this overload takes isRead before id and forwards them swapped to
     * match the five-argument form, with position fixed at -1.
     */
    public static void jump(Context context, int announcementId,boolean isRead,int id) {
        jump(context,announcementId,id,isRead, -1);
    }

    public static void jump(Context context, int announcementId,int id, boolean isRead,int position) {
        Intent intent = new Intent(context, AnnouncementDetailActivity.class);
        intent.putExtra("announcementId", announcementId);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("isRead", isRead);
        context.startActivity(intent);
    }
    @Override
    public void initData() {
        announcementModel=new AnnouncementModel();
        setTitleText(getResources().getString(R.string.notice_detail));
        announcementId=getIntent().getIntExtra("announcementId", -1);
        id=getIntent().getIntExtra("id", -1);
        position=getIntent().getIntExtra("position", -1);
        // Defaults to true, so a launch without this extra never triggers markRead.
        isRead=getIntent().getBooleanExtra("isRead",true);
        MLog.e(TAG,"announcementId----->"+announcementId);
        WebViewSettingUtil.generalSetting(binding.webView);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that StringUtil.matchScheme accepts are handed to an ACTION_VIEW intent and
                // kept out of the WebView. Other URLs load inside it. If an exception is thrown,
                // for example when starting the intent fails, true is returned, so that navigation
                // is dropped.
                try {
                    if (StringUtil.matchScheme(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);// 跳转
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        });
        // -1 is the default from getIntExtra, so no request is made when the extra is missing, and
        // the views keep their layout defaults.
        if (announcementId!=-1){
            getDetail(announcementId);
        }

    }

    @Override
    public void initListener() {

    }

    public void getDetail(int announcementId) {
        announcementModel.getAnnouncementDetail(announcementId, new MCallback<AnnouncementBean>() {
            @Override
            public void onSuccess(AnnouncementBean data) {
                if (data != null) {
                    // The read mark is sent only after the detail has loaded, and only for an
                    // unread item with a real id.
                    if (!isRead&&id!=-1){
                        markRead();
                    }
                    if (!StringUtil.isEmpty(data.getContent())){
                        StringBuilder htmlCode = new StringBuilder();
                        // The viewport pins the page to the device width. The img and body rules
                        // cap widths at 100% with auto height, so wide images shrink to the screen
                        // instead of forcing horizontal scrolling.
                        htmlCode.append("<html><head><meta name=\"viewport\"" +
                                " content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes\" /> <style>img{max-width:100% !important;" +
                                "height:auto !important;}</style> <style>body{max-width:100% !important;}</style> " +
                                "</head><body>");
                        htmlCode.append(data.getContent());
                        htmlCode.append("</body></html>");
                        // Concatenating with "" turns the StringBuilder into the String the
                        // WebView needs. The content is loaded directly with no base URL.
                        binding.webView.loadDataWithBaseURL(null, "" + htmlCode, "text/html", "utf-8", null);
                    }
                    if (StringUtil.isEmpty(data.getTitle())){
                        binding.tvAnnouncementTitle.setText("");
                    }else {
                        binding.tvAnnouncementTitle.setText("" + data.getTitle());
                    }
                    if (StringUtil.isEmpty(data.getSendTime())){
                        binding.tvTime.setText("");
                    }else {
                        binding.tvTime.setText(data.getSendTime());
                    }
                    if (StringUtil.isEmpty(data.getOrgName())){
                        binding.tvOrgName.setText("");
                    }else {
                        // The organisation name is shown with a leading dash, as a signature line.
                        binding.tvOrgName.setText("——" + data.getOrgName());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the message is only shown as a toast, and the page stays as
                // initialised.
                ToastUtil.show(msg);
            }
        });
    }

    public void markRead(){
        // Body is a single JSON field, for example {"id":42} when id is 42.
        JsonObject object = new JsonObject();
        object.addProperty("id",id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        announcementModel.setMarkRead(requestBody, new MCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Two events are posted: MARK_READ carries the announcement id, and
                // MARK_READ_POSITION carries the row position (possibly -1).
                EventBus.getDefault().post(new EventMessage("MARK_READ",id));
                EventBus.getDefault().post(new EventMessage("MARK_READ_POSITION",position));
            }

            // A failed mark-read is ignored, so the list row stays unread and no event is posted.
            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }
}
