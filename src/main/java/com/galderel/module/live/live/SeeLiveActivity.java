/*
 * Plays a room's live stream for a viewer and joins the viewer to the room's chat group. initView
 * reads the room from the intent and builds the goods and chat lists. Its room-info request then
 * starts RTMP playback, stores the group id and loads the goods list. It also starts a chain of IM
 * account, IM login, group join and listener registration. Incoming custom IM messages drive goods
 * reloads, spectator-count updates, and the end or restart of the live. Spectator count is
 * memberCount plus robotNum. isAtBottom and unreadMsgs decide between auto-scrolling the chat and
 * showing a new-message counter. Leaving sends a leave message, quits the group, drops the
 * listener, and asks the room list to refresh when the live has ended.
 */
package com.galderel.module.live.live;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.belrovio.BaseActivity;
import com.belrovio.base.DHCC_BaseImManager;
import com.belrovio.base.DHCC_BasePopWindowManager;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.entity.live.DHCC_LiveAnchorInfoEntity;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity;
import com.belrovio.entity.live.DHCC_LiveImMsgBean;
import com.belrovio.entity.live.DHCC_LiveListEntity;
import com.belrovio.entity.live.DHCC_LiveRobotListEntity;
import com.belrovio.entity.live.DHCC_LiveRoomInfoEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.live.DHCC_LiveRoomGoodsListAdapter;
import com.belrovio.live.DHCC_LiveRoomMsgAdapter;
import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.DHCC_DialogManager;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.manager.DHCC_RequestManager;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.util.LiveReportUtils;
import com.belrovio.util.LiveShareUtils;
import com.belrovio.util.LoginCheckUtil;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.widget.JoinRommCustomView;
import com.google.gson.Gson;
import com.galderel.module.live.ImManager;
import com.galderel.module.live.R;
import com.galderel.module.live.R2;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看直播间（观众）
 */
public class SeeLiveActivity extends BaseActivity {

    @BindView(R2.id.mView)
    TXCloudVideoView mView;
    @BindView(R2.id.anchor_attention_layout)
    View anchor_attention_layout;
    @BindView(R2.id.anchor_attention_layout_icon)
    ImageView anchor_attention_layout_icon;
    @BindView(R2.id.anchor_attention_layout_tv)
    TextView anchor_attention_layout_tv;
    @BindView(R2.id.anchor_head_photo)
    ImageView anchor_head_photo;
    @BindView(R2.id.layout_live_room_live_quit)
    View layout_live_room_live_quit;
    @BindView(R2.id.anchor_head_name)
    TextView anchor_head_name;
    @BindView(R2.id.anchor_spectator_number)
    TextView anchor_spectator_number;
    @BindView(R2.id.live_room_open_commodity)
    ImageView live_room_open_commodity;
    @BindView(R2.id.live_room_loading)
    View live_room_loading;

    @BindView(R2.id.live_room_commodity_num)
    TextView live_room_commodity_num;
    @BindView(R2.id.commodityLayout)
    View commodityLayout;
    @BindView(R2.id.commodityExplainLayout)
    View commodityExplainLayout;
    @BindView(R2.id.live_room_explain_goods_pic)
    ImageView live_room_explain_goods_pic;
    @BindView(R2.id.live_room_explain_goods_price)
    TextView live_room_explain_goods_price;
    @BindView(R2.id.room_goods_title_num)
    TextView room_goods_title_num;
    @BindView(R2.id.im_msg_recyclerView)
    RecyclerView im_msg_recyclerView;
    @BindView(R2.id.im_msg_open_more)
    TextView im_msg_open_more;
    @BindView(R2.id.commodityRecyclerView)
    RecyclerView commodityRecyclerView;
    @BindView(R2.id.im_os_notice)
    JoinRommCustomView im_os_notice;
    @BindView(R2.id.live_more_bt)
    View live_more_bt;


