/*
 * Downloads a URL into a subfolder of the app's external Downloads directory on OkHttp's
 * background thread, reporting progress, success or failure through DownloadListener. A single
 * lazily created instance holds the Context and the OkHttpClient. Bytes stream into a
 * temp_-prefixed file, which is renamed to the URL's last path segment only after the copy
 * completes, so the final name never holds a partial file.
 */
package com.pellarex.baselibrary.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private static DownloadUtil instance;


    /**
     * Double-checked lazy init; the first caller's Context is kept for the instance's lifetime and
     * later Contexts are ignored.
     */
    public static DownloadUtil get(Context context) {
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    instance = new DownloadUtil(context);
                }
            }
        }
        return instance;
    }

    private DownloadUtil(Context context) {
        this.mContext = context;
        okHttpClient = new OkHttpClient();//okhttp3加载
    }

    public interface DownloadListener {
        void onDownloadSuccess(String filePath);

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * Listener callbacks run on OkHttp's worker thread, not on the caller's thread.
     */
    public void download(final String url, final String dir, final DownloadListener downloadListener) {
        Request request = new Request.Builder().url(url).build();
        //显示调用
        okHttpClient = okHttpClient.newBuilder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES).build();
        // Enqueued on the client just rebuilt with 10-minute connect and read timeouts, which also
        // replaces the shared field for later calls.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadListener.onDownloadFailed();
            }

            // These stream fields live in the callback object, so each download call gets its own.
            InputStream is = null;
            byte[] buf = new byte[2048];
            FileOutputStream fos = null;

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    downloadListener.onDownloadFailed();
                    return;
                }
                long total = 0;
                String dirPath = isExistDir(dir);
                // An empty path ends the call without notifying the listener.
                if (TextUtils.isEmpty(dirPath)) {
                    return;
                }
                String fileName = getNameFromUrl(url);
                // For a url ending in /app.apk this is <dir>/temp_app.apk, which is renamed to
                // <dir>/app.apk on completion.
                String tempName = dirPath + File.separator + "temp_" + fileName;

                String apkName = dirPath + File.separator + fileName;
                try {
                    MFileUtils.deleteFile(tempName);//删除临时文件
                    is = response.body().byteStream();
                    long fileSize = response.body().contentLength();
                    File apkFile = new File(tempName);
                    fos = new FileOutputStream(apkFile);
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        total += len;
                        // Percent of bytes read so far. For example, 1024 of 4096 gives 25. An
                        // unknown length (-1) gives no progress.
                        if (fileSize > 0) {
                            int progress = (int) ((total * 1.0f / fileSize) * 100);
                            downloadListener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    //下载完成
                    MFileUtils.fileRename(tempName,apkName);//重命名文件
                    downloadListener.onDownloadSuccess(apkName);
                } catch (Exception e) {
                    // Any exception while reading, writing or renaming reports failure; the temp
                    // file is not deleted here.
                    downloadListener.onDownloadFailed();
                    Log.e("TAG", e.getMessage() + "");
                } finally {

                    // The streams close separately so that a failure closing one still closes the
                    // other.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }
        });
    }

    private Context mContext;
    private OkHttpClient okHttpClient;


    /**
     * Resolves saveDir under the first entry of the app-specific external Downloads directories
     * and returns its absolute path.
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载文件的保存位置
        File downloadFile = new File(ContextCompat.getExternalFilesDirs(mContext, Environment.DIRECTORY_DOWNLOADS)[0].getAbsolutePath()+File.separator);
        Log.e("TAG", downloadFile.getAbsolutePath());
        File saveFile = new File(downloadFile, saveDir);
        // mkdirs returns false when the folder already exists, and createNewFile then finds the
        // path taken and does nothing.
        if (!saveFile.mkdirs()) {
            saveFile.createNewFile();
        }
        return saveFile.getAbsolutePath();
    }


    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    public static String getNameFromUrl(String url) {
        // Keeps the text after the last slash; with no slash, lastIndexOf gives -1 and the whole
        // URL is returned, and any query string stays in the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }


}
