/*
 * Stand-in for hongyang's okhttputils (com.zhy.http.okhttp.OkHttpUtils; the library is not served
 * here), the small OkHttp helper library app.network.HttpRequester calls: GET, form POST and string
 * POST builders whose calls run on OkHttp and answer a callback on the main thread; cancel by tag.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The shared instance. */
    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /** A GET request. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** A form POST request. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** A POST request with a string body. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs callbacks on the main thread. */
    public Executor getDelivery() {
        return main::post;
    }

    /** Cancels the calls made with this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }
}
