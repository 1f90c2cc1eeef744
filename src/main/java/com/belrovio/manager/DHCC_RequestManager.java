/*
 * Sends every server call as an OkHttp form POST to the manifest base URL plus a relative path.
 * user_id comes first, followed by the caller's key/value pairs. The reply is parsed with Gson
 * into the type argument of the callback's class, falling back to BaseEntity. Code 0 goes to
 * success and any other code to error. Network and parse failures get codes -1 and -2. Every
 * callback is posted to the main thread. The endpoint methods only fix a path and argument names.
 */
package com.belrovio.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.live.DHCC_LiveAnchorInfoEntity;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity;
import com.belrovio.entity.live.DHCC_LiveRecordEntity;
import com.belrovio.entity.live.DHCC_LiveRobotListEntity;
import com.belrovio.entity.live.DHCC_LiveRoomInfoEntity;
import com.belrovio.entity.live.DHCC_LiveVideoDetailsEntity;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DHCC_RequestManager {
    /**
     * One client and one Gson instance are shared by all calls, so connections are pooled.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    /**
     * The base URL is read once and cached for the whole process.
     */
    private static String baseUrl;

    /**
     * keyValues alternate name and value. An odd count drops the last name, because the loop needs
     * a pair.
     */
    public static void request(String path, SimpleHttpCallback<?> cb, Object... keyValues) {
        send(path, cb, keyValues);
    }

    private static <T extends BaseEntity> void send(String path, SimpleHttpCallback<T> cb, Object[] keyValues) {
        String userId = UserManager.getInstance().getUserInfo().getUser_id();
        // user_id is sent on every request, and a null id becomes "". The user info must already
        // be loaded before any request is made.
        FormBody.Builder form = new FormBody.Builder().add("user_id", userId == null ? "" : userId);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Values are sent as String.valueOf, with null as "". Example: "type", 1 becomes
            // type=1.
            form.add(String.valueOf(keyValues[i]), keyValues[i + 1] == null ? "" : String.valueOf(keyValues[i + 1]));
        }
        // The first type argument of the callback class's direct generic superclass is used. For
        // new SimpleHttpCallback<DHCC_LiveRoomInfoEntity>(ctx){...}, that argument is
        // DHCC_LiveRoomInfoEntity.
        Type superType = cb.getClass().getGenericSuperclass();
        Type arg = superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : null;
        // A type variable, a parameterized type such as List<X>, or a superclass with no arguments
        // falls back to BaseEntity, so only code and msg are parsed.
        Type type = arg instanceof Class ? arg : BaseEntity.class;
        Handler main = new Handler(Looper.getMainLooper());
        // Paths have no leading slash, so the configured base URL has to end with one.
        Request request = new Request.Builder().url(baseUrl(cb.getContext()) + path).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The OkHttp callback runs on a background thread, so every result is posted to
                // the main looper before reaching cb.
                main.post(() -> cb.error(-1, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T entity;
                try {
                    // Any exception while reading or parsing leaves entity null, including an
                    // IOException, a null body or malformed JSON.
                    entity = GSON.fromJson(response.body().string(), type);
                } catch (Exception e) {
                    entity = null;
                } finally {
                    // Closing in finally releases the connection even when parsing fails.
                    response.close();
                }
                T result = entity;
                // Outcomes: null parse gives error(-2, ...), code 0 gives success, and any other
                // code gives error(code, msg) from the server.
                if (result == null) {
                    main.post(() -> cb.error(-2, "数据解析失败"));
                } else if (result.getCode() == 0) {
                    main.post(() -> cb.success(result));
                } else {
                    main.post(() -> cb.error(result.getCode(), result.getMsg()));
                }
            }
        });
    }

    /**
     * The method is synchronized, so concurrent first calls read the manifest only once. The first
     * context passed decides the cached value.
     */
    public static synchronized String baseUrl(Context context) {
        if (baseUrl == null) {
            try {
                // The value comes from the API_BASE_URL meta-data entry in the application's
                // manifest.
                baseUrl = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("API_BASE_URL");
            } catch (PackageManager.NameNotFoundException e) {
                // A missing own package is not recoverable here, so it surfaces as an unchecked
                // exception.
                throw new IllegalStateException(e);
            }
        }
        return baseUrl;
    }

    public static void liveWatchLive(String roomId, SimpleHttpCallback<DHCC_LiveRoomInfoEntity> cb) {
        request("live/watch", cb, "room_id", roomId);
    }

    public static void getAnchorInfo(String anchorUserId, SimpleHttpCallback<DHCC_LiveAnchorInfoEntity> cb) {
        request("live/anchorInfo", cb, "anchor_id", anchorUserId);
    }

    public static void createImAccount(SimpleHttpCallback<DHCC_LiveRoomInfoEntity> cb) {
        // No extra fields are sent, so user_id is the only form value.
        request("live/imAccount", cb);
    }

    public static void liveFollow(String anchorId, SimpleHttpCallback<BaseEntity> cb) {
        request("live/follow", cb, "anchor_id", anchorId);
    }

    public static void liveUnFollow(String anchorId, SimpleHttpCallback<BaseEntity> cb) {
        request("live/unfollow", cb, "anchor_id", anchorId);
    }

    public static void liveRoomGoodsList(String roomId, SimpleHttpCallback<DHCC_LiveGoodsTypeListEntity> cb) {
        request("live/goods", cb, "room_id", roomId);
    }

    public static void liveGetRobotList(String roomId, SimpleHttpCallback<DHCC_LiveRobotListEntity> cb) {
        request("live/robots", cb, "room_id", roomId);
    }

    public static void startRecord(int type, String startTime, String endTime, SimpleHttpCallback<DHCC_LiveRecordEntity> cb) {
        // start_time and end_time are sent as the caller's strings, and type as its int.
        request("live/startRecord", cb, "type", type, "start_time", startTime, "end_time", endTime);
    }

    public static void stopRecord(String taskId, String startTime, String endTime, SimpleHttpCallback<BaseEntity> cb) {
        request("live/stopRecord", cb, "task_id", taskId, "start_time", startTime, "end_time", endTime);
    }

    public static void liveRoomDeleteGoods(String goodsJsonArray, SimpleHttpCallback<BaseEntity> cb) {
        // The goods to delete are sent as a single JSON array string in the goods field.
        request("live/deleteGoods", cb, "goods", goodsJsonArray);
    }

    public static void liveShopGoodsList(SimpleHttpCallback<DHCC_LiveGoodsTypeListEntity> cb) {
        request("live/shopGoods", cb);
    }

    public static void liveRoomAddGoods(String goodsId, int liveGoodsType, SimpleHttpCallback<BaseEntity> cb) {
        request("live/addGoods", cb, "goods_id", goodsId, "type", liveGoodsType);
    }

    public static void liveCloseLive(SimpleHttpCallback<BaseEntity> cb) {
        request("live/close", cb);
    }

    public static void liveExplainGoods(String goodsId, int liveGoodsType, SimpleHttpCallback<BaseEntity> cb) {
        request("live/explainGoods", cb, "goods_id", goodsId, "type", liveGoodsType);
    }

    public static void liveReport(boolean isLiveRoom, String id, String anchorId, SimpleHttpCallback<BaseEntity> cb) {
        // type is 1 for a live room report and 2 otherwise. Example: liveReport(true, "r", "a",
        // cb) posts user_id, type=1, id=r and anchor_id=a.
        request("live/report", cb, "type", isLiveRoom ? 1 : 2, "id", id, "anchor_id", anchorId);
    }

    public static void videoInfo(String fileId, int videoType, SimpleHttpCallback<DHCC_LiveVideoDetailsEntity> cb) {
        request("live/videoInfo", cb, "file_id", fileId, "video_type", videoType);
    }
}
