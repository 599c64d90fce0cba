/* Stand-in for XUpdate's logger interface (com.xuexiang.xupdate.logs.ILogger). */
package com.xuexiang.xupdate.logs;

public interface ILogger {
    void log(int priority, String tag, String message, Throwable t);
}
