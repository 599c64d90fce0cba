/* Stand-in for okhttputils' request builder base (com.zhy.http.okhttp.builder.OkHttpRequestBuilder): url, tag, headers, parameters. */
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import com.zhy.http.okhttp.request.RequestCall;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Collects the method, url, tag, headers and parameters; build() then makes an OkHttp request,
 * putting the parameters in the query for GET and otherwise posting them as a form body unless a
 * subclass overrides body().
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    final String method;
    String url;
    Object tag;
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, String> params = new LinkedHashMap<>();

    OkHttpRequestBuilder(String method) {
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) { this.url = url; return self(); }

    public T tag(Object tag) { this.tag = tag; return self(); }

    public T headers(Map<String, String> headers) { this.headers.putAll(headers); return self(); }

    /** GET query or form parameters. */
    public T params(Map<String, String> params) { this.params.putAll(params); return self(); }

    RequestBody body() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
        return form.build();
    }

    /** Builds the call; RequestCall.execute(callback) runs it. */
    public RequestCall build() {
        Request.Builder request = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) request.header(h.getKey(), h.getValue());
        if ("GET".equals(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
            request.url(u.build());
        } else {
            request.url(url).post(body());
        }
        return new RequestCall(request.build());
    }
}
