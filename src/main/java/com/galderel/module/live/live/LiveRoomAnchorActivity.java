/*
 * Runs the anchor's side of a live room. It pushes camera video through a TXLivePusher, joins the
 * room's IM group to show chat and enter/leave events, and manages the room's goods panel and
 * optional playback recording. initView reads the room info from the intent, builds the goods and
 * message lists, and then starts the push. A successful push start logs in to IM; a successful
 * login joins the group and starts the robot audience queue. The shown audience is the group
 * member count plus a robot count that scheduled robot events raise and lower.
 */
package com.galderel.module.live.live;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belrovio.BaseActivity;
import com.belrovio.base.DHCC_BaseImManager;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity;
import com.belrovio.entity.live.DHCC_LiveImMsgBean;
import com.belrovio.entity.live.DHCC_LiveRecordEntity;
import com.belrovio.entity.live.DHCC_LiveRobotListEntity;
import com.belrovio.entity.live.DHCC_LiveRoomInfoEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.live.DHCC_LiveRoomGoodsListAdapter;
import com.belrovio.live.DHCC_LiveRoomMsgAdapter;
import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.DHCC_DialogManager;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.manager.DHCC_RequestManager;
import com.belrovio.manager.UserManager;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.util.LiveShareUtils;
import com.belrovio.util.LoginCheckUtil;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.widget.JoinRommCustomView;
import com.belrovio.widget.TimeCountDownButton2;
import com.google.gson.Gson;
import com.galderel.module.live.ImManager;
import com.galderel.module.live.R;
import com.galderel.module.live.R2;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomAnchorActivity extends BaseActivity {

    /**
     * ButterKnife annotations take the R2 ids, while onViewClicked compares against the matching R
     * ids at runtime.
     */
    @BindView(R2.id.live_camera_toggle)
    View live_camera_toggle;
    @BindView(R2.id.anchor_head_photo)
    ImageView anchor_head_photo;
    @BindView(R2.id.anchor_head_name)
    TextView anchor_head_name;
    @BindView(R2.id.anchor_attention_layout_tv)
    TextView anchor_attention_layout_tv;
    @BindView(R2.id.anchor_attention_layout)
    View anchor_attention_layout;
    @BindView(R2.id.anchor_spectator_number)
    TextView anchor_spectator_number;
    @BindView(R2.id.live_more_bt)
    View live_more_bt;
    @BindView(R2.id.layout_live_record_playback)
    View layout_live_record_playback;
    @BindView(R2.id.im_os_notice)
    JoinRommCustomView im_os_notice;
    @BindView(R2.id.im_msg_open_more)
    TextView im_msg_open_more;
    @BindView(R2.id.im_msg_recyclerView)
    RecyclerView im_msg_recyclerView;
    @BindView(R2.id.mPusherView)
    TXCloudVideoView mPusherView;
    @BindView(R2.id.live_record_playback)
    ImageView live_record_playback;
    @BindView(R2.id.anchor_record_time)
    TimeCountDownButton2 anchor_record_time;
    @BindView(R2.id.mRecordBall)
    View mRecordBall;
    @BindView(R2.id.live_room_loading)
    View live_room_loading;
    @BindView(R2.id.live_room_commodity_empty_layout)
    View live_room_commodity_empty_layout;
    @BindView(R2.id.live_room_commodity_num)
    TextView live_room_commodity_num;
    @BindView(R2.id.live_room_open_commodity)
    ImageView live_room_open_commodity;
    @BindView(R2.id.live_room_share)
    View live_room_share;
    @BindView(R2.id.commodityLayout)
    View commodityLayout;
    @BindView(R2.id.room_goods_add)
    TextView room_goods_add;
    @BindView(R2.id.room_goods_edit)
    TextView room_goods_edit;
    @BindView(R2.id.room_goods_title_num)
    TextView room_goods_title_num;
    @BindView(R2.id.commodityRecyclerView)
    RecyclerView commodityRecyclerView;
    @BindView(R2.id.commodityExplainLayout)
    View commodityExplainLayout;
    @BindView(R2.id.live_room_explain_goods_pic)
    ImageView live_room_explain_goods_pic;
    @BindView(R2.id.live_room_explain_goods_price)
    TextView live_room_explain_goods_price;


    /**
     * Created in startPush and set to null by the exit dialog, so onDestroy only stops a pusher
     * that the exit path has not already stopped.
     */
    TXLivePusher livePusher;
    DHCC_LiveRoomGoodsListAdapter goodsAdapter;
    /**
     * The same list instance is handed to goodsAdapter at construction; later loads replace the
     * adapter's data through setDataList.
     */
    List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> goodsList = new ArrayList<>();
    /**
     * Both stay "" when the intent carries no room info; otherwise they are filled from roomInfo
     * in initView before the push starts.
     */
    String pushUrl = "";
    String groupId = "";
    String roomNid;
    V2TIMSimpleMsgListener msgListener;
    /**
     * Robots currently counted as present, first set from the server's current_total and then
     * raised or lowered by each robot event.
     */
    int robotAudienceCount = 0;
    /**
     * Backs msgAdapter; appendMessage trims it from the front to bound its size.
     */
    List<DHCC_LiveImMsgBean> msgList;
    DHCC_LiveRoomMsgAdapter msgAdapter;
    /**
     * Shown as the body of the confirm dialog before recording starts.
     */
    private String recordTip = "开启录制回放后会将您的直播视频自动提交至平台，审核通过后将在直播列表以回放的形式展示，单次录制最高不超过30分钟哦~";
    // 删除
    private List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> selectedGoods;
    /**
     * True between a successful startRecord response and a successful stopRecord response;
     * toggleRecord and the exit dialog branch on it.
     */
    private boolean recording = false;
    // 任务ID
    private String taskId = "";
    private ObjectAnimator recordBallAnimator;
    // 录制时长（毫秒）
    private long recordDurationMillis = 30 * 60 * 1000L;
    // 是否恢复直播
    private boolean restoreLive = false;

    /**
     * Inline HTML shown as the first, system-typed message once IM login succeeds.
     */
    private final static String welcomeHtml = "<span style='color:red;'>欢迎来到直播间！提倡绿色健康直播，严禁在平台内外有诱导未成年人送礼打赏、诈骗、赌博、非法转移财产、低俗色情、吸烟酗酒等不当行为，否则平台有权利对您采取暂停收益和封禁账号等措施。如平台因此遭受损失，有权向您全额追偿。</span>";

    // 获取房间信息的时候
    DHCC_LiveRoomInfoEntity roomInfo;
    /**
     * Set from live_record_switch == 1; only then is the record/playback control made visible.
     */
    boolean recordEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room_anchor;
    }

    @Override
    protected void initView() {
        // Keeps the screen on for the whole broadcast and registers for event-bus events, which
        // onDestroy later unregisters.
        setStatusBarMode(4);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DHCC_EventBusManager.getInstance().register(this);
        live_more_bt.setVisibility(View.GONE);
        // The live_is_restore extra decides whether a LIVE_RESTORE message is sent to the group
        // after IM login.
        restoreLive = getIntent().getBooleanExtra("live_is_restore",false);

        roomInfo = (DHCC_LiveRoomInfoEntity) getIntent().getSerializableExtra("live_room_info");

        // Without room info the push URL, group id and room id keep their defaults.
        if (roomInfo != null) {
            pushUrl = roomInfo.getPush_url();
            groupId = roomInfo.getGroup_id();
            roomNid = roomInfo.getRoom_nid();
            recordEnabled = roomInfo.getLive_record_switch() == 1;
        }
        ImageLoader.loadAvatar(mContext, anchor_head_photo, UserManager.getInstance().getUserInfo().getAvatar(), R.drawable.dhcc_icon_user_photo_default);
        anchor_head_name.setText(StringUtils.nullToEmpty(UserManager.getInstance().getUserInfo().getNickname()));
        // The count starts at 0 and is replaced once group info or robot events arrive.
        updateAudienceCount(0L);

        anchor_attention_layout.setVisibility(View.GONE);

        if (recordEnabled){
            layout_live_record_playback.setVisibility(View.VISIBLE);
        }else {
            layout_live_record_playback.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commodityRecyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new DHCC_LiveRoomGoodsListAdapter(mContext, true, goodsList);
        // When the anchor marks a product as explained, the group is told goods changed and the
        // list is reloaded, which also refreshes the explain panel from the server's explainGoods.
        goodsAdapter.setExplainGoodsListener(new DHCC_LiveRoomGoodsListAdapter.ExplainGoodsListener() {
            @Override
            public void onExplain(int position, String skuId) {
                ImManager.sendUserMessage(groupId, "", DHCC_BaseImManager.MsgEventType.GOODS_CHANGED);
                loadGoodsList();
            }
        });
        commodityRecyclerView.setAdapter(goodsAdapter);
        // The message list must exist before startPush, because the IM login callback appends the
        // welcome message through msgAdapter.
        initMsgList();
        startPush(pushUrl);
        // 加载商品数据和讲解商品数据
        loadGoodsList();
    }

    @Override
    protected void initData() {
        // These are defaults that loadGoodsList overrides once the server answers.
        live_camera_toggle.setVisibility(View.VISIBLE);
        live_room_commodity_empty_layout.setVisibility(View.VISIBLE);
        room_goods_edit.setVisibility(View.GONE);
        room_goods_add.setVisibility(View.GONE);
    }

    @OnClick({R2.id.live_camera_toggle, R2.id.live_record_playback, R2.id.im_msg_open_more, R2.id.room_goods_add,
            R2.id.live_room_commodity_empty_goto_bt, R2.id.room_goods_edit, R2.id.live_commodity_explain_close, R2.id.live_room_share, R2.id.live_room_close,
            R2.id.live_room_open_commodity, R2.id.btn_message_input, R2.id.live_room_commodity_layout
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        // A single handler for all bound clicks that dispatches on the view id.
        if (id == R.id.live_camera_toggle) {
            if (livePusher != null) {
                livePusher.switchCamera();
            }
        } else if (id == R.id.live_record_playback) {
            toggleRecord();
        } else if (id == R.id.im_msg_open_more) {
            scrollToBottom();
        } else if (id == R.id.room_goods_add || id == R.id.live_room_commodity_empty_goto_bt) {
            CbPageManager.openAddLiveGoods(mContext,1);
        } else if (id == R.id.room_goods_edit) {
            // The edit button cycles on its text. "编辑" enters edit mode and shows "完成"; a
            // selection switches it to "删除". Any non-"编辑" text goes to deleteSelectedGoods, which
            // either deletes or just leaves edit mode when nothing is selected.
            if (room_goods_edit.getText().equals("编辑")) {
                room_goods_edit.setText("完成");
                goodsAdapter.setEditMode(true, new DHCC_LiveRoomGoodsListAdapter.OnSelectedChangeListener() {
                    @Override
                    public void onSelectedChange(List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> selectedGoods) {
                        // Keeps the adapter's latest selection so deleteSelectedGoods can build
                        // the request from it.
                        LiveRoomAnchorActivity.this.selectedGoods = selectedGoods;
                        if (selectedGoods.size() == 0) {
                            room_goods_edit.setText("完成");
                        } else {
                            room_goods_edit.setText("删除");
                        }
                    }
                });
            } else {
                deleteSelectedGoods();
            }
        } else if (id == R.id.live_commodity_explain_close) {
            commodityExplainLayout.setVisibility(View.GONE);
        } else if (id == R.id.live_room_share) {
            LiveShareUtils.share(mContext, 1, roomNid, "", this);

        } else if (id == R.id.live_room_close) {
            showExitDialog();
        } else if (id == R.id.live_room_open_commodity) {
            commodityLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_message_input) {
            sendChatMessage();
        } else if (id == R.id.live_room_commodity_layout) {
            commodityLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        // Only DHCC_EventBusBean events are handled, keyed by their type string; any other type is
        // ignored.
        if (event instanceof DHCC_EventBusBean) {
            String type = ((DHCC_EventBusBean) event).getType();
            switch (type) {
                case "live_room_add_goods_success": // 添加商品
                    loadGoodsList();
                    // After a product is added elsewhere, the list is reloaded and the group is
                    // told so viewers can refresh their lists.
                    ImManager.sendUserMessage(groupId, "", DHCC_BaseImManager.MsgEventType.GOODS_CHANGED);
                    break;
                case "live_video_off_line":

                    // The dialog has no cancel text, and confirming closes the room screen.
                    DHCC_DialogManager.getManager(mContext).showSimpleDialog("", "您的账号已在别处登录！", "", "确定", new DHCC_DialogManager.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            finish();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    break;
            }
        }
    }

    // 调用动画
    private void startRecordBallAnim() {
        // The red dot fades 1 to 0 and back to 1 over 1000 ms and repeats until cancelled. Each
        // call builds a new animator that replaces the field.
        recordBallAnimator = ObjectAnimator.ofFloat(mRecordBall, "alpha", 1.0f, 0.0f, 1.0f);
        recordBallAnimator.setDuration(1000);
        recordBallAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        recordBallAnimator.start();
    }

    // 停止动画
    private void stopRecordBallAnim() {
        // Safe to call before any animation was started.
        if (recordBallAnimator != null) {
            recordBallAnimator.cancel();
        }
    }

    // 切换录制视频状态
    private void toggleRecord() {
        // When not recording, nothing starts until the anchor confirms the reminder dialog.
        if (recording) {
            // 结束录制
            stopRecord();
        } else {
            // 提示
            DHCC_DialogManager.getManager(mContext).showSimpleDialog("温馨提醒", recordTip,
                    "我再想想", "开始录制", new DHCC_DialogManager.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            startRecord();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
        }
    }

    // 提交录制视频
    private void startRecord() {
        showProgressDialog();
        // The server's taskId is kept so stopRecord can name the same task. On error the recording
        // state and UI are left unchanged and only the message is shown.
        DHCC_RequestManager.startRecord(1, "", "", new SimpleHttpCallback<DHCC_LiveRecordEntity>(mContext) {
            @Override
            public void success(DHCC_LiveRecordEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                taskId = entity.getTaskId();
                recording = true;
                live_record_playback.setImageResource(R.drawable.dhcc_icon_live_record_stop);
                mRecordBall.setVisibility(View.VISIBLE);
                // The countdown gets recordDurationMillis / 1000 seconds, which is 1,800,000 /
                // 1000 = 1800. When it runs out, the finish listener calls stopRecord, so one
                // recording never runs past that length.
                anchor_record_time.setVisibility(View.VISIBLE);
                // 开启一个定时器 30分钟 关闭录制
                // 录制倒计时
                anchor_record_time.startCountDown(recordDurationMillis / 1000, "", "");
                anchor_record_time.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
                    @Override
                    public void onTimeFinish() {
                        stopRecord();
                    }
                });
                startRecordBallAnim();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    // 停止录制视频
    private void stopRecord() {
        showProgressDialog();
        // Recording state is reset only on success. If the stop request fails, recording stays
        // true and the stop control stays shown, so the anchor can retry.
        DHCC_RequestManager.stopRecord(taskId, "", "", new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                recording = false;
                // The finish listener is removed so an expiring countdown does not send a second
                // stop request.
                anchor_record_time.setOnPresellFinishListener(null);
                live_record_playback.setImageResource(R.drawable.icon_live_record_start);
                mRecordBall.setVisibility(View.GONE);
                anchor_record_time.setVisibility(View.GONE);
                stopRecordBallAnim();
                ToastUtils.show(mContext, "录制已结束");
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }


    private void deleteSelectedGoods() {
        // With nothing selected, a tap on "完成" just leaves edit mode without a request.
        if (selectedGoods == null || selectedGoods.size() == 0) {
            room_goods_edit.setText("编辑");
            goodsAdapter.setEditMode(false, null);
            return;
        }
        // The body is a JSON array with one object per selected product, each holding goods_id and
        // type. Two selections therefore send two objects.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedGoods.size(); i++) {
            JSONObject obj = new JSONObject();
            obj.put("goods_id", selectedGoods.get(i).getId());
            obj.put("type", selectedGoods.get(i).getLive_goods_type());
            jsonArray.add(obj);
        }
        showProgressDialog();
        DHCC_RequestManager.liveRoomDeleteGoods(jsonArray.toJSONString(), new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                ToastUtils.show(mContext, "删除成功");
                // On success edit mode is closed, viewers are told goods changed, and the list is
                // reloaded to drop the deleted items.
                room_goods_edit.setText("编辑");
                goodsAdapter.setEditMode(false, null);
                ImManager.sendUserMessage(groupId, "", DHCC_BaseImManager.MsgEventType.GOODS_CHANGED);
                loadGoodsList();
            }

            @Override
            public void error(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });

    }

    private void initMsgList() {
        msgList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        im_msg_recyclerView.setLayoutManager(layoutManager);
        msgAdapter = new DHCC_LiveRoomMsgAdapter(mContext, msgList);
        im_msg_recyclerView.setAdapter(msgAdapter);
        // This listener drives autoScroll. Once scrolling settles at the last item, new messages
        // follow the bottom again and the "new messages" hint and its queue are cleared. Any other
        // state, including mid-drag, stops auto-scrolling.
        im_msg_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isListAtBottom(recyclerView)) {
                    autoScroll = true;
                    im_msg_open_more.setVisibility(View.GONE);
                    if (pendingMessages != null) {
                        pendingMessages.clear();
                    }
                } else {
                    autoScroll = false;
                }
            }
        });
    }

    private boolean isListAtBottom(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int visibleItemCount = linearLayoutManager.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        // The list counts as at the bottom only when something is laid out, the last visible
        // position is the final item, and the list is idle. For example, with 20 items it needs
        // last visible position 19 and no scroll in progress.
        return visibleItemCount > 0 && lastVisibleItem == totalItemCount - 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    private void sendChatMessage() {
        // 发送信息
        LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLogin() {
                DHCC_DialogManager.getManager(mContext).showInputDialog("说点什么吧~", 0, 0, new DHCC_DialogManager.DialogEditTextClick() {
                    @Override
                    public void onSend(String str) {
                        // Chat is sent as a TEXT-typed custom message to the group. On success the
                        // text is echoed into the local list under the nickname "我"; on failure
                        // only the error code is shown.
                        ImManager.sendUserMessageWithCallback(groupId, str, DHCC_BaseImManager.MsgEventType.TEXT, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage o) {
                                appendSentMessage(o);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                ToastUtils.show(mContext, "发送失败,错误码=" + code);
                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            public void appendSentMessage(V2TIMMessage o) {
                                DHCC_LiveImMsgBean liveImMsgBean = new DHCC_LiveImMsgBean();
                                liveImMsgBean.setMsg(str);
                                liveImMsgBean.setType(DHCC_BaseImManager.MsgEventType.TEXT);
                                liveImMsgBean.setNickName("我" );
                                appendMessage(liveImMsgBean);
                            }
                        });
                    }
                });
            }
        });

    }

    // 加载讲解商品
    private void loadGoodsList() {
        // Besides the goods list, the same response supplies the product being explained, which
        // drives the explain panel.
        DHCC_RequestManager.liveRoomGoodsList(roomNid, new SimpleHttpCallback<DHCC_LiveGoodsTypeListEntity>(mContext) {

            @Override
            public void success(DHCC_LiveGoodsTypeListEntity liveGoodsTypeListEntity) {
                super.success(liveGoodsTypeListEntity);
                List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> listBeans = liveGoodsTypeListEntity.getList();
                // A null list is treated as empty, so the empty layout is shown and the edit and
                // add buttons are hidden.
                if (listBeans == null) {
                    listBeans = new ArrayList<>();
                }
                if (listBeans.size() == 0) {
                    live_room_commodity_empty_layout.setVisibility(View.VISIBLE);
                    room_goods_edit.setVisibility(View.GONE);
                    room_goods_add.setVisibility(View.GONE);
                } else {
                    live_room_commodity_empty_layout.setVisibility(View.GONE);
                    room_goods_edit.setVisibility(View.VISIBLE);
                    room_goods_add.setVisibility(View.VISIBLE);
                }
                goodsAdapter.setDataList(listBeans);
                // Both the panel title and the badge show the item count; for example, 3 items
                // give "全部商品（3）" and "3".
                room_goods_title_num.setText(String.format("全部商品（%s）", listBeans.size()));
                live_room_commodity_num.setText(listBeans.size() + "");
                // 处理商品讲解
                DHCC_LiveGoodsTypeListEntity.GoodsInfoBean explainGoods = liveGoodsTypeListEntity.getExplainGoods();
                // The explain panel is shown with the product's picture and formatted sale price
                // only when the server names an explained product. Otherwise it is hidden, even if
                // the anchor had not closed it.
                if (explainGoods != null) {
                    commodityExplainLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(mContext, live_room_explain_goods_pic, explainGoods.getImage(), R.drawable.ic_pic_default);
                    live_room_explain_goods_price.setText(String2SpannableStringUtil.formatPrice(explainGoods.getSalePrice()));
                } else {
                    commodityExplainLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void updateAudienceCount(long count) {
        // The null check allows calls before view binding or after the view is gone; the value
        // shows as e.g. "8人".
        if (anchor_spectator_number != null) {
            anchor_spectator_number.setText(String.format("%s人", count));
        }
    }

    private void startPush(String pushUrl) {
        // The pusher is created with a default config, and the camera preview is bound to
        // mPusherView before pushing starts.
        live_room_loading.setVisibility(View.GONE);
        TXLivePushConfig config = new TXLivePushConfig();
        livePusher = new TXLivePusher(this);
        livePusher.setConfig(config);

        // 开启美颜
        livePusher.setBeautyFilter(0, 6,
                6, 4);
        livePusher.startCameraPreview(mPusherView);
        // A -5 result (URL check failure) shows a dialog that closes the screen and returns early.
        // In that case no push listener is set and IM login never happens.
        int pushResult = livePusher.startPusher(pushUrl);
        // 推流地址校验失败
        if (pushResult == -5) {
            DHCC_DialogManager.getManager(mContext).showSimpleDialog("", "直播地址校验失败！", "", "确认", new DHCC_DialogManager.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    finish();
                }

                @Override
                public void onCancelClick() {
                }
            });
            return;
        }

        // 推流事件监听
        livePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle bundle) {
                Log.e("kkssss", event + "---直播");
                // Push events -1307 and -1313 show a "cannot connect" dialog that finishes the
                // screen; every other event is only logged.
                if (event == -1307 || event == -1313) {
                    DHCC_DialogManager.getManager(LiveRoomAnchorActivity.this.mContext).showSimpleDialog("", "无法连接到直播间！", "", "确认", new DHCC_DialogManager.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            finish();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        // IM login uses the account id and signature carried by roomInfo, so this step depends on
        // the intent having supplied it.
        String userAccountId = roomInfo.getAccount_id();

        String gen_sig = roomInfo.getGen_sig();
        // 登录 IM
        V2TIMManager.getInstance().login(userAccountId, gen_sig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // 登录失败
                Log.e("kkks", "login failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                // 登录成功，您可以进行会话等操作
                joinImGroup();

                // The welcome notice is added with type -1 and the nickname "系统" right after the
                // group join is started.
                DHCC_LiveImMsgBean liveImMsgBean = new DHCC_LiveImMsgBean();
                liveImMsgBean.setMsg(welcomeHtml);
                liveImMsgBean.setType(-1);
                liveImMsgBean.setNickName("系统");
                appendMessage(liveImMsgBean);

                // A restored broadcast tells the group the room is live again.
                if(restoreLive){// 恢复直播
                    ImManager.sendUserMessage(groupId,"",DHCC_BaseImManager.MsgEventType.LIVE_RESTORE);
                }

            }
        });

    }


    /**
     * Shared between the scroll listener, which sets it, and appendMessage, which reads it to
     * choose scrolling or queuing.
     */
    private boolean autoScroll = true;

    private void joinImGroup() {
        // The join is started with a null callback, and the listener below is registered without
        // waiting for it.
        ImManager.joinGroup2(groupId, null);

        msgListener = new V2TIMSimpleMsgListener() {

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                String msg = new String(customData);
                Gson gson = new Gson();
                DHCC_LiveImMsgBean liveImMsgBean = gson.fromJson(msg, DHCC_LiveImMsgBean.class);
                if (liveImMsgBean == null) return;
                int type = liveImMsgBean.getType();
                // TEXT messages are appended as-is. ENTER_ROOM shows a floating notice, and
                // LEAVE_ROOM appends a new bean holding only the type and nickname. Both of these
                // refresh the audience count.
                if (type == DHCC_BaseImManager.MsgEventType.TEXT) {
                    // 文本消息
                    appendMessage(liveImMsgBean);
                } else if (type == DHCC_BaseImManager.MsgEventType.ENTER_ROOM) {
                    // 显示进入房间
                    im_os_notice.showNotice(liveImMsgBean.getNickName() + " 进入直播间");
                    // 更新人气值
                    refreshAudienceCount();
                } else if (type == DHCC_BaseImManager.MsgEventType.LEAVE_ROOM) {
                    // 退出房间的时候
                    DHCC_LiveImMsgBean leaveMsgBean = new DHCC_LiveImMsgBean();
                    leaveMsgBean.setType(type);
                    leaveMsgBean.setNickName(liveImMsgBean.getNickName());
                    appendMessage(leaveMsgBean);
                    // 更新人气值
                    refreshAudienceCount();
                }
            }

        };
        // The listener is removed again in onDestroy and in the exit dialog.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        // This group info lookup only logs the group type, join option and member count; the
        // displayed count comes from refreshAudienceCount.
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(groupId);
        // 获取群信息

        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> resultList) {
                handleGroupInfo(resultList);
            }

            private void handleGroupInfo(List<V2TIMGroupInfoResult> resultList) {
                V2TIMGroupInfo groupInfo = resultList.get(0).getGroupInfo();
                Log.e("kksss", "type-" + groupInfo.getGroupType() + ",," + groupInfo.getGroupAddOpt() + ",," + groupInfo.getMemberCount());
            }

            @Override
            public void onError(int code, String desc) {
                // 获取群信息失败
            }
        });
        // Robot scheduling starts only after login and group setup, so robot messages have a group
        // to go to.
        loadRobotList();
    }

    // 刷新在线人数
    private void refreshAudienceCount() {
        // It asks IM for the group's member count, stores it in memberCount, and shows it plus the
        // robots. For example, 3 members and 5 robots show "8人". On error the old figure stays.
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(groupId);
        // 获取群成员数量

        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> resultList) {
                handleMemberCount(resultList);
            }

            private void handleMemberCount(List<V2TIMGroupInfoResult> resultList) {
                V2TIMGroupInfo groupInfo = resultList.get(0).getGroupInfo();
                memberCount = groupInfo.getMemberCount();
                updateAudienceCount(memberCount + robotAudienceCount);
            }

            @Override
            public void onError(int code, String desc) {
                // 获取群信息失败
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The pusher is stopped here only if the exit dialog has not already stopped it and
        // cleared the field.
        if (livePusher != null) {
            // 退出推流
            livePusher.stopCameraPreview(true);
            livePusher.stopPusher();
        }
        if (msgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        }
        // IM logout and event-bus unregistering pair with the login in startPush and the register
        // in initView.
        ImManager.logout2();
        DHCC_EventBusManager.getInstance().unregister(this);

        if(handler!=null){
            // Pending robot runnables are dropped so none fire after the screen is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    protected void showExitDialog() {
        DHCC_DialogManager.getManager(mContext).showSimpleDialog("", "确定要退出直播吗", "取消", "确认", new DHCC_DialogManager.OnClickListener() {
            @Override
            public void onConfirmClick() {
                // On confirm, an active recording is stopped and the server is told the live has
                // closed. The message listener is removed and the pusher is stopped and cleared.
                // LIVE_CLOSE is broadcast to the group, and the screen finishes without waiting
                // for either request.
                if (recording) {
                    // 视频录制状态
                    stopRecord();
                }
                closeLiveRequest();
                if (msgListener != null) {
                    V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
                }

                livePusher.stopCameraPreview(true);
                livePusher.stopPusher();
                livePusher = null;
                ImManager.sendUserMessage(groupId,"",DHCC_BaseImManager.MsgEventType.LIVE_CLOSE);//直播间离线
                finish();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    private void closeLiveRequest() {
        DHCC_RequestManager.liveCloseLive(new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open goods panel; only a second back asks to exit.
        if (commodityLayout.getVisibility() == View.VISIBLE) {
            commodityLayout.setVisibility(View.GONE);
        } else {
            showExitDialog();
        }
    }

    // 滚动到底部
    private void scrollToBottom() {
        // Jumping to the bottom also empties the unread queue that feeds the "new messages" hint.
        if (msgAdapter != null) {
            msgAdapter.scrollToBottom(im_msg_recyclerView);
        }
        if (pendingMessages != null) {
            pendingMessages.clear();
        }
    }

    // 未滚动到底部时收到的新消息
    private List<DHCC_LiveImMsgBean> pendingMessages;

    private void appendMessage(DHCC_LiveImMsgBean liveImMsgBean) {
        // The work runs on the UI thread, so IM callbacks and handler runnables may call this from
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The oldest entries are removed until fewer than 50 remain before the new one is
                // added. For example, 50 entries become 49 first.
                if (msgList.size() >= 50) {
                    while (msgList.size() >= 50) {
                        msgList.remove(0);
                    }
                }
                msgAdapter.addMessage(liveImMsgBean);
                // When the reader has scrolled away, the message is queued instead and the hint
                // shows the queue size, e.g. "有3条新消息" after three arrivals.
                if (autoScroll) {
                    // 滚动到底部
                    scrollToBottom();
                } else {
                    if (pendingMessages == null) {
                        pendingMessages = new ArrayList<>();
                    }
                    pendingMessages.add(liveImMsgBean);
                    if (pendingMessages.size() > 0) {
                        im_msg_open_more.setVisibility(View.VISIBLE);
                        im_msg_open_more.setText(String.format("有%s条新消息", pendingMessages.size()));
                    }
                }
            }
        });
    }


    // 机器人异步队列
    private Handler handler;

    private void loadRobotList() {
        // Each robot entry has exec_time in seconds, a name and a type. Entries whose time is
        // already past are skipped; future ones are posted on a handler that is created on first
        // use.
        DHCC_RequestManager.liveGetRobotList(roomNid, new SimpleHttpCallback<DHCC_LiveRobotListEntity>(mContext) {
            @Override
            public void success(DHCC_LiveRobotListEntity robotListEntity) {
                super.success(robotListEntity);
                List<DHCC_LiveRobotListEntity.LiveRobotInfo> list = robotListEntity.getList();
                // The server's current robot total replaces the local count on every load,
                // including reloads triggered by the last event.
                robotAudienceCount = robotListEntity.getCurrent_total();
                if (handler == null) {
                    handler = new Handler();
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                for (int i = 0; i < list.size(); i++) {
                    long execTime = list.get(i).getExec_time();
                    String userName = list.get(i).getName();
                    int type = list.get(i).getType();
                    // The delay is in milliseconds: exec_time is in seconds, so it is scaled by
                    // 1000 before the current time is subtracted. For example, exec_time 1,000,010
                    // at a clock of 1,000,000,000 ms gives 10,000 ms.
                    long delayTime = execTime * 1000 - System.currentTimeMillis();
                    // Only the list's final entry triggers a reload, and only if its time is still
                    // ahead, since past entries are never posted.
                    boolean isLastOne = i == list.size() - 1;
                    if (delayTime > 0) {
                        scheduleRobotEvent(type, userName, isLastOne, delayTime);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    /**
     * Type 1 means a robot enters and adds one; any other type means it leaves and subtracts one.
     * The new total is sent to the group with the robot's name. Entries show a floating notice and
     * exits a leave line in the chat.
     */
    private synchronized void scheduleRobotEvent(final int type, final String userName, boolean isLastOne, long delayTime) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    robotAudienceCount++;
                } else {
                    robotAudienceCount--;
                }
                ImManager.sendRobotMessage(groupId, userName, type, robotAudienceCount);
                if (type == 1) {
                    im_os_notice.showNotice(userName + " 进入直播间");
                } else {
                    DHCC_LiveImMsgBean liveImMsgBean = new DHCC_LiveImMsgBean();
                    liveImMsgBean.setType(DHCC_BaseImManager.MsgEventType.LEAVE_ROOM);
                    liveImMsgBean.setNickName(userName);
                    appendMessage(liveImMsgBean);
                }
                // 更新在线人气
                int audienceCount = memberCount + robotAudienceCount;
                // The display adds robots to the last known IM member count; for example,
                // memberCount 1 and 4 robots show "5人".
                updateAudienceCount(audienceCount);
                // The final event of a batch fetches the next robot list, so robot activity
                // continues in rounds for as long as the room is open.
                if (isLastOne) {
                    // 加载队列
                    loadRobotList();
                }
            }
        }, delayTime);

    }

    /**
     * Starts at 1, so robots are added to a count that already includes one member before the
     * first group info lookup replaces it.
     */
    private int memberCount = 1;

}
