/*
 * Carries the XUpdate library's HTTP traffic over OkHttpUtils. Update checks arrive through
 * asyncGet or asyncPost, and package downloads arrive through download, which cancelDownload can
 * stop. Both request methods add a tb-os-type: Android header. jsonBody, fixed at construction,
 * decides whether a POST sends its parameters as a JSON string or as form fields. POST responses
 * are checked for an updateStatus of 0, which shows a no-new-version toast before the raw text
 * reaches the callback; GET responses pass straight through.
 */
package app.network;

import com.google.gson.Gson;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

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

public class HttpRequester implements IUpdateHttpService {
    /**
     * When true, POST parameters are sent as Gson JSON with an application/json media type; when
     * false, they are sent as form fields converted by encodeParams.
     */
    public boolean jsonBody;

    /**
     * Defaults to form-encoded POST bodies.
     */
    public HttpRequester() {
        this(false);
    }

    public HttpRequester(boolean json) {
        jsonBody = json;
    }

    @Override
    public void download(String url, String destFileDir, String destFileName, DownloadCallback callback) {
        // Tagging the request with its URL is what lets cancelDownload(url) find and cancel it.
        OkHttpUtils.get()
                .url(url)
                .tag(url)
                .build()
                .execute(new FileCallBack(destFileDir, destFileName) {

                    @Override
                    public void inProgress(final float progress, final long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // response is the file already written under destFileDir with the name
                        // destFileName.
                        onFileReady(response, id);
                    }

                    public void onFileReady(File file, int id) {
                        callback.onSuccess(file);
                    }
                });
    }

    @Override
    public void asyncPost(String url, Map param, Callback callback) {
        TreeMap<String, String> headers = new TreeMap<>();
        headers.put("tb-os-type", "Android");
        (jsonBody
                ? OkHttpUtils.postString()
                        .url(url)
                        .content(new Gson().toJson(param))
                        .headers(headers)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                : OkHttpUtils.post()
                        .url(url)
                        .headers(headers)
                        .params(encodeParams(param))
                        .build()).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(String response, int id) {
                try {
                    // optInt gives 0 for an explicit 0 and also for a missing or non-numeric
                    // field, so a reply such as {"code":1} shows the toast too. A reply that is
                    // not a JSON object throws, skips the toast and is only logged.
                    JSONObject jsonObject = new JSONObject(response);
                    int updateStatus = jsonObject.optInt("updateStatus");
                    if (updateStatus == 0) {
                        ToastUtils.Toaster.show("没有发现新版本");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Sits outside the try, so the callback receives the raw string whether or not the
                // body parsed.
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public void asyncGet(String url, Map param, final Callback callback) {
        TreeMap<String, String> headers = new TreeMap<>();
        headers.put("tb-os-type", "Android");
        OkHttpUtils.get()
                .url(url)
                .params(encodeParams(param))
                .headers(headers)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    @Override
    public void cancelDownload(String url) {
        OkHttpUtils.getInstance().cancelTag(url);
    }

    /**
     * Copies the entries into a TreeMap and turns each value into its toString, so
     * {versionCode=12} becomes {versionCode="12"} in key order; a null map or a null value throws
     * NullPointerException.
     */
    public final Map encodeParams(Map params) {
        Map map = new TreeMap();
        Set<Map.Entry> entrys = params.entrySet();
        for (Map.Entry entry : entrys) {
            map.put(entry.getKey(), entry.getValue().toString());
        }
        return map;
    }

}
