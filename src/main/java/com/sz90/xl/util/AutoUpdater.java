/*
 * Downloads an APK through the system DownloadManager and starts the package installer when the
 * download finishes. setApkUri must be called before DownloadApk, whose worker thread enqueues the
 * request, saves the download id in private SharedPreferences and registers a one-shot receiver
 * for download completion. That receiver calls installAPK, which reads the saved id back, finds
 * the finished file and, if it exists, starts an install intent and then ends the app process. The
 * static downloadManager is shared between the instance methods and the static getDownloadUri.
 */
package com.sz90.xl.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.sz90.xl.R;

import java.io.File;

public class AutoUpdater {

    private Thread downLoadThread;
    /**
     * Relative to the public Downloads directory, so each download is sent to the same file name.
     */
    private static final String saveFileName = "/seeking-release.apk";
    //  服务端安装包的下载URI
    private String apkUri;
    private Context mContext;
    /**
     * Static and set by the download thread or by installAPK; getDownloadUri reads it, so one of
     * those must run first.
     */
    public static DownloadManager downloadManager;
    /**
     * Name of the preferences file that keeps the download id, so installAPK can find it even
     * after a process restart.
     */
    private final String USER_SHARED_NAME="com.sz90.xl.util.AutoUpdater";

    public AutoUpdater(Context mContext) {
        this.mContext = mContext;
    }

    public void setApkUri(String apkUri) {
        this.apkUri = apkUri;
    }

    // 在子线程中下载APK
    public void DownloadApk() {
        // Each call starts a new thread and a new download, and the stored id is overwritten by
        // the last one.
        downLoadThread = new Thread(DownApkWork);
        downLoadThread.start();
    }

    private final Runnable DownApkWork = new Runnable() {

        @Override
        public void run() {
            // apkUri must already be set; Uri.parse throws on null.
            Uri uri = Uri.parse(apkUri);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setVisibleInDownloadsUi(true); //设置系统下载界面是否可见
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //设置下载过程中通知是否可见，并且在下载完成时也保持可见
            request.setTitle(mContext.getString(R.string.app_name));
            request.setDescription(mContext.getString(R.string.downloadingUpdates));
            request.setMimeType("application/vnd.android.package-archive");
            // The request does not choose the installer here; it only fixes where the file lands.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, saveFileName);
            Log.d("tag",Environment.DIRECTORY_DOWNLOADS+saveFileName);
            //请求下载并获取downloadId(所下载的文件在本应用中的标识id)
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = downloadManager.enqueue(request);
            //  保存下载id,供安装时查找下载文件
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(USER_SHARED_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("downloadId", downloadId);
            // apply writes asynchronously, but the in-memory value is visible to installAPK in
            // this process at once.
            editor.apply();
            // 下载完成后安装
            ContextCompat.registerReceiver(mContext.getApplicationContext(), new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Unregistering first makes the receiver fire only once for each registration.
                    context.unregisterReceiver(this);
                    installAPK();
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);

        }
    };


    public void installAPK() {
        // Also set here for an install in a process where DownloadApk did not run.
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(USER_SHARED_NAME, Context.MODE_PRIVATE);
        // -1 when no id is stored; getDownloadFile then returns null.
        long downloadId = sharedPreferences.getLong("downloadId", -1);
        // The content URI from DownloadManager, not the file path, is what the install intent
        // gets.
        Uri uri = getDownloadUri(downloadId);
        File downloadFile = getDownloadFile(mContext, downloadId);
        try {
            // When getDownloadFile returns null, this call throws and the catch block below
            // handles it.
            if (!downloadFile.exists()) {
                Log.d("tag","downloadFile路径："+downloadFile.getAbsolutePath());
                Log.d("tag","安装包不存在");
                return;
            }
            Log.d("tag","正在安装");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because mContext may not be an activity, and starting an activity from a
            // non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置uri的FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", downloadFile);
            //设置intent的data和Type属性。
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
            //关闭当前app
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the static downloadManager, so it must already have been set.
     */
    public static Uri getDownloadUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    private static File getDownloadFile(Context context, long downloadId) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File target = null;
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // With the status filter, a download that is still running or has failed returns no
            // row, and the method returns null.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);

            Cursor cur = dm.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    // The stored local URI string is parsed and only its path is kept to build the
                    // File.
                    String filepath = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                    if (!TextUtils.isEmpty(filepath)) {
                        // 已下载
                        target = new File(Uri.parse(filepath).getPath());
                    }
                }
                // Closed whether or not a row matched.
                cur.close();
            }
        }
        return target;
    }
}
