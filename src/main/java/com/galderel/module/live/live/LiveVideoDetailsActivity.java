/*
 * Shows one recorded video, or a replay when the intent flag is set, together with its anchor and
 * the goods attached to it. initView reads the intent extras and fills the header. It then starts
 * two independent requests: loadVideoInfo fetches the play URL, cover, frame size and goods, then
 * starts the player; loadAnchorInfo fetches whether the user already follows the anchor.
 * isFollowing is the shared follow state; only updateFollowState changes it, and toggleFollow
 * reads it to pick follow or unfollow. The lifecycle overrides pause, resume and finally release
 * the global GSYVideoManager player.
 */
package com.galderel.module.live.live;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.VideoPlayer.SampleCoverVideo2;
import com.belrovio.base.DHCC_BasePopWindowManager;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.live.DHCC_LiveAnchorInfoEntity;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity;
import com.belrovio.entity.live.DHCC_LiveVideoDetailsEntity;
import com.belrovio.entity.live.DHCC_VideoListEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.live.DHCC_LiveRoomGoodsListAdapter;
import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.DHCC_RequestManager;
import com.belrovio.manager.UserManager;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.util.LiveReportUtils;
import com.belrovio.util.LiveShareUtils;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.VideoPlayUtils;
import com.belrovio.widget.ResizableImageView;
import com.galderel.module.live.R;
import com.galderel.module.live.R2;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情页
 */
public class LiveVideoDetailsActivity extends BaseActivity {

   //视频ID
   String fileId;

   //主播ID
   String anchorId;
   /**
    * Shown in the header and passed along when opening the anchor's home page.
    */
   String anchorName;
   String videoId;

   /**
    * Both are filled only by a successful loadVideoInfo response, which then calls
    * initVideoPlayer, so the player is never set up before the response arrives.
    */
   String playUrl;
   String coverUrl;

   @BindView(R2.id.live_video_title)
   TextView live_video_title;


   @BindView(R2.id.anchor_head_photo)
   ImageView anchor_head_photo;

   @BindView(R2.id.anchor_head_name)
   TextView anchor_head_name;

   @BindView(R2.id.anchor_spectator_number)
   TextView anchor_spectator_number;

   @BindView(R2.id.anchor_attention_layout)
   View anchor_attention_layout;

   @BindView(R2.id.anchor_attention_layout_tv)
   TextView anchor_attention_layout_tv;

   @BindView(R2.id.anchor_attention_layout_icon)
   ImageView anchor_attention_layout_icon;

   @BindView(R2.id.video_goods_layout)
   View video_goods_layout;

   @BindView(R2.id.video_goods_pic)
   ImageView video_goods_pic;

   @BindView(R2.id.video_goods_title)
   TextView video_goods_title;

   @BindView(R2.id.video_goods_price)
   TextView video_goods_price;

   @BindView(R2.id.videoPlayer)
   SampleCoverVideo2 videoPlayer;

   @BindView(R2.id.commodityRecyclerView)
   RecyclerView commodityRecyclerView;

   @BindView(R2.id.commodityLayout)
   View commodityLayout;

   @BindView(R2.id.live_more_bt)
   View live_more_bt;

   @BindView(R2.id.room_goods_title_num)
   TextView room_goods_title_num;

   /**
    * Backs the full goods list panel; it is created over the empty goodsList and later receives
    * the fetched list through setDataList.
    */
   DHCC_LiveRoomGoodsListAdapter goodsAdapter;

   List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> goodsList = new ArrayList<>();

   @BindView(R2.id.live_room_commodity_num)
   TextView live_room_commodity_num;

   @BindView(R2.id.video_open_commodity)
   View video_open_commodity;


   /**
    * First item of the fetched goods list; it stays null until loadVideoInfo returns at least one
    * item, which is also when video_goods_layout is made visible.
    */
   DHCC_LiveGoodsTypeListEntity.GoodsInfoBean goods;

