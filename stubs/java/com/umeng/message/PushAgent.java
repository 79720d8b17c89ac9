// Stands in for Umeng push's PushAgent (the push service is not rebuilt): registers with a
// device token made here, keeps aliases in memory, and hands a message to the click handler
// when told (deliverClick).
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private Context context;
    private final Map<String, String> aliases = new HashMap<>();
    private String deviceToken;
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new PushAgent(appContext);
        } else {
            instance.context = appContext;
        }
        return instance;
    }

    /**
     * Makes a device token on first call and reports it to the callback on the main thread.
     */
    public void register(IUmengRegisterCallback callback) {
        synchronized (this) {
            if (deviceToken == null) {
                // Umeng gets the device token from its push servers and can report onFailure; this
                // stub makes a random 32-hex-digit token on the device and never fails.
                deviceToken = UUID.randomUUID().toString().replace("-", "");
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new RegisterSuccess(callback, deviceToken));
        }
    }

    // No notifications are shown here, so app-start tracking and the display settings below
    // have nothing to change.
    public void onAppStart() {
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /**
     * Binds alias to this device for the given type, replacing any alias of that type. The
     * callback is told success at once.
     */
    public void addExclusiveAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        // Umeng binds the alias through its servers and may report failure; this stub always
        // reports true at once.
        if (callback != null) {
            callback.onMessage(true, "alias added");
        }
    }

    /**
     * Unbinds alias from the given type if it is the bound one. Removing an alias that is not
     * bound leaves nothing to do, so the callback is told success either way.
     */
    public void removeAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            String bound = aliases.get(type);
            if (bound != null && bound.equals(alias)) {
                aliases.remove(type);
            }
        }
        if (callback != null) {
            callback.onMessage(true, "alias removed");
        }
    }

    /**
     * As if the user tapped a notification carrying message: hands it to the click handler.
     */
    public void deliverClick(Context context, UMessage message) {
        // Umeng's PushAgent has no such call; its push service invokes the click handler itself
        // when a notification is tapped.
        if (clickHandler != null) {
            clickHandler.handleMessage(context != null ? context : this.context, message);
        }
    }

    public String getRegistrationId() {
        return deviceToken;
    }

    public String getAlias(String type) {
        synchronized (aliases) {
            return aliases.get(type);
        }
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }
}
