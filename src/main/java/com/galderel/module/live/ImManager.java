/*
 * Wraps the Tencent IM V2TIMManager singleton in static helpers for a live room: starting the SDK,
 * logging out, joining and quitting a group, and sending group custom messages. Each send builds a
 * JSONObject, turns it into a string and hands that string's bytes to sendGroupCustomMessage. User
 * messages copy nickname, avatar and id from UserManager, while robot messages carry a nickname
 * and count given by the caller. All outcomes arrive asynchronously through SDK callbacks, and the
 * small listener interfaces pass only success cases back to the caller.
 */
package com.galderel.module.live;

import android.content.Context;
import android.util.Log;

import com.belrovio.base.DHCC_BaseImManager;
import com.belrovio.manager.UserManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ImManager extends DHCC_BaseImManager {

   public static void initSDK2 (Context context, int sdkAppid, final ImInitListener mlistener) {

      V2TIMSDKConfig config = new V2TIMSDKConfig();
      config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);
      // The listener is notified both when the connection succeeds and when this user is kicked
      // offline. A failed connection only reaches the empty onConnectFailed, so callers waiting on
      // onInitFinished get no signal in that case.
      V2TIMManager.getInstance().initSDK(context, sdkAppid, config, new V2TIMSDKListener() {
         @Override
         public void onConnecting() {
         }

         @Override
         public void onConnectSuccess() {
            if (mlistener != null) {
               mlistener.onInitFinished();
            }
         }

         @Override
         public void onConnectFailed(int code, String error) {
         }

         @Override
         public void onKickedOffline() {
            super.onKickedOffline();

            if (mlistener != null) {
               mlistener.onInitFinished();
            }
         }
      });

   }

   public static void logout2 () {

      V2TIMManager.getInstance().logout(new V2TIMCallback() {
         @Override
         public void onSuccess() {
            Log.e("kkkkkkss", "IM退出登录");
         }

         @Override
         public void onError(int code, String error) {
            Log.e("kkkkkkss", "IM退出登录失败" + code + ",,desc=" + error);
         }
      });
   }


   /**
    * Builds a payload of the current user's nickName, avatar and userId plus msg and type, then
    * sends it through sendCustomMessage, which only logs the result. If a put throws
    * JSONException, the stack trace is printed and the object built so far is still sent.
    */
   public static void sendUserMessage (String groupId, String msg, int type) {

      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put("nickName", UserManager.getInstance().getUserInfo().getNickname());
         jsonObject.put("avatar", UserManager.getInstance().getUserInfo().getAvatar());
         jsonObject.put("userId", UserManager.getInstance().getUserInfo().getUser_id());
         jsonObject.put("msg", msg);
         jsonObject.put("type", type);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      sendCustomMessage(groupId, jsonObject.toString());
   }

   /**
    * Sends the same payload as sendUserMessage, but the caller's callback receives the progress,
    * success and error events instead of the log-only handler.
    */
   public static void sendUserMessageWithCallback (String GroupId, String msg, int type, V2TIMSendCallback<V2TIMMessage> callback) {

      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put("nickName", UserManager.getInstance().getUserInfo().getNickname());
         jsonObject.put("avatar", UserManager.getInstance().getUserInfo().getAvatar());
         jsonObject.put("userId", UserManager.getInstance().getUserInfo().getUser_id());
         jsonObject.put("msg", msg);
         jsonObject.put("type", type);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // The third argument is the message priority; both send paths pass 2.
      V2TIMManager.getInstance().sendGroupCustomMessage(jsonObject.toString().getBytes(), GroupId, 2, callback);
   }

   public static void sendRobotMessage (String groupId, String nickName, int type, int robotNumber) {

      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put("nickName", nickName);

         // Only type 1 marks a robot entering; any other value, for example 0 or 2, is sent as
         // ROBOT_EXIT.
         if (type == 1) {
            jsonObject.put("type", MsgEventType.ROBOT_ENTER);
         } else {
            jsonObject.put("type", MsgEventType.ROBOT_EXIT);
         }

         jsonObject.put("robotNumber", robotNumber);

      } catch (JSONException e) {
         e.printStackTrace();
      }

      sendCustomMessage(groupId, jsonObject.toString());
   }


   /**
    * Shared sender for messages whose result the caller never sees: success and failure are only
    * logged.
    */
   private static void sendCustomMessage (String GroupId, String msg) {

      V2TIMManager.getInstance().sendGroupCustomMessage(msg.getBytes(), GroupId, 2, new V2TIMSendCallback<V2TIMMessage>() {
         @Override
         public void onProgress(int progress) {
         }

         @Override
         public void onSuccess(V2TIMMessage v2TIMMessage) {
            logSendSuccess(v2TIMMessage);
         }

         @Override
         public void onError(int code, String desc) {
            Log.d("kkkkkkkkss", "send message failed. code: " + code + " errmsg: " + desc);

         }
      });
   }

   private static void logSendSuccess (V2TIMMessage msg) {
      Log.e("kkkkkssss", "SendMsg ok");
   }

   //加入群
   public static void joinGroup2 (String mRoomId, final JoinGroupListener joinListener) {

      // The second argument is the message sent along with the join request. joinListener is
      // called only on success. Failures, including code 10010, which is logged as the room having
      // been dissolved, are only logged.
      V2TIMManager.getInstance().joinGroup(mRoomId, "who care?", new V2TIMCallback() {
         @Override
         public void onSuccess() {
            if (joinListener != null) {
               joinListener.onJoinSuccess();
            }
            Log.e("kkkkkss", "加入群成功");
         }

         @Override
         public void onError(int code, String s) {
            Log.e("kkkkkss", "加入群失败=" + code + ",,=" + (code == 10010 ? "房间已解散" : s));
         }
      });

   }

   //退群
   public static void quitGroup2 (String mRoomId, final QuitGroupListener quitListener) {
      V2TIMManager.getInstance().quitGroup(mRoomId, new V2TIMCallback() {
         @Override
         public void onSuccess() {
            Log.e("kkkkkss", "退群成功");
            if (quitListener != null) {
               quitListener.onQuitSuccess();
            }
         }

         @Override
         public void onError(int code, String s) {
            //解散群组也返回退群成功
            Log.e("kkkkkss", "退群失败" + code + "--" + s);
            // Code 10010 is handled like a successful quit. Calling this callback's own onSuccess
            // logs the quit and then notifies quitListener, so callers leaving a dissolved room
            // still receive onQuitSuccess.
            if (code == 10010) {
               onSuccess();
            }
         }
      });
   }

   /**
    * Each listener below is invoked from inside an SDK callback, and only on the paths shown at
    * its call site.
    */
   public interface ImInitListener {

      void onInitFinished();
   }

   public interface JoinGroupListener {

      void onJoinSuccess();
   }

   public interface QuitGroupListener {

      void onQuitSuccess();
   }

   /**
    * A V2TIMCallback that ignores both outcomes, for calls whose result does not matter.
    */
   static final class EmptyCallback implements V2TIMCallback {
      @Override
      public void onError(int code, String desc) {
      }

      @Override
      public void onSuccess() {
      }
   }

}
