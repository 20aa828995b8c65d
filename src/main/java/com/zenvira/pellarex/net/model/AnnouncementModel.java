/*
 * Fetches announcement data through AnnouncementsApi and forwards each result or failure to an
 * MCallback: the unread list, a paged list and a single announcement, plus marking announcements
 * read. Each method composes its call with the applySchedulers transformer wrapped around an
 * anonymous PellaRexObserve. That observer passes success data and failure code and message
 * straight to the callback, skipping it when null. No fields are kept, so the methods do not
 * depend on one another.
 */
package com.zenvira.pellarex.net.model;

import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.net.api.AnnouncementsApi;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementBean;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementListBean;

import java.util.List;

import okhttp3.RequestBody;

public class AnnouncementModel {
    /**
     * Takes no arguments and delivers a List<AnnouncementBean>; the list reaches the callback as
     * the observer received it, with no filtering here.
     */
    public void getNoReadAnnouncementList(MCallback mCallback) {
        PellaRexApi.getService(AnnouncementsApi.class).notRead()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<AnnouncementBean>>() {
                    @Override
                    public void onSuccess(List<AnnouncementBean> data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * The sort string is fixed to "publicTime,desc", so callers can choose only page and size,
     * which are forwarded unchecked; ordering cannot be changed from this method.
     */
    public void getAnnouncementList(int page, int size, MCallback mCallback) {
        PellaRexApi.getService(AnnouncementsApi.class).announcementList(page, size, "publicTime,desc")
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<AnnouncementListBean>() {
                    @Override
                    public void onSuccess(AnnouncementListBean data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * Which announcements get marked is decided entirely by the caller's body; the String reply is
     * passed on unparsed, and nothing local is updated here.
     */
    public void setMarkRead(   RequestBody body , MCallback mCallback
    ) {
        PellaRexApi.getService(AnnouncementsApi.class).markRead(body)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * Returns one AnnouncementBean for the given id; unlike the list calls, no sort or paging is
     * involved.
     */
    public void getAnnouncementDetail(int id, MCallback mCallback) {
        PellaRexApi.getService(AnnouncementsApi.class).getAnnouncementDetail(id)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<AnnouncementBean>() {
                    @Override
                    public void onSuccess(AnnouncementBean data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));

    }

}
