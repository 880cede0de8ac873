/*
 * Builds and runs HTTP requests over one OkHttpClient owned by a lazily created singleton. Each
 * public request method sends its address through backendUrl and then newRequest, which trims it
 * and adds the stored token header. The request then goes either to execute, which blocks the
 * calling thread and returns the body text (null on I/O failure), or to enqueue, which runs it on
 * OkHttp's threads and posts the outcome to the main looper. checkNetwork and newRequest both read
 * the stored context, which stays null until getInstance receives a non-null one.
 */
package com.zendedex.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zendedex.library.app.DLog;
import com.zendedex.library.exception.NoNetworkException;
import com.zendedex.library.utils.HttpUtils;
import com.zendedex.library.utils.PreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求(OkHttp).
 * 同步方法(getString、postString、uploadFile*)须在工作线程调用，返回服务器的应答文本，请求失败时返回null;
 * 异步方法(post、postFileData*)的结果在主线程交给OnOkHttpCallBack.
 * 登录后保存的token("user_token")放在每个请求的"token"请求头中.
 * 系统属性zendedex.backend(如 http://127.0.0.1:8123)设置后，每个请求地址的协议、主机和端口换成它的，路径和参数不变.
 */
public class OkHttpUtil {

    /**
     * 指定后端服务器的系统属性
     */
    public static final String BACKEND_PROPERTY = "zendedex.backend";

    /**
     * Every upload is labelled as JPEG, whatever the file actually holds.
     */
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/jpeg");

    /**
     * Created on the first getInstance call and never replaced, so all callers share one client
     * and its connection pool.
     */
    private static OkHttpUtil instance;

    /**
     * An application context, so the singleton never keeps an Activity alive.
     */
    private Context context;
    private final OkHttpClient client;

    /**
     * 异步请求的结果回调，在主线程执行
     */
    public interface OnOkHttpCallBack {
        /**
         * @param result 服务器的应答文本
         */
        void onSuccess(String result);

        /**
         * @param error 失败原因
         */
        void onFailure(String error);
    }

    private OkHttpUtil() {
        // Connecting may take up to 15 seconds; each read or write may wait up to 30 seconds
        // before the call fails with an IOException.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttpUtil();
        }
        // 碎片未attach时传入的context为null(如比分页创建时的第一次刷新)，沿用已有的context
        if (context != null) {
            // getApplicationContext avoids storing the short-lived Activity or Fragment host that
            // was passed in.
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * target与页面地址url是否同一主机; 页面经backendUrl加载，url同样换了再比.
     */
    public static boolean sameHost(String target, String url) {
        if (target == null || url == null) {
            return false;
        }
        // Only the target is taken as given; the page address is rewritten first, so once a
        // backend is set, a page loaded through it matches targets on the backend host.
        String host = android.net.Uri.parse(target).getHost();
        return host != null && host.equalsIgnoreCase(android.net.Uri.parse(backendUrl(url)).getHost());
    }

    /**
     * 设置了zendedex.backend时，把地址的协议、主机和端口换成它的，路径和参数不变; 未设置时原样返回.
     */
    public static String backendUrl(String url) {
        // Read on every call, so setting or clearing the property affects the next request without
        // restarting.
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.length() == 0 || url == null) {
            return url;
        }
        // websocket地址(ws://、wss://)按http(s)地址换，换完仍是websocket地址
        String trimmed = url.trim();
        // The prefix test ignores case and covers both ws: and wss:, which HttpUrl cannot parse
        // directly.
        boolean webSocket = trimmed.regionMatches(true, 0, "ws:", 0, 3) || trimmed.regionMatches(true, 0, "wss:", 0, 4);
        HttpUrl base = HttpUrl.parse(backend.trim());
        // The first two characters "ws" are replaced with "http", so "ws:" becomes "http:" and
        // "wss:" becomes "https:", keeping the rest of the address.
        HttpUrl target = HttpUrl.parse(webSocket ? "http" + trimmed.substring(2) : trimmed);
        // If either address fails to parse, the original string comes back unchanged instead of
        // throwing.
        if (base == null || target == null) {
            return url;
        }
        // base.port() is the effective port, so a backend with no explicit port passes on 80 or
        // 443 rather than keeping the target's port.
        String result = target.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build()
                .toString();
        return webSocket ? "ws" + result.substring(4) : result;
    }

    /**
     * GET请求，参数加在地址后面
     * @throws NoNetworkException 没有网络时
     */
    public String getString(String url, Map<String, String> params) throws NoNetworkException {
        // Only the synchronous methods check connectivity up front; they throw instead of trying
        // the request.
        checkNetwork();
        // Parameters are appended through HttpUrl.Builder, which percent-encodes them and keeps
        // any query already in the address.
        HttpUrl.Builder builder = HttpUrl.parse(backendUrl(url).trim()).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), valueOf(entry.getValue()));
            }
        }
        // Null values were already turned into empty strings, so a key with a null value is sent
        // as "key=".
        Request request = newRequest(builder.build().toString()).get().build();
        return execute(request);
    }

    /**
     * POST表单请求
     * @throws NoNetworkException 没有网络时
     */
    public String postString(String url, Map<String, String> params) throws NoNetworkException {
        checkNetwork();
        // The whole map is sent as an application/x-www-form-urlencoded body; a null map sends an
        // empty form.
        Request request = newRequest(backendUrl(url)).post(formBody(params)).build();
        return execute(request);
    }

    /**
     * 异步POST表单请求
     */
    public void post(String url, Map<String, String> params, OnOkHttpCallBack callBack) {
        // No connectivity check is made here; an offline device reaches the callback through
        // onFailure.
        Request request = newRequest(backendUrl(url)).post(formBody(params)).build();
        enqueue(request, callBack);
    }

    /**
     * 异步读取服务器上的数据文件(GET)
     */
    public void postFileData(String url, OnOkHttpCallBack callBack) {
        Request request = newRequest(backendUrl(url)).get().build();
        enqueue(request, callBack);
    }

    /**
     * 异步读取服务器上实时变化的数据(GET)，要求中间缓存不使用旧的数据
     */
    public void postFileData2(String url, OnOkHttpCallBack callBack) {
        // Cache-Control: no-cache asks any cache between client and server to revalidate, so a
        // stale copy of frequently changing data is not returned.
        Request request = newRequest(backendUrl(url)).header("Cache-Control", "no-cache").get().build();
        enqueue(request, callBack);
    }

    /**
     * 上传图片文件(表单字段file)
     */
    public String uploadFile(String url, File file) {
        return upload(url, file, null);
    }

    /**
     * 上传图片文件(表单字段file)，type为图片用途
     */
    public String uploadFile(String url, File file, int type) {
        return upload(url, file, String.valueOf(type));
    }

    /**
     * 上传推荐文章的图片
     */
    public String uploadFileArticle(String url, File file, int type) {
        // Builds the same request as uploadFile with a type.
        return upload(url, file, String.valueOf(type));
    }

    /**
     * 上传意见反馈的图片
     */
    public String uploadFileFeedback(String url, File file) {
        return upload(url, file, null);
    }

    /**
     * 上传圈子帖子的图片
     */
    public String uploadFileCircle(String url, File file) {
        return upload(url, file, null);
    }

    /**
     * Multipart form with an optional "type" part before the "file" part. It is sent synchronously
     * and returns the body, or null on I/O failure, with no connectivity check.
     */
    private String upload(String url, File file, String type) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (type != null) {
            body.addFormDataPart("type", type);
        }
        // The part is named "file" and carries the file's own name as its filename.
        body.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, file));
        Request request = newRequest(backendUrl(url)).post(body.build()).build();
        return execute(request);
    }

    private void checkNetwork() throws NoNetworkException {
        if (!HttpUtils.isNetworkOnline(context)) {
            throw new NoNetworkException();
        }
    }

    private Request.Builder newRequest(String url) {
        // Trimming here covers addresses passed straight from backendUrl, which keeps whatever
        // surrounding whitespace it was given.
        Request.Builder builder = new Request.Builder().url(url.trim());
        // The token is read from preferences for every request, so a login or logout takes effect
        // on the next request without rebuilding the client.
        String token = PreferenceUtils.getString(context, "user_token");
        // An absent or empty token leaves the header out entirely rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }

    private static RequestBody formBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    /**
     * Form builders and query parameters need non-null values, so null becomes "".
     */
    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    private String execute(Request request) {
        Response response = null;
        try {
            response = client.newCall(request).execute();
            // The body is returned for any status, including 4xx and 5xx, so callers get the
            // server's error text rather than null.
            String body = response.body().string();
            DLog.d("OkHttpUtil", request.method() + " " + request.url() + " -> " + response.code());
            return body;
        } catch (IOException e) {
            DLog.e("OkHttpUtil", request.method() + " " + request.url() + " failed", e);
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private void enqueue(final Request request, final OnOkHttpCallBack callBack) {
        // Callbacks from OkHttp arrive on its dispatcher threads, so results are handed to this
        // main-looper handler before reaching UI code.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                DLog.e("OkHttpUtil", request.method() + " " + request.url() + " failed", e);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than passing null.
                        callBack.onFailure(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final boolean successful = response.isSuccessful();
                final int code = response.code();
                String text = null;
                try {
                    // The body is read and the response closed on the OkHttp thread, because
                    // network reads are not allowed on the main thread.
                    text = response.body().string();
                } catch (IOException e) {
                    DLog.printStackTrace(e);
                } finally {
                    response.close();
                }
                final String body = text;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onSuccess needs both a 2xx status and a readable body; otherwise
                        // onFailure gets the status, for example "HTTP 404", even when the body
                        // was read.
                        if (successful && body != null) {
                            callBack.onSuccess(body);
                        } else {
                            callBack.onFailure("HTTP " + code);
                        }
                    }
                });
            }
        });
    }
}