    /**
     * Room id from the intent; used for the watch, goods, robot, report and share requests.
     */
    String roomId;
    /**
     * Optional list entry from the intent; when it is null the anchor id and name stay null and
     * the header keeps its layout defaults.
     */
    DHCC_LiveListEntity.LiveInfoBean liveInfo;
    /**
     * Replaced by a fresh player on a restore message, so onDestroy stops whichever instance is
     * current.
     */
    TXLivePlayer livePlayer;
    /**
     * Null until the room-info request succeeds; the group join, group info lookup, chat sends and
     * quit all use it.
     */
    String groupId;
    String anchorUserId;
    String anchorName;
    /**
     * Same list instance handed to the message adapter in initMsgList; addImMsg trims it to cap
     * the chat length.
     */
    List<DHCC_LiveImMsgBean> msgList;
    DHCC_LiveRoomMsgAdapter msgAdapter;
    DHCC_LiveRoomGoodsListAdapter goodsAdapter;
    List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> goodsList = new ArrayList<>();
    /**
     * Empty means there is no explained goods, and a tap on the explain panel does nothing.
     */
    String explainGoodsId = "";
    DHCC_LiveGoodsTypeListEntity.GoodsInfoBean explainGoods;
    /**
     * Default system notice, replaced by the server's bulletin when that is non-empty; shown as
     * the first chat item after joining the group.
     */
    String bulletin = "<span style='color:red;'>欢迎加入直播间，" +
            "请遵守相关协议，文明观看，谢谢~</span>";
    /**
     * Decides whether the follow button sends a follow or an unfollow request; changed only
     * through updateFollowState.
     */
    boolean isFollowed = false;
    /**
     * Kept so a restore message can replay the same stream on a new player.
     */
    String playUrl;
    /**
     * Set once the player reports event 2004; it picks a toast over a closing dialog when event
     * -2301 arrives.
     */
    boolean isPlaying;
    V2TIMSimpleMsgListener msgListener;
    /**
     * Set by a close message or by confirming the connect-failure dialog, and cleared by a restore
     * message; closeActivity reads it.
     */
    boolean liveEnded;
    /**
     * IM group member count; starts at 1 until the first group lookup. Shown count is this plus
     * robotNum, e.g. 12 members and 30 robots shows "42人".
     */
    private int memberCount = 1;
    /**
     * Robot total, from the robot-list request or from the number carried by a robot enter or exit
     * message.
     */
    int robotNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room_anchor;
    }

    @Override
    protected void initView() {
        setStatusBarMode(4);
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both extras are read before the player and adapters are set up, because the goods
        // adapter needs the anchor id.
        roomId = getIntent().getStringExtra("live_room_id");
        liveInfo = (DHCC_LiveListEntity.LiveInfoBean) getIntent().getSerializableExtra("live_room_info");
        if (liveInfo != null) {
            anchorName = StringUtils.nullToEmpty(liveInfo.getAnchor_nickname());
            ImageLoader.loadAvatar(mContext, anchor_head_photo, liveInfo.getAnchor_avatar(), R.drawable.dhcc_icon_user_photo_default);
            anchor_head_name.setText(anchorName);
            // Shows the list entry's online count as the first value; setSpectatorCount later
            // overwrites it with members plus robots.
            anchor_spectator_number.setText(StringUtils.nullToEmpty(liveInfo.getRoom_online_count() + "人"));
            // Follow button stays hidden until loadAnchorInfo succeeds and updateFollowState shows
            // it.
            anchor_attention_layout.setVisibility(View.GONE);
            anchorUserId = StringUtils.nullToEmpty(liveInfo.getAnchor_user_id());
        }

        LinearLayoutManager llManager = new LinearLayoutManager(mContext);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        commodityRecyclerView.setLayoutManager(llManager);
        goodsAdapter = new DHCC_LiveRoomGoodsListAdapter(mContext, false, goodsList);
        goodsAdapter.setAnchorId(anchorUserId);
        commodityRecyclerView.setAdapter(goodsAdapter);

        // The chat list must exist before any IM message arrives, and that can happen once
        // startWatchLive's chain completes.
        initMsgList();
        startWatchLive();
        loadAnchorInfo();
    }

    /**
     * Builds the player on mView, then requests room info. The progress dialog shown here is
     * dismissed on play event 2004 or on request error.
     */
    private void startWatchLive() {
        //设置播放器参数
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        //创建player对象
        livePlayer = new TXLivePlayer(mContext);
        livePlayer.setConfig(mPlayConfig);
        livePlayer.setPlayerView(mView);
        showProgressDialog();
        DHCC_RequestManager.liveWatchLive(roomId, new SimpleHttpCallback<DHCC_LiveRoomInfoEntity>(mContext) {
            @Override
            public void success(DHCC_LiveRoomInfoEntity entity) {
                super.success(entity);
                // Bulletin is replaced before loadImAccount so the join notice uses the server
                // text.
                if (!TextUtils.isEmpty(entity.getLive_bulletin())){
                    bulletin = entity.getLive_bulletin();
                }
                DHCC_LiveRoomInfoEntity.playUrlInfo info = entity.getPlay_urls();
                playUrl = info.getRtmp();
                startPlay(playUrl);
                // groupId must be set here, before loadImAccount, because the login callback joins
                // this group.
                groupId = entity.getGroup_id();
                loadImAccount();
                loadGoodsList();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(SeeLiveActivity.this.mContext, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Only a successful response reveals the follow button; on error it stays hidden.
     */
    private void loadAnchorInfo() {
        DHCC_RequestManager.getAnchorInfo(anchorUserId, new SimpleHttpCallback<DHCC_LiveAnchorInfoEntity>(mContext) {
            @Override
            public void success(DHCC_LiveAnchorInfoEntity entity) {
                super.success(entity);
                updateFollowState(entity.isIs_follow());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Server issues the IM account id and signature that loginIm needs.
     */
    private void loadImAccount() {
        DHCC_RequestManager.createImAccount(new SimpleHttpCallback<DHCC_LiveRoomInfoEntity>(mContext) {
            @Override
            public void success(DHCC_LiveRoomInfoEntity entity) {
                super.success(entity);
                String account_id = entity.getAccount_id();
                String sig = entity.getGen_sig();
                loginIm(account_id, sig);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Login failure is only logged, so the chat stays empty and no counts come from IM.
     */
    private void loginIm(String account_id, String sig) {
        //登录 IM 账号
        V2TIMManager.getInstance().login(account_id, sig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                //登录失败
                Log.e("kkkkksss", "login failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                //登录成功
                Log.e("kkkkksss", "login succ");
                // On join: add the bulletin as a local system item of type -1, broadcast
                // ENTER_ROOM with empty text, then refresh the member count.
                ImManager.joinGroup2(groupId, new ImManager.JoinGroupListener() {
                    @Override
                    public void onJoinSuccess() {
                        DHCC_LiveImMsgBean msg = new DHCC_LiveImMsgBean();
                        msg.setMsg(bulletin);
                        msg.setType(-1);
                        msg.setNickName("系统");
                        addImMsg(msg);
                        ImManager.sendUserMessage(groupId, "", DHCC_BaseImManager.MsgEventType.ENTER_ROOM);
                        loadGroupInfo();
                    }
                });
                // Listener is registered right after the join is requested, not after it succeeds.
                addImListener();
            }
        });
    }

    private void addImListener() {
        // Only custom messages are handled. Each payload is parsed as JSON into a message bean and
        // dispatched on its type; a null bean is dropped. Plain text messages go to the default
        // handler only.
        msgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                String msg = new String(customData);
                DHCC_LiveImMsgBean bean = new Gson().fromJson(msg, DHCC_LiveImMsgBean.class);
                if (bean == null) {
                    return;
                }
                int type = bean.getType();
                if (type == DHCC_BaseImManager.MsgEventType.TEXT) {
                    addImMsg(bean);
                } else if (type == DHCC_BaseImManager.MsgEventType.ENTER_ROOM) {
                    im_os_notice.showNotice(bean.getNickName() + " 进入直播间");
                    // Another viewer joined, so the member count is fetched again.
                    loadGroupInfo();
                } else if (type == DHCC_BaseImManager.MsgEventType.GOODS_CHANGED) {
                    loadGoodsList();
                } else if (type == DHCC_BaseImManager.MsgEventType.LIVE_CLOSE) {
                    // Marks the live ended so that leaving triggers a room-list refresh, and shows
                    // the end overlay.
                    liveEnded = true;
                    layout_live_room_live_quit.setVisibility(View.VISIBLE);
                } else if (type == DHCC_BaseImManager.MsgEventType.LEAVE_ROOM) {
                    loadGroupInfo();
                } else if (type == DHCC_BaseImManager.MsgEventType.LIVE_RESTORE) {
                    //重新播放
                    liveEnded = false;
                    layout_live_room_live_quit.setVisibility(View.GONE);
                    // Old player is stopped, and a new one is built on the same view to replay the
                    // stored playUrl.
                    livePlayer.stopPlay(true);
                    //设置播放器参数
                    TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
                    //创建player对象
                    livePlayer = new TXLivePlayer(mContext);
                    livePlayer.setConfig(mPlayConfig);
                    livePlayer.setPlayerView(mView);
                    startPlay(playUrl);
                } else if (type == DHCC_BaseImManager.MsgEventType.ROBOT_ENTER || type == DHCC_BaseImManager.MsgEventType.ROBOT_EXIT) {
                    if (type == DHCC_BaseImManager.MsgEventType.ROBOT_ENTER) {
                        im_os_notice.showNotice(StringUtils.nullToEmpty(bean.getNickName()) + " 进入直播间");
                    }
                    // Message carries the robot total, not a change, so the count is recomputed.
                    // For example, memberCount 5 and robot number 20 shows "25人". Only an enter
                    // message shows a notice.
                    robotNum = bean.getRobotNumber();
                    int number = memberCount + robotNum;
                    Log.e("kkkkkss", memberCount+"==="+bean.getRobotNumber()+"--"+bean.getNickName() );
                    setSpectatorCount(number);
                }
            }
        };

        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        // Robot total is fetched once the listener is in place, so later robot messages update the
        // same field.
        loadRobotList();
    }

    /**
     * Skips the update when the bound view is null, and formats the count with the "人" suffix.
     */
    private void setSpectatorCount(long count) {
        if (anchor_spectator_number != null) {
            anchor_spectator_number.setText(String.format("%s人", count));
        }
    }

    /**
     * 获取群信息
     */
    private void loadGroupInfo() {
        // Asks for a single group and reads the member count from the first result. Errors are
        // ignored, so the last count stays on screen.
        List<String> ids = new ArrayList<>();
        ids.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(ids, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {

            public void onSuccess(List<V2TIMGroupInfoResult> infos) {
                memberCount = infos.get(0).getGroupInfo().getMemberCount();
                setSpectatorCount(memberCount + robotNum);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Starts RTMP playback, then attaches the event listener that drives the loading UI.
     */
    private void startPlay(String playUrl) {
        livePlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                Log.e("kkkkkss", "event===" + event);
                // Event -2301: while playing, a toast says the anchor may be offline and the
                // progress dialog returns. Before playback ever started, a dialog offers only
                // closing the room.
                if (event == -2301){
                    if (isPlaying){
                        ToastUtils.show(SeeLiveActivity.this.mContext, "主播可能掉线了~");
                        showProgressDialog();
                    }else {
                        DHCC_DialogManager.getManager(SeeLiveActivity.this.mContext).showSimpleDialog("", "无法连接到直播间！", "", "确认", new DHCC_DialogManager.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                liveEnded = true;
                                closeActivity();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                }else if (event == 2007){
                    showProgressDialog();
                }else if (event == 2004){
                    live_room_loading.setVisibility(View.GONE);
                    live_more_bt.setVisibility(View.VISIBLE);
                    isPlaying = true;
                    dismissProgressDialog();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * One handler for every bound control; it compares the view id against R ids. The back, close
     * and look-more controls all leave through quitLive.
     */
    @OnClick({R2.id.toolbar_open_back,
            R2.id.live_more_bt,
            R2.id.im_msg_open_more,
            R2.id.live_room_explain_goods_layout,
            R2.id.goto_anchor_page,
            R2.id.anchor_attention_layout,
            R2.id.live_commodity_explain_close,
            R2.id.live_room_share,
            R2.id.live_room_close,
            R2.id.live_room_open_commodity,
            R2.id.btn_message_input,
            R2.id.live_room_commodity_layout,
            R2.id.goto_look_more_live,
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.live_more_bt) {
            // The more button opens a popup whose only action here is reporting this room and
            // anchor.
            DHCC_BasePopWindowManager.getInstance(mContext).showChatPop(live_more_bt, new DHCC_BasePopWindowManager.ChatPopOnClickListener() {
                @Override
                public void onReportClick() {
                    //举报
                    LiveReportUtils.report(mContext, true, roomId, anchorUserId);
                }
            });
        } else if (id == R.id.im_msg_open_more) {
            scrollMsgToBottom();
        } else if (id == R.id.live_room_explain_goods_layout) {
            // Opens the detail page only when loadGoodsList has stored an explained goods id.
            if (!TextUtils.isEmpty(explainGoodsId)) {
                CbPageManager.openGoodsDetail(mContext, anchorUserId, explainGoodsId, 2, explainGoods.getLive_goods_type(), explainGoods);
            }
        } else if (id == R.id.goto_anchor_page) {
            CbPageManager.openAnchorHomePage(anchorUserId, anchorName);
        } else if (id == R.id.anchor_attention_layout) {
            toggleFollow();
        } else if (id == R.id.live_commodity_explain_close) {
            commodityExplainLayout.setVisibility(View.GONE);
        } else if (id == R.id.live_room_share) {
            LiveShareUtils.share(mContext, 1, roomId, "", SeeLiveActivity.this);
        } else if (id == R.id.live_room_close) {
            quitLive();
        } else if (id == R.id.live_room_open_commodity) {
            commodityLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_message_input) {
            showSendMsgDialog();
        } else if (id == R.id.live_room_commodity_layout) {
            commodityLayout.setVisibility(View.GONE);
        } else if (id == R.id.toolbar_open_back || id == R.id.goto_look_more_live) {
            quitLive();
        }
    }

    /**
     * Shows a progress dialog during the request; the button state changes only on success.
     */
    private void unfollowAnchor() {
        showProgressDialog();
        DHCC_RequestManager.liveUnFollow(anchorUserId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                ToastUtils.show(SeeLiveActivity.this.mContext, "已取消关注");
                updateFollowState(false);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Follow state chooses the request: unfollow when followed, follow otherwise. Each shows a
     * progress dialog and updates the button only on success.
     */
    private void toggleFollow() {
        if (isFollowed) {
            unfollowAnchor();
        } else {
            showProgressDialog();
            DHCC_RequestManager.liveFollow(anchorUserId, new SimpleHttpCallback<BaseEntity>(mContext) {
                @Override
                public void success(BaseEntity entity) {
                    super.success(entity);
                    dismissProgressDialog();
                    ToastUtils.show(SeeLiveActivity.this.mContext, "已关注");
                    updateFollowState(true);
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    dismissProgressDialog();
                }
            });
        }

    }

    /**
     * Sets the flag, label and icon together and makes the button visible, so the first call also
     * reveals it.
     */
    private void updateFollowState(boolean isFollow) {
        isFollowed = isFollow;
        anchor_attention_layout_tv.setText(isFollow ? "取消关注" : "关注");
        anchor_attention_layout_icon.setImageResource(
                isFollow ? R.drawable.dhcc_icon_live_attentioned : R.drawable.dhcc_icon_live_attention);
        anchor_attention_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // An open goods panel is closed first, so back only leaves the room when the panel is
        // hidden.
        if (commodityLayout.getVisibility() == View.VISIBLE) {
            commodityLayout.setVisibility(View.GONE);
            return;
        }
        quitLive();
    }

    /**
     * Broadcasts LEAVE_ROOM so other viewers refresh their count, quits the group, and unregisters
     * the listener. It then closes without waiting for the quit callback.
     */
    private void quitLive() {
        ImManager.sendUserMessage(groupId, "", DHCC_BaseImManager.MsgEventType.LEAVE_ROOM);
        ImManager.quitGroup2(groupId, new ImManager.QuitGroupListener() {
            @Override
            public void onQuitSuccess() {

            }
        });
        if (msgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        }
        closeActivity();
    }

    private void closeActivity() {
        // An ended live posts a refresh event for the room list before finishing.
        if (liveEnded) {
            DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("live_room_list_need_refresh"));
        }
        finish();
    }

    private void initMsgList() {
        msgList = new ArrayList<>();
        LinearLayoutManager llManager = new LinearLayoutManager(mContext);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        im_msg_recyclerView.setLayoutManager(llManager);
        msgAdapter = new DHCC_LiveRoomMsgAdapter(mContext, msgList);
        im_msg_recyclerView.setAdapter(msgAdapter);

        // Tracks whether the chat sits at the bottom. Reaching the bottom hides the new-message
        // button and clears the unread list.
        im_msg_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isScrolledToBottom(recyclerView)) {
                    isAtBottom = true;
                    im_msg_open_more.setVisibility(View.GONE);
                    if (unreadMsgs != null) {
                        unreadMsgs.clear();
                    }
                } else {
                    isAtBottom = false;
                }
            }
        });
    }

    /**
     * True only when items are visible, the last item is visible and scrolling is idle. For
     * example, 30 items with item 29 visible while idle is true; the same position during a fling
     * is false.
     */
    private boolean isScrolledToBottom(RecyclerView rv) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = rv.getScrollState();

        // 判断是否滚动到底部
        return visibleItemCount > 0 &&
                lastVisibleItemPosition == totalItemCount - 1 &&
                scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    private void showSendMsgDialog() {

        // Input dialog opens only for a logged-in user. A sent text is added locally as "我" only
        // after the send succeeds; a failure shows a toast with the error code.
        LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLogin() {
                DHCC_DialogManager.getManager(SeeLiveActivity.this.mContext).showInputDialog("说点什么吧~", 0L, 0L, new DHCC_DialogManager.DialogEditTextClick() {
                    @Override
                    public void onSend(String data) {
                        ImManager.sendUserMessageWithCallback(groupId, data, DHCC_BaseImManager.MsgEventType.TEXT,
                                new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        DHCC_LiveImMsgBean msg = new DHCC_LiveImMsgBean();
                                        msg.setMsg(data);
                                        msg.setType(DHCC_BaseImManager.MsgEventType.TEXT);
                                        msg.setNickName("我");
                                        addImMsg(msg);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        ToastUtils.show(SeeLiveActivity.this.mContext, "发送失败,错误码=" + code);
                                    }
                                });
                    }
                });

            }
        });

    }

    /**
     * Called on room entry and on each goods-changed message. It refreshes the list and both count
     * labels, and a null list counts as 0 items.
     */
    private void loadGoodsList() {
        DHCC_RequestManager.liveRoomGoodsList(roomId, new SimpleHttpCallback<DHCC_LiveGoodsTypeListEntity>(mContext) {
            @Override
            public void success(DHCC_LiveGoodsTypeListEntity entity) {
                super.success(entity);
                List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> list = entity.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                goodsAdapter.setDataList(list);
                room_goods_title_num.setText(String.format("全部商品（%s）", list.size()));
                live_room_commodity_num.setText(list.size() + "");

                explainGoods = entity.getExplainGoods();
                // With explained goods the panel shows its image and price, and its id is stored
                // for the tap handler; otherwise the panel is hidden.
                if (explainGoods != null) {
                    commodityExplainLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(SeeLiveActivity.this.mContext, live_room_explain_goods_pic,
                            explainGoods.getImage(), R.drawable.ic_pic_default);
                    live_room_explain_goods_price.setText(String2SpannableStringUtil.formatPrice(explainGoods.getSalePrice()));
                    explainGoodsId = explainGoods.getId();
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters the listener, logs out of IM, stops the current player and releases the video
     * view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (msgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        }
        ImManager.logout2();
        livePlayer.stopPlay(true);
        mView.onDestroy();
    }

    /**
     * Scrolls through the adapter and clears the unread list; both steps skip when their object is
     * null.
     */
    private void scrollMsgToBottom() {
        if (msgAdapter != null) {
            msgAdapter.scrollToBottom(im_msg_recyclerView);
        }
        if (unreadMsgs != null) {
            unreadMsgs.clear();
        }
    }

    /**
     * Starts true so the first messages scroll into view. The scroll listener updates it
     * afterwards.
     */
    private boolean isAtBottom = true;
    /**
     * Created on the first message that arrives while scrolled up.
     */
    private List<DHCC_LiveImMsgBean> unreadMsgs;

    /**
     * Runs on the UI thread because it touches views. When the list holds 50 or more items, the
     * oldest are removed until 49 remain before the new one is added. While scrolled up, the item
     * is counted as unread and the button reads "有N条新消息".
     */
    private void addImMsg(DHCC_LiveImMsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msgList.size() >= 50) {
                    while (msgList.size() >= 50) {
                        msgList.remove(0);
                    }
                }
                msgAdapter.addMessage(bean);
                if (isAtBottom) {
                    scrollMsgToBottom();
                } else {
                    if (unreadMsgs == null) {
                        unreadMsgs = new ArrayList<>();
                    }
                    unreadMsgs.add(bean);
                    if (unreadMsgs.size() > 0) {
                        im_msg_open_more.setVisibility(View.VISIBLE);
                        im_msg_open_more.setText(String.format("有%s条新消息", unreadMsgs.size()));
                    }
                }
            }
        });
    }

    /**
     * Server robot total replaces robotNum, and the shown count becomes memberCount plus that
     * total.
     */
    private void loadRobotList() {
        DHCC_RequestManager.liveGetRobotList(roomId, new SimpleHttpCallback<DHCC_LiveRobotListEntity>(mContext) {
            @Override
            public void success(DHCC_LiveRobotListEntity entity) {
                super.success(entity);
                robotNum = entity.getCurrent_total();
                setSpectatorCount(memberCount + robotNum);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }
}
