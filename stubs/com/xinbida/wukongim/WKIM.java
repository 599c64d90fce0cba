/*
 * Stand-in for the WuKongIM instant-messaging SDK (com.xinbida.wukongim): the IM server is not
 * rebuilt here. init() takes the user's id and token; connection() reports status 1 (connected) to
 * the status listeners on the main thread; disconnect() reports 0.
 */
package com.xinbida.wukongim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WKIM {
    private static final WKIM INSTANCE = new WKIM();

    public final ConnectionManager connectionManager = new ConnectionManager();
    public final MsgManager msgManager = new MsgManager();
    private String uid;

    public static WKIM getInstance() {
        return INSTANCE;
    }

    /** The stand-in logs nothing either way. */
    public void setDebug(boolean debug) {
    }

    public void init(Context context, String uid, String token) {
        this.uid = uid;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public MsgManager getMsgManager() {
        return msgManager;
    }

    public interface IConnectionStatus {
        void onStatus(int status, String reason);
    }

    public final class ConnectionManager {
        private final Map<String, IConnectionStatus> listeners = new LinkedHashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        public void addOnConnectionStatusListener(String key, IConnectionStatus listener) {
            listeners.put(key, listener);
        }

        public void removeOnConnectionStatusListener(String key) {
            listeners.remove(key);
        }

        /** Connects the user given to init(): status 1, or 0 when init() named none. */
        public void connection() {
            report(uid != null && !uid.isEmpty() ? 1 : 0, uid == null ? "no user" : "");
        }

        public void disconnect(boolean logout) {
            report(0, logout ? "logout" : "");
        }

        private void report(int status, String reason) {
            main.post(() -> {
                for (IConnectionStatus l : listeners.values().toArray(new IConnectionStatus[0])) l.onStatus(status, reason);
            });
        }
    }

    /** Message listeners: the app only removes them, and the stand-in delivers no messages. */
    public final class MsgManager {
        public void removeNewMsgListener(String key) {
        }

        public void removeSendMsgAckListener(String key) {
        }
    }
}
