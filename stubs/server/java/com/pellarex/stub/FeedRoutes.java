/*
 * Stand-in for the app's backend, written for this project's tests and runs.
 * Banners and articles, parents' shares, and announcements with a read state per account.
 */
package com.pellarex.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FeedRoutes {

    private final Store store;

    FeedRoutes(StubServer server, Store store) {
        this.store = store;
        server.route("GET", "content/banner", r -> {
            List<Map<String, Object>> list = contents(1);
            Paging.sort(list, "seq,desc");
            return list;
        });
        server.route("GET", "content/list", r -> Paging.page(r, contents(r.needQInt("type"))));
        server.route("GET", "sharetype", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.ShareType t : store.shareTypes) {
                list.add(Store.map("id", t.id, "name", t.name));
            }
            return list;
        });
        server.route("GET", "share", r -> shares(r, r.needQInt("shareTypeId"), false));
        server.route("GET", "share/hot", r -> shares(r, null, true));
        server.route("POST", "share", this::addShare);
        server.route("GET", "announcements/list", r -> Paging.page(r, announcements(r.user(), false)));
        server.route("GET", "announcements/notRead", r -> {
            List<Map<String, Object>> list = announcements(r.user(), true);
            Paging.sort(list, "publicTime,desc");
            return list;
        });
        server.route("GET", "announcements/get", this::announcement);
        server.route("POST", "announcements/markRead", this::markRead);
    }

    private List<Map<String, Object>> contents(int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Content c : store.contents) {
            if (c.type == type) {
                list.add(Store.map("id", c.id, "title", c.title, "imgUrl", c.imgUrl, "createTime", c.createTime,
                        "jumpType", c.jumpType, "content", c.content, "viewUrl", c.viewUrl, "seq", c.seq,
                        "type", c.type));
            }
        }
        return list;
    }

    private Object shares(StubRequest r, Integer shareTypeId, boolean hot) {
        if (shareTypeId != null && store.shareType(shareTypeId) == null) {
            throw new StubException(StubException.NOT_FOUND, "分享类型不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Share s : store.shares) {
            if ((shareTypeId == null || s.shareTypeId == shareTypeId) && (!hot || s.hot)) {
                Store.Account author = store.accountById(s.accountId);
                list.add(Store.map("id", s.id, "shareTypeId", s.shareTypeId,
                        "sharetypeName", store.shareType(s.shareTypeId).name, "title", s.title,
                        "content", s.content, "accountName", displayName(author), "createTime", s.createTime,
                        "hot", s.hot));
            }
        }
        return Paging.page(r, list);
    }

    private static String displayName(Store.Account a) {
        if (a == null) {
            return "";
        }
        return a.nickName == null || a.nickName.isEmpty() ? a.name : a.nickName;
    }

    private Object addShare(StubRequest r) {
        Store.Account a = r.user();
        String title = r.needStr("title");
        String content = r.needStr("content");
        int typeId = r.needInt("shareTypeId");
        if (store.shareType(typeId) == null) {
            throw new StubException(StubException.NOT_FOUND, "分享类型不存在");
        }
        Store.Share s = new Store.Share();
        s.id = store.newId();
        s.shareTypeId = typeId;
        s.title = title;
        s.content = content;
        s.accountId = a.id;
        s.createTime = Store.now();
        store.shares.add(s);
        return "";
    }

    private List<Map<String, Object>> announcements(Store.Account a, boolean unreadOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.AnnouncementRecord rec : store.announcementRecords) {
            if (rec.accountId == a.id && !(unreadOnly && rec.isRead)) {
                list.add(view(store.announcement(rec.announceId), rec));
            }
        }
        return list;
    }

    private static Map<String, Object> view(Store.Announcement an, Store.AnnouncementRecord rec) {
        return Store.map("id", rec == null ? 0 : rec.id, "announceId", an.announceId, "title", an.title,
                "contentText", an.contentText, "content", an.content, "orgName", an.orgName,
                "sendTime", an.sendTime, "publicTime", an.publicTime, "isRead", rec != null && rec.isRead);
    }

    /** The announcement, with the caller's record id and read state when it has one. */
    private Object announcement(StubRequest r) {
        Store.Announcement an = store.announcement(r.needQInt("announceId"));
        if (an == null) {
            throw new StubException(StubException.NOT_FOUND, "公告不存在");
        }
        Store.AnnouncementRecord mine = null;
        for (Store.AnnouncementRecord rec : store.announcementRecords) {
            if (r.account != null && rec.accountId == r.account.id && rec.announceId == an.announceId) {
                mine = rec;
            }
        }
        return view(an, mine);
    }

    private Object markRead(StubRequest r) {
        Store.Account a = r.user();
        int id = r.needInt("id");
        for (Store.AnnouncementRecord rec : store.announcementRecords) {
            if (rec.id == id && rec.accountId == a.id) {
                rec.isRead = true;
                return "";
            }
        }
        throw new StubException(StubException.NOT_FOUND, "公告不存在");
    }
}
