/*
 * Runs the update-check request and the package download off the main thread and passes results
 * back through one main-looper Handler. asyncGet calls OkHttpUtil's blocking getString on a new
 * thread and posts either the body or the error text, while asyncPost hands the request to
 * OkHttpUtil's own callback. download streams the response body into a file with a lazily built
 * OkHttpClient. It posts progress for each chunk and then reports onResponse or onError.
 */
package com.zendedex.update;

import android.os.Handler;
import android.os.Looper;

import com.zendedex.MApplication;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.app.DLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新用到的网络请求：检查更新(GET/POST)走OkHttpUtil，安装包下载写到本地文件。
 * 回调都在主线程执行.
 */
public class UpdateAppHttpUtil {

    /**
     * Runnables posted here run on the main thread, so callbacks can touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built on the first download and kept for later ones, with its own 15 s connect and 60 s read
     * timeouts.
     */
    private OkHttpClient downloadClient;

    /**
     * 检查更新的结果
     */
    public interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /**
     * 下载的进度和结果
     */
    public interface FileCallback {
        /**
         * @param progress 已下载的比例 0~1
         * @param total    文件大小(字节)，未知时为-1
         */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }

    public void asyncGet(final String url, final Map<String, String> params, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                String error = null;
                try {
                    result = OkHttpUtil.getInstance(MApplication.getInstance()).getString(url, params);
                } catch (Exception e) {
                    // String.valueOf gives the text "null" when the exception has no message.
                    error = String.valueOf(e.getMessage());
                }
                final String body = result;
                final String fail = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null body is reported as an error; if getString returned null without
                        // throwing, onError receives null.
                        if (body != null) {
                            callback.onResponse(body);
                        } else {
                            callback.onError(fail);
                        }
                    }
                });
            }
        }).start();
    }

    public void asyncPost(String url, Map<String, String> params, final Callback callback) {
        OkHttpUtil.getInstance(MApplication.getInstance()).post(url, params, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                callback.onResponse(result);
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * 下载文件到path目录下的fileName
     */
    public void download(String url, String path, String fileName, final FileCallback callback) {
        if (downloadClient == null) {
            downloadClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        final File file = new File(path, fileName);
        Request request = new Request.Builder().url(OkHttpUtil.backendUrl(url)).get().build();
        downloadClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DLog.e("UpdateAppHttpUtil", "download failed", e);
                postError(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported as text such as "HTTP 404", and the response is
                    // closed before returning because the body is never read.
                    postError(callback, "HTTP " + response.code());
                    response.close();
                    return;
                }
                ResponseBody body = response.body();
                // The length is -1 when the server sends none; in that case no progress is posted
                // and only the final result arrives.
                final long total = body.contentLength();
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Creates the target directory if it does not exist yet.
                    file.getParentFile().mkdirs();
                    in = body.byteStream();
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // Fraction of the file written so far, e.g. 8192 of 81920 bytes gives
                            // 0.1. It is held in a final local because each chunk posts its own
                            // Runnable.
                            final float progress = done * 1f / total;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total);
                                }
                            });
                        }
                    }
                    out.flush();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (IOException e) {
                    DLog.e("UpdateAppHttpUtil", "download failed", e);
                    postError(callback, String.valueOf(e.getMessage()));
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        DLog.printStackTrace(e);
                    }
                    // Closing the response also releases the body stream that was read.
                    response.close();
                }
            }
        });
    }

    /**
     * Moves onError onto the main thread, for both network failures and write failures.
     */
    private void postError(final FileCallback callback, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
