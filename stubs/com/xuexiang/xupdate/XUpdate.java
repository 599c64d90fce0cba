/*
 * Stand-in for XUpdate's global settings (com.xuexiang.xupdate.XUpdate; the library is not served
 * here): the request parameters, GET or POST, the HTTP service, the failure listener and the logger.
 * dialog.UpdateDialogBuilder runs the check with them (its fields and fail() are the stand-in's own).
 */
package com.xuexiang.xupdate;

import android.app.Application;

import java.util.Map;
import java.util.TreeMap;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.logs.ILogger;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    public boolean debug;
    public boolean wifiOnly;
    public boolean get;
    public boolean autoMode;
    public boolean silentInstall;
    public final Map<String, Object> params = new TreeMap<>();
    public OnUpdateFailureListener failureListener;
    public ILogger logger;
    public IUpdateHttpService httpService;
    public Application application;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) { this.debug = debug; return this; }

    public XUpdate isWifiOnly(boolean wifiOnly) { this.wifiOnly = wifiOnly; return this; }

    public XUpdate isGet(boolean get) { this.get = get; return this; }

    public XUpdate isAutoMode(boolean autoMode) { this.autoMode = autoMode; return this; }

    public XUpdate param(String key, Object value) { params.put(key, value); return this; }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) { failureListener = listener; return this; }

    public XUpdate setILogger(ILogger logger) { this.logger = logger; return this; }

    public XUpdate supportSilentInstall(boolean silentInstall) { this.silentInstall = silentInstall; return this; }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) { httpService = service; return this; }

    public void init(Application application) { this.application = application; }

    /** Tells the failure listener and the logger. */
    public void fail(UpdateError error) {
        if (logger != null) logger.log(6, "update", error.getMessage(), error.getCause());
        if (failureListener != null) failureListener.onFailure(error);
    }
}
