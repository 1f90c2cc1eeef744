// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk:imsdk; its native library cannot load on a JVM): an in-process
// group-chat server. One user is logged in at a time (login as another user switches); each message listener belongs
// to the user logged in when it was added, and receives the group messages sent by the other members of its groups.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    static final Map<String, Set<String>> GROUPS = new HashMap<>();
    private static final Map<V2TIMSimpleMsgListener, String> LISTENERS = new LinkedHashMap<>();
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static boolean initialized;
    private static String loginUser;
    private static int msgSeq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    // Forgets the whole in-process server (groups, listeners, login), for tests that share one JVM.
    public static void resetServer() {
        GROUPS.clear();
        LISTENERS.clear();
        initialized = false;
        loginUser = null;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        initialized = true;
        if (listener != null) {
            post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    /**
     * userSig is not checked, so any non-empty userID logs in, whereas the real SDK has its server
     * verify the signature.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            error(null, callback, 6013, "sdk not init");
        } else if (userID == null || userID.isEmpty()) {
            error(null, callback, 6017, "invalid userID");
        } else {
            loginUser = userID;
            ok(callback);
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ok(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!failed(null, callback)) {
            // Joining an unknown groupID creates the group here, whereas the real service rejects
            // a group that was never created.
            GROUPS.computeIfAbsent(groupID, k -> new LinkedHashSet<>()).add(loginUser);
            ok(callback);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (failed(null, callback)) {
            return;
        }
        Set<String> members = GROUPS.get(groupID);
        if (members == null) {
            error(null, callback, 10010, "group not found");
        } else if (!members.remove(loginUser)) {
            error(null, callback, 10007, "not a group member");
        } else {
            ok(callback);
        }
    }

    public String sendGroupCustomMessage(final byte[] customData, final String groupID, int priority,
                                         final V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage msg = new V2TIMMessage("msg-" + (++msgSeq));
        Set<String> members = GROUPS.get(groupID);
        if (failed(callback, null)) {
            return msg.getMsgID();
        } else if (members == null) {
            error(callback, null, 10010, "group not found");
            return msg.getMsgID();
        }
        final List<V2TIMSimpleMsgListener> receivers = new ArrayList<>();
        for (Map.Entry<V2TIMSimpleMsgListener, String> e : LISTENERS.entrySet()) {
            if (members.contains(e.getValue()) && !e.getValue().equals(loginUser)) {
                receivers.add(e.getKey());
            }
        }
        // The sender info is left empty, so receivers cannot tell who sent the message, unlike the
        // real SDK, which fills in the sender's user details.
        final V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
        post(() -> {
            if (callback != null) {
                callback.onSuccess(msg);
            }
            for (V2TIMSimpleMsgListener listener : receivers) {
                if (LISTENERS.containsKey(listener)) {
                    listener.onRecvGroupCustomMessage(msg.getMsgID(), groupID, sender, customData);
                }
            }
        });
        return msg.getMsgID();
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        LISTENERS.put(listener, loginUser);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        LISTENERS.remove(listener);
    }

    static boolean failed(V2TIMValueCallback<?> valueCallback, V2TIMCallback callback) {
        int code = !initialized ? 6013 : loginUser == null ? 6014 : 0;
        if (code != 0) {
            error(valueCallback, callback, code, code == 6013 ? "sdk not init" : "not logged in");
        }
        return code != 0;
    }

    private static void ok(final V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    private static void error(final V2TIMValueCallback<?> valueCallback, final V2TIMCallback callback, final int code, final String desc) {
        post(() -> {
            if (valueCallback != null) {
                valueCallback.onError(code, desc);
            }
            if (callback != null) {
                callback.onError(code, desc);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
