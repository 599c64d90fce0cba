/*
 * Stand-in for the small OkHttp helper library that app.network.HttpRequester calls under obfuscated
 * names (the library is not served here): GET, form POST and string POST builders whose calls run on
 * OkHttp and answer a k3 callback on the main thread; cancel by tag.
 */
package i3;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import k3.a_2.Callback;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The shared instance. */
    public static a_2 e() {
        return INSTANCE;
    }

    /** A GET request. */
    public static Builder c() {
        return new Builder("GET");
    }

    /** A form POST request. */
    public static Builder h() {
        return new Builder("POST");
    }

    /** A POST request with a string body. */
    public static StringPostBuilder i() {
        return new StringPostBuilder();
    }

    /** Cancels the calls made with this tag. */
    public void a(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }

    public static class Builder {
        final String method;
        String url;
        Object tag;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();

        Builder(String method) {
            this.method = method;
        }

        public Builder c(String url) { this.url = url; return this; }

        public Builder b(Object tag) { this.tag = tag; return this; }

        public Builder a(Map<String, String> headers) { this.headers.putAll(headers); return this; }

        /** GET parameters. */
        public Builder f(Map<String, String> params) { this.params.putAll(params); return this; }

        /** Form parameters. */
        public Builder e(Map<String, String> params) { this.params.putAll(params); return this; }

        /** Builds the GET call. */
        public Call2 e() { return build(); }

        /** Builds the POST call. */
        public Call2 d() { return build(); }

        RequestBody body() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
            return form.build();
        }

        Call2 build() {
            Request.Builder request = new Request.Builder().tag(tag);
            for (Map.Entry<String, String> h : headers.entrySet()) request.header(h.getKey(), h.getValue());
            if ("GET".equals(method)) {
                HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
                request.url(u.build());
            } else {
                request.url(url).post(body());
            }
            return new Call2(request.build());
        }
    }

    public static class StringPostBuilder extends Builder {
        String content = "";
        MediaType mediaType;

        StringPostBuilder() {
            super("POST");
        }

        @Override public StringPostBuilder c(String url) { super.c(url); return this; }

        @Override public StringPostBuilder a(Map<String, String> headers) { super.a(headers); return this; }

        /** The body text. */
        public StringPostBuilder e(String content) { this.content = content; return this; }

        public StringPostBuilder f(MediaType mediaType) { this.mediaType = mediaType; return this; }

        @Override
        RequestBody body() {
            return RequestBody.create(mediaType, content);
        }
    }

    /** A built request; b(callback) runs it. */
    public static class Call2 {
        private final Request request;

        Call2(Request request) {
            this.request = request;
        }

        public void b(Callback callback) {
            INSTANCE.main.post(() -> callback.c(request, 0));
            Call call = INSTANCE.client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    INSTANCE.main.post(() -> callback.d(c, e, 0));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        Object result = callback.parse(r);
                        INSTANCE.main.post(() -> callback.e(result, 0));
                    } catch (Exception e) {
                        INSTANCE.main.post(() -> callback.d(c, e, 0));
                    }
                }
            });
        }
    }
}
