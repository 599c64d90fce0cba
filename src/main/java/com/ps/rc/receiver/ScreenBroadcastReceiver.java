/*
 * Forwards screen-on, screen-off and user-present system broadcasts to the single
 * ScreenStateListener given at construction, and ignores every other action. The listener is never
 * null-checked, so it must be non-null before the first matching broadcast arrives.
 */
package com.ps.rc.receiver;

import listener.ScreenStateListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    public String currentAction=null;
    public ScreenStateListener listener;
    public ScreenBroadcastReceiver(ScreenStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The last received action stays readable in currentAction, including actions that no
        // branch handles.
        currentAction = intent.getAction();
        if(Intent.ACTION_SCREEN_ON.equals(currentAction)){
            listener.onScreenOn();
        }else if(Intent.ACTION_SCREEN_OFF.equals(currentAction)){
            listener.onScreenOff();
        }else if(Intent.ACTION_USER_PRESENT.equals(currentAction)){
            listener.onUserPresent();
        }
    }
}
