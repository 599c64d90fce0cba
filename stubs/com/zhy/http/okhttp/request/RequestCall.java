/* Stand-in for okhttputils' built request (com.zhy.http.okhttp.request.RequestCall): execute(callback) runs it. */
package com.zhy.http.okhttp.request;

import java.io.IOException;
import java.util.concurrent.Executor;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Each callback gets id 0 in this stub, whereas okhttputils passes the id set through the
     * builder's id(int), which these builders lack.
     */
    public <T> void execute(Callback<T> callback) {
        Executor main = OkHttpUtils.getInstance().getDelivery();
        main.execute(() -> callback.onBefore(request, 0));
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.execute(() -> callback.onError(c, e, 0));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    T result = callback.parseNetworkResponse(r, 0);
                    main.execute(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    main.execute(() -> callback.onError(c, e, 0));
                }
            }
        });
    }
}
