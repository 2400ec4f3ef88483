package com.app.youqu.utils.updatefileutils;

import android.net.Uri;

import com.app.youqu.utils.netutils.RetrofitClient;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * The Qiniu upload manager. Uploads go to the upload host beside the app's server (the base-URL
 * setting), over http, with the SDK's log collection off.
 */
public class QiNiuManager {

    public static UploadManager sUploadManager;

    static {
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
        Uri server = Uri.parse(RetrofitClient.getBaseUrl());
        Configuration configuration = new Configuration.Builder()
                .zone(new FixedZone(new String[]{server.getHost() + ":" + server.getPort()}))
                .useHttps(false)
                .build();
        sUploadManager = new UploadManager(configuration);
    }
}
