/*
 * Holds the MediaStore query parts MediaLoader passes to its CursorLoader: the Files URI, a
 * selection with two type placeholders plus a nonzero-size condition, the argument pairs that fill
 * those placeholders, and the sort order, newest capture date first.
 */
package com.pellarex.baselibrary.base.media;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * 多媒体常量
 */
public class MediaOption {

    /**
     * The Files table on the external volume spans images and videos, so one query can return
     * both.
     */
    protected static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    /**
     * Both slots carry the image type, so the OR in the selection collapses to images only.
     */
    protected static final String[] SELECTION_IMAGE_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};

    protected static final String[] SELECTION_VIDEO_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

    /**
     * One video and one image slot, so the selection matches either kind of file.
     */
    protected static final String[] SELECTION_VIDEO_IMAGE_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};

    /**
     * 查询条件
     */
    protected static final String SELECTION_SINGLE_MEDIA_TYPE =
            "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)" +
                    " AND " + MediaStore.Files.FileColumns.SIZE + ">0";

    /**
     * 排序
     */
    protected static final String ORDER_BY = MediaStore.Files.FileColumns.DATE_TAKEN + " DESC";
}
