/*
 * Requests upgrade data as an UpdateBean from AccountApi's appUpgrade. When the current user info
 * is present, the user is identified by phone and account type. The result or failure goes to
 * MCallback if one is given.
 */
package com.zenvira.pellarex.net.model;

import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.common.CurrentUser;
import com.zenvira.pellarex.net.api.AccountApi;
import com.zenvira.pellarex.net.dto.update.UpdateBean;

public class UpdateModel {

    public void appUpgrade(final MCallback mCallback) {
        // With no user info, userId stays an empty string and type stays 0, and the request is
        // still sent.
        String userId = "";
        int type = 0;
        if (CurrentUser.getUserInfo() != null) {
            // The phone is appended to an empty string, so a null phone becomes the text "null"
            // rather than a null parameter.
            userId += CurrentUser.getUserInfo().getPhone();
            type = CurrentUser.getUserInfo().getCurrentAccountType();
        }
        PellaRexApi.getService(AccountApi.class)
                .appUpgrade(userId, type)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean data) {
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));

    }
}
