/* Stand-in for okhttputils' callback base (com.zhy.http.okhttp.callback.Callback, see OkHttpUtils). */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** Download progress from 0 to 1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Turns the response into what onResponse() gets; runs off the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** The request failed. */
    public abstract void onError(Call call, Exception e, int id);

    /** The parsed answer. */
    public abstract void onResponse(T response, int id);
}
