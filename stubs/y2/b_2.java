/*
 * Stand-in for the in-app update library's global settings (obfuscated names kept as the app calls
 * them; the library is not served here): the request parameters, GET or POST, the HTTP service, the
 * failure listener and the logger. dialog.UpdateDialogBuilder runs the check with them.
 */
package y2;

import android.app.Application;

import java.util.Map;
import java.util.TreeMap;

import d3.e_2;
import z2.d_2;

public final class b_2 {
    public interface FailureListener {
        void onFailure(d_2 error);
    }

    public interface Logger {
        void log(int priority, String tag, String message, Throwable t);
    }

    private static final b_2 INSTANCE = new b_2();

    public boolean debug;
    public boolean wifiOnly;
    public boolean get;
    public boolean autoMode;
    public boolean silentInstall;
    public final Map<String, Object> params = new TreeMap<>();
    public FailureListener failureListener;
    public Logger logger;
    public e_2 httpService;
    public Application application;

    public static b_2 b() {
        return INSTANCE;
    }

    public b_2 a(boolean debug) { this.debug = debug; return this; }

    public b_2 h(boolean wifiOnly) { this.wifiOnly = wifiOnly; return this; }

    public b_2 g(boolean get) { this.get = get; return this; }

    public b_2 f(boolean autoMode) { this.autoMode = autoMode; return this; }

    public b_2 j(String key, Object value) { params.put(key, value); return this; }

    public b_2 m(FailureListener listener) { failureListener = listener; return this; }

    public b_2 k(Logger logger) { this.logger = logger; return this; }

    public b_2 n(boolean silentInstall) { this.silentInstall = silentInstall; return this; }

    public b_2 l(e_2 service) { httpService = service; return this; }

    public void e(Application application) { this.application = application; }

    /** Tells the failure listener and the logger. */
    public void fail(d_2 error) {
        if (logger != null) logger.log(6, "update", error.getMessage(), error.getCause());
        if (failureListener != null) failureListener.onFailure(error);
    }
}
