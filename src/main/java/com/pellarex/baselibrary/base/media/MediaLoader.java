/*
 * Queries the external MediaStore Files table for images, videos or both through a CursorLoader,
 * turns the rows into a list of maps, and hands that list to a MediaResponse on the main thread.
 * load stores the callback and starts loader 0 in the activity's LoaderManager; onLoadFinished
 * hands the cursor to a single background worker; readCursor keeps JPEG, PNG and MP4 rows and then
 * posts back to the main looper, which destroys the loader and delivers the list. The activity is
 * held only through a WeakReference.
 */
package com.pellarex.baselibrary.base.media;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description : 从多媒体中获取多媒体
 */
public class MediaLoader extends MediaOption implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Keys present in every result map; the static accessors at the end return these same strings.
     */
    public static final String PATH = "path";
    public static final String MIME = "mime";
    public static final String NAME = "name";
    public static final String DURATION = "duration";

    private WeakReference<FragmentActivity> mContext;

    /**
     * Bound to the main looper, so work posted from the worker thread runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The two values that fill the two placeholders in SELECTION_SINGLE_MEDIA_TYPE.
     */
    private String[] selectionArgs;

    /**
     * @param type 0 image 1 video 其他 image/video
     */
    public MediaLoader(FragmentActivity context, int type) {

        this.mContext = new WeakReference <>(context);

        // Example: type 0 puts the image type in both slots, so the OR matches images only; any
        // value other than 0 or 1, such as 2, uses one video slot and one image slot.
        if (type == 0) {
            selectionArgs = SELECTION_IMAGE_ARGS;
        } else if (type == 1) {
            selectionArgs = SELECTION_VIDEO_ARGS;
        } else {
            selectionArgs = SELECTION_VIDEO_IMAGE_ARGS;
        }
    }

    /**
     * Set on each load, so a later load replaces the callback used by any result still pending.
     */
    private MediaResponse mMediaResponse;

    /**
     * 查询所有符合条件的资源
     */
    public void load(MediaResponse mediaResponse) {

        // With the activity gone, load returns without any callback.
        if (mContext.get() == null) {
            return;
        }
        mMediaResponse = mediaResponse;
        // initLoader reuses an existing loader with id 0 and, if it already holds data, redelivers
        // it to onLoadFinished instead of querying again.
        LoaderManager.getInstance(mContext.get()).initLoader(0, null, this);
    }

    @Override
    public Loader <Cursor> onCreateLoader(int id, Bundle args) {
        // Uses the application context; a null projection returns every column, including the
        // MIME, path, name and duration columns readCursor reads.
        return new CursorLoader(
                mContext.get().getApplicationContext(), QUERY_URI, null, SELECTION_SINGLE_MEDIA_TYPE,
                selectionArgs, ORDER_BY
        );
    }

    @Override
    public void onLoadFinished(Loader <Cursor> loader, Cursor cursor) {
        // A null cursor returns without calling the response, so callers get no callback in that
        // case; an empty one answers with an empty list.
        if (cursor == null) {
            return;
        }

        if (cursor.getCount() < 1) {
            if (mMediaResponse != null) {
                mMediaResponse.response(new ArrayList <>());
            }
            return;
        }

        //执行
        mFixedThread.execute(() -> readCursor(cursor));
    }

    /**
     * Built on the worker thread and read by the callback posted to the main thread, which passes
     * this same list to the response.
     */
    private List <HashMap <String, Object>> list;

    /**
     * Runs on the worker; onLoadFinished has already checked the cursor has at least one row, so
     * moveToFirst lands on data.
     */
    private void readCursor(Cursor cursor) {
        try {
            list = new ArrayList <>();
            cursor.moveToFirst();
            String mimeType;
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                // which the catch below absorbs.
                mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE));
                // Rows of any other MIME type, such as image/gif, are skipped and produce no map.
                if (MediaMIME.isJPG(mimeType) || MediaMIME.isPNG(mimeType)) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                    HashMap <String, Object> image = new HashMap <>();
                    image.put(MIME, mimeType);
                    image.put(PATH, path);
                    image.put(NAME, name);
                    // Images carry a null duration so every map holds the same four keys.
                    image.put(DURATION, null);
                    list.add(image);
                } else if (MediaMIME.isMP4(mimeType)) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                    // MediaStore reports video duration in milliseconds and it is stored as a
                    // Long.
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                    HashMap <String, Object> video = new HashMap <>();
                    video.put(MIME, mimeType);
                    video.put(PATH, path);
                    video.put(NAME, name);
                    video.put(DURATION, duration);
                    list.add(video);
                }
            } while (cursor.moveToNext());
            //关闭 cursor
            cursor.close();
        } catch (Exception exception) {
            // After a failure the list keeps the rows read before it, and the finally block still
            // delivers them.
            exception.printStackTrace();
        } finally {

            // Posted whether or not reading succeeded, so a non-empty cursor always gets a
            // callback once the post runs.
            mHandler.post(() -> {
                // 释放 loader
                FragmentActivity activity = mContext.get();
                if (activity != null) {
                    // Destroying loader 0 makes the next load run a fresh query instead of reusing
                    // this one's data.
                    LoaderManager.getInstance(activity).destroyLoader(0);
                }
                if (mMediaResponse != null) {
                    mMediaResponse.response(list);
                }

            });

        }

    }

    /**
     * Nothing is held from the cursor, so a reset needs no cleanup.
     */
    @Override
    public void onLoaderReset(Loader <Cursor> loader) {

    }

    /**
     * 结果通过类接口回调返回  已通过handler切换到主线程
     */
    public interface MediaResponse {
        /**
         * @param list 包含所有的媒体数据 item type
         */
        void response(List <HashMap <String, Object>> list);
    }

    /**
     * One worker thread, shared by every load of this instance; it ends after a second idle.
     */
    private ExecutorService mFixedThread = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * Static accessors for the map keys, for callers reading entries of the result list.
     */
    public static String path() {
        return PATH;
    }

    public static String mime() {
        return MIME;
    }

    public static String name() {
        return NAME;
    }

    public static String duration() {
        return DURATION;
    }


}
