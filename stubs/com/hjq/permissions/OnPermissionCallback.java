/*
 * Stand-in for XXPermissions' result callback (com.hjq.permissions.OnPermissionCallback; the library
 * is not served here): onDenied = some permissions were denied (never: denied for good), onGranted =
 * granted (all: every requested one).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
