/*
 * Runs each apk download through DownloadUtil and turns its three callbacks into EventBus
 * messages, so a subscriber can show progress and start the installer without binding to the
 * service. A finished file is exposed as a content Uri through FileProvider under the authority
 * package name plus ".fileprovider", which has to match a provider the app declares. The service
 * stops itself after success or failure.
 */
package com.zenvira.pellarex.common.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.DownloadUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Downloads the apk named by the "apk_url" extra into the app's external Download folder and
 * reports DLProgress (percent), DLSuccess (the install Intent) or DLFail over EventBus.
 */
public class DownAPKService extends Service {

    /**
     * Starts at -1 so that the first percentage, 0 included, differs from it and is posted.
     */
    private int lastProgress = -1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reads the url from the start Intent and hands the download to DownloadUtil; the listener
        // below receives the results.
        DownloadUtil.get(getApplicationContext()).download(intent.getStringExtra("apk_url"), "", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                // A content Uri is built because the installer runs in another app and reads the
                // file through the provider.
                Uri uri = FileProvider.getUriForFile(DownAPKService.this,
                        getPackageName() + ".fileprovider", new File(filePath));
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                // Lets the app that handles the Intent read the content Uri; without this flag the
                // installer can't open the apk.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                EventBus.getDefault().post(new EventMessage(EventMessage.DLSuccess, install));
                stopSelf();
            }

            @Override
            public void onDownloading(int progress) {
                // Posts only when the percentage changes, not for every buffer read.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    EventBus.getDefault().post(new EventMessage(EventMessage.DLProgress, progress));
                }
            }

            @Override
            public void onDownloadFailed() {
                EventBus.getDefault().post(new EventMessage(EventMessage.DLFail, null));
                stopSelf();
            }
        });
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service, so
        // an interrupted download is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
