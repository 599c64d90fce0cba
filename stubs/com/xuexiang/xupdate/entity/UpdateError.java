/* Stand-in for XUpdate's error (com.xuexiang.xupdate.entity.UpdateError): why an update check failed. */
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    private final int code;

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The error code. */
    public int getCode() {
        return code;
    }
}
