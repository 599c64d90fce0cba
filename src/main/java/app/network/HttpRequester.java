package app.network;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import util.ToastUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class HttpRequester implements d3.e_2 {
    public boolean jsonBody;

    public HttpRequester() {
        this(false);
    }

    public HttpRequester(boolean json) {
        jsonBody = json;
    }

    @Override
    public void a(String tag, String destFileDir, String destFileName, b_2 callback) {
        i3.a_2.c()
                .c(tag)
                .b(tag)
                .e()
                .b(new k3.b_2(destFileDir, destFileName) {

                    @Override
                    public void a(final float progress, final long total, int id) {
                        callback.a(progress, total);
                    }

                    @Override
                    public void c(Request request, int id) {
                        super.c(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void d(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void e(Object response, int id) {
                        onFileReady((File) response, id);
                    }

                    public void onFileReady(File file, int id) {
                        callback.b(file);
                    }
                });
    }

    @Override
    public void b(String url, Map param, a_2 callback) {
        TreeMap<String, String> headers = new TreeMap<>();
        headers.put("tb-os-type", "Android");
        (jsonBody
                ? i3.a_2.i()
                        .c(url)
                        .e(new Gson().toJson(param))
                        .a(headers)
                        .f(MediaType.parse("application/json; charset=utf-8"))
                        .d()
                : i3.a_2.h()
                        .c(url)
                        .a(headers)
                        .e(encodeParams(param))
                        .d()).b(new k3.c_2() {
            @Override
            public void d(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void e(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int updateStatus = jsonObject.optInt("updateStatus");
                    if (updateStatus == 0) {
                        ToastUtils.Toaster.show("没有发现新版本");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callback.a(response);
            }
        });
    }

    @Override
    public void c(String url, Map param, final a_2 callback) {
        TreeMap<String, String> headers = new TreeMap<>();
        headers.put("tb-os-type", "Android");
        i3.a_2.c()
                .c(url)
                .f(encodeParams(param))
                .a(headers)
                .e()
                .b(new k3.c_2() {
                    @Override
                    public void d(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void e(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, int id) {
                        callback.a(response);
                    }
                });
    }

    @Override
    public void d(String tag) {
        i3.a_2.e().a(tag);
    }

    public final Map encodeParams(Map params) {
        Map map = new TreeMap();
        Set<Map.Entry> entrys = params.entrySet();
        for (Map.Entry entry : entrys) {
            map.put((String) entry.getKey(), entry.getValue().toString());
        }
        return map;
    }

}