   String goodsId;
   /**
    * Set from the intent; it selects sourceType 2 instead of 1, video type 2 instead of 1 in
    * loadVideoInfo, and share type 2 instead of 3.
    */
   boolean isPlayBack = false;
   int sourceType = 1;
   DHCC_VideoListEntity.VideoInfoBean videoInfo;

   /**
    * Starts false and stays false if the anchor info request fails, so the first tap then sends a
    * follow request.
    */
   boolean isFollowing = false;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_live_video_details;
   }

   @Override
   protected void initView() {
      setStatusBarMode(4);
      // A missing extra means a normal video, not a replay.
      isPlayBack = getIntent().getBooleanExtra("live_is_paly_back", false);
      if (isPlayBack) {
         sourceType = 2;
      }
      // If this extra is absent, anchorId, fileId and videoId stay null, and both requests below
      // are still sent with those null ids.
      videoInfo = (DHCC_VideoListEntity.VideoInfoBean) getIntent().getSerializableExtra("live_video_info");

      if (videoInfo != null) {
         anchorId = videoInfo.getUser_id();
         fileId = videoInfo.getFile_id();
         videoId = videoInfo.getVideoId();
         ImageLoader.loadAvatar(mContext, anchor_head_photo, videoInfo.getAvatar(), R.drawable.ic_pic_default);
         anchorName = StringUtils.nullToEmpty(videoInfo.getNickname());
         anchor_head_name.setText(anchorName);
         anchor_spectator_number.setText(StringUtils.nullToEmpty(videoInfo.getPlay_count() + " 观看"));

         //自己的视频不显示关注按钮
         if (TextUtils.equals(UserManager.getInstance().getUserInfo().getUser_id(), anchorId)) {
            anchor_attention_layout.setVisibility(View.GONE);
         } else {
            anchor_attention_layout.setVisibility(View.VISIBLE);
         }
         live_video_title.setText(StringUtils.nullToEmpty(videoInfo.getName()));
      }
      LinearLayoutManager layout = new LinearLayoutManager(mContext);
      layout.setOrientation(RecyclerView.VERTICAL);
      commodityRecyclerView.setLayoutManager(layout);
      goodsAdapter = new DHCC_LiveRoomGoodsListAdapter(mContext, false, goodsList);
      // The adapter needs the anchor id before any goods arrive.
      goodsAdapter.setAnchorId(anchorId);
      commodityRecyclerView.setAdapter(goodsAdapter);
      // Both requests are asynchronous; their callbacks may come back in either order, and neither
      // one depends on the other.
      loadVideoInfo();
      loadAnchorInfo();
   }

   @Override
   protected void initData() {

   }

   /**
    * Runs from the loadVideoInfo success callback after the frame size has been passed to
    * VideoPlayUtils. A non-empty cover is wrapped in a centered LinearLayout and used as the
    * thumbnail; with an empty cover the player keeps its own thumbnail.
    */
   private void initVideoPlayer() {

      if (!TextUtils.isEmpty(coverUrl)) {
         LinearLayout linearLayout = new LinearLayout(mContext);
         linearLayout.setGravity(Gravity.CENTER);
         ResizableImageView imageView = new ResizableImageView(this);
         linearLayout.addView(imageView);
         ImageLoader.loadImage(mContext, imageView, coverUrl);
         videoPlayer.setThumbImageView(linearLayout);
      }

      videoPlayer.setUp(playUrl, true, "");
      videoPlayer.setAutoFullWithSize(false);

      // Losing audio focus does not release the player, so the video can continue after another
      // app briefly takes audio.
      videoPlayer.setReleaseWhenLossAudio(false);
      videoPlayer.startPlayLogic();
   }

   /**
    * Dispatches every header, share, close and goods click by view id.
    */
   @OnClick({R2.id.live_more_bt, R2.id.live_room_share, R2.id.anchor_attention_layout, R2.id.goto_anchor_page, R2.id.live_room_close, R2.id.live_room_commodity_layout, R2.id.video_goods_layout})
   public void onViewClicked(View view) {
      int id = view.getId();
      if (id == R.id.live_more_bt) {//更多
         DHCC_BasePopWindowManager.getInstance(mContext).showChatPop(live_more_bt, new DHCC_BasePopWindowManager.ChatPopOnClickListener() {
            @Override
            public void onReportClick() {
               //举报
               LiveReportUtils.report(mContext, false, videoId, anchorId);
            }
         });
      } else if (id == R.id.live_room_share) {
         // Share types use their own numbering: a replay shares as 2 and a normal video as 3.
         int shareType = isPlayBack ? 2 : 3;
         LiveShareUtils.share(mContext, shareType, "", fileId, this);
      } else if (id == R.id.anchor_attention_layout) {
         toggleFollow();
      } else if (id == R.id.goto_anchor_page) {
         CbPageManager.openAnchorHomePage(anchorId, anchorName);

      } else if (id == R.id.live_room_close) {
         finish();
      } else if (id == R.id.live_room_commodity_layout) {
         commodityLayout.setVisibility(View.GONE);
      } else if (id == R.id.video_goods_layout) {
         // The goods bar is made visible only in loadVideoInfo, right after goods and goodsId are
         // assigned.
         CbPageManager.openGoodsDetail(mContext, anchorId, goodsId, sourceType, goods.getLive_goods_type(), goods);
      }
   }


   /**
    * Unlike the follow branch, a failed unfollow only closes the dialog and shows no toast.
    */
   private void cancelFollow() {
      showProgressDialog();
      DHCC_RequestManager.liveUnFollow(anchorId, new SimpleHttpCallback<BaseEntity>(mContext) {
         @Override
         public void success(BaseEntity entity) {
            super.success(entity);
            dismissProgressDialog();
            ToastUtils.show(LiveVideoDetailsActivity.this.mContext, "已取消关注");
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
    * The current isFollowing value decides the request: true sends an unfollow, false sends a
    * follow. The state is flipped only in the success callbacks, so a failed request leaves the
    * button unchanged.
    */
   private void toggleFollow() {

      if (isFollowing) {//取消关注
         cancelFollow();
      } else {
         showProgressDialog();
         DHCC_RequestManager.liveFollow(anchorId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
               super.success(entity);
               dismissProgressDialog();

               ToastUtils.show(LiveVideoDetailsActivity.this.mContext, "已关注");
               updateFollowState(true);
            }

            @Override
            public void error(int code, String msg) {
               super.error(code, msg);
               dismissProgressDialog();
               ToastUtils.show(LiveVideoDetailsActivity.this.mContext, msg);
            }
         });
      }

   }

   /**
    * The only place where isFollowing changes; it keeps the flag, the label and the icon in step.
    */
   private void updateFollowState(boolean isfollow) {
      isFollowing = isfollow;
      anchor_attention_layout_tv.setText(isfollow ? "取消关注" : "关注");
      anchor_attention_layout_icon.setImageResource(isfollow ? R.drawable.dhcc_icon_live_attentioned : R.drawable.dhcc_icon_live_attention);
   }

   /**
    * Sets the initial follow state from the server; on error nothing changes, so the button keeps
    * its layout defaults.
    */
   private void loadAnchorInfo() {
      DHCC_RequestManager.getAnchorInfo(anchorId, new SimpleHttpCallback<DHCC_LiveAnchorInfoEntity>(mContext) {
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
    * Sends the file id with type 2 for a replay or 1 otherwise. On success it fills the title,
    * sets the video size, starts the player and fills the goods bar and list panel.
    */
   private void loadVideoInfo() {

      int videoType = isPlayBack ? 2 : 1;
      DHCC_RequestManager.videoInfo(fileId, videoType, new SimpleHttpCallback<DHCC_LiveVideoDetailsEntity>(mContext) {
         @Override
         public void success(DHCC_LiveVideoDetailsEntity entity) {
            super.success(entity);
            DHCC_LiveVideoDetailsEntity.VodInfoBean vodInfoBean = entity.getVod_info();

            if (vodInfoBean != null) {
               playUrl = vodInfoBean.getUrl();
               coverUrl = vodInfoBean.getCover_image();
               live_video_title.setText(StringUtils.nullToEmpty(vodInfoBean.getName()));   //设置视频标题
            }

            DHCC_LiveVideoDetailsEntity.OriginalVodInfo originalVodInfo = entity.getOriginal_vod_info();
            // A default OriginalVodInfo is used when the response has none, so setVideoSize still
            // receives values instead of failing on a null object.
            if (originalVodInfo == null) {
               originalVodInfo = new DHCC_LiveVideoDetailsEntity.OriginalVodInfo();
            }

            // Height is passed before width, matching the argument order used here.
            VideoPlayUtils.setVideoSize(LiveVideoDetailsActivity.this.mContext, originalVodInfo.getHeight(), originalVodInfo.getWidth());

            //初始化播放器
            initVideoPlayer();

            //视频商品
            List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> list = entity.getGoods_list();
            if (list != null && list.size() > 0) {
               video_goods_layout.setVisibility(View.VISIBLE);
               // Only the first item is shown in the bar, and its id becomes the goodsId used by
               // both goods click paths.
               goods = list.get(0);
               ImageLoader.loadImage(LiveVideoDetailsActivity.this.mContext, video_goods_pic, goods.getImage(), R.drawable.ic_pic_default);
               video_goods_title.setText(StringUtils.nullToEmpty(goods.getSubject()));
               video_goods_price.setText(String2SpannableStringUtil.formatPrice(goods.getSalePrice()));
               goodsId = goods.getId();

               goodsAdapter.setDataList(list);
               // For a list of 3 items the panel title reads "全部商品（3）" and the count badge reads
               // "3".
               room_goods_title_num.setText(String.format("全部商品（%s）", list.size()));
               live_room_commodity_num.setText("" + list.size());
               // This listener is attached only when goods exist; with an empty list the
               // open-goods view keeps whatever listener it already had.
               video_open_commodity.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                     // With two or more items the list panel opens; with exactly one, that item's
                     // detail page opens directly, skipping a one-row panel.
                     if (list.size() > 1) {
                        commodityLayout.setVisibility(View.VISIBLE);
                     } else {
                        CbPageManager.openGoodsDetail(LiveVideoDetailsActivity.this.mContext, anchorId, goodsId, sourceType, goods.getLive_goods_type(), goods);
                     }


                  }
               });
            } else {
               video_goods_layout.setVisibility(View.GONE);
            }
         }

         // On failure the player is never initialised; the user only sees the server message as a
         // toast.
         @Override
         public void error(int code, String msg) {
            super.error(code, msg);
            ToastUtils.show(LiveVideoDetailsActivity.this.mContext, msg);
         }
      });
   }

   /**
    * The first back press closes an open goods panel; only a second press leaves the page.
    */
   @Override
   public void onBackPressed() {
      if (commodityLayout.getVisibility() == View.VISIBLE) {
         commodityLayout.setVisibility(View.GONE);
         return;
      }
      if (videoPlayer != null) {
         // Detaches the player callbacks before the activity finishes, so none of them run during
         // teardown.
         videoPlayer.setVideoAllCallBack(null);
      }
      super.onBackPressed();

   }

   @Override
   public void onResume() {
      super.onResume();

      videoPlayer.onVideoResume();
   }

   @Override
   public void onPause() {
      super.onPause();

      // The view-level pause is followed by the global manager pause.
      videoPlayer.onVideoPause();
      GSYVideoManager.onPause();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Stops playback if it is still running, then releases every player the manager holds.
      if (GSYVideoManager.instance().isPlaying()) {
         GSYVideoManager.instance().stop();
      }
      GSYVideoManager.releaseAllVideos();
   }
}
