/*
 * Binds pre-sale product rows whose status area depends on the constructor's mode and each item's
 * start flag: mode 0 shows remaining stock or a start time, any other mode shows highlight colours
 * or a start-end range. In mode 1 a started item also gets a CountDownTimer running to its end
 * time. Each TimeHodler carries its own timer so a rebind cancels the one left by the previous
 * item, and every started timer is also kept in a SparseArray so cancelAllTimers can stop them
 * together.
 */
package com.drasavio.ui.customShop.adapter;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.DateUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.RoundGradientTextView2;
import com.drasavio.R;
import com.drasavio.entity.customShop.CSPreSaleEntity;

import java.util.List;

public class CustomShopPreSaleListAdapter extends BaseQuickAdapter<CSPreSaleEntity.ListBean, CustomShopPreSaleListAdapter.TimeHodler> {

    private int mode;
    /**
     * Timers keyed by their row view's hashCode; a new timer for the same row view replaces the
     * old entry.
     */
    private SparseArray<CountDownTimer> countDownTimers;


    @Override
    protected void convert(@NonNull TimeHodler helper, CSPreSaleEntity.ListBean item) {
        bindPreSale(helper,item);
    }

    public CustomShopPreSaleListAdapter(@Nullable List<CSPreSaleEntity.ListBean> data, int mode) {
        super(R.layout.item_list_custom_shop_presale, data);
        this.mode=mode;
        countDownTimers = new SparseArray<>();
    }

    protected void bindPreSale(@NonNull TimeHodler helper, final CSPreSaleEntity.ListBean bean){
        final RoundGradientTextView2 toBuy=helper.getView(R.id.tv_to_buy);
        final RoundGradientTextView2 tvTips=helper.getView(R.id.tv_tips);
        // Holders are recycled, so the previous item's timer is cancelled first; otherwise it
        // would keep writing that item's countdown into this row.
        if(helper.countDownTimer!=null){
            helper.countDownTimer.cancel();
        }
        if(mode==1){
            if(bean.getStart()==1){
                //倒计时到结束时间
                long left= DateUtils.getRemainingSeconds(bean.getEndtime());
                // Only a positive remaining time starts a timer: e.g. 90 seconds becomes a 90000
                // ms timer ticking every 1000 ms; zero or negative starts none.
                if(left>0){
                    helper.countDownTimer= new CountDownTimer(left*1000,1000){

                        @Override
                        public void onTick(long l) {
                            String timeStr= DateUtils.formatCountdown(l);
                            tvTips.setText("已开抢：剩余 "+timeStr+" ");
                        }

                        @Override
                        public void onFinish() {
                            tvTips.setText(""+ DateUtils.formatTime(bean.getStarttime())+"-"+DateUtils.formatTime(bean.getEndtime()));
                            tvTips.setTextColor(ColorUtils.parseColor(""));
                            tvTips.setGradientColor("");
                            toBuy.setGradientColors("","");
                            toBuy.setText("");
                        }
                    }.start();
                    countDownTimers.put(helper.itemView.hashCode(),helper.countDownTimer);
                }

            }
        }
        ImageLoader.loadRoundImage(mContext,helper.getView(R.id.iv_goods_img), StringUtils.nullToEmpty(bean.getImage()),4,R.drawable.ic_pic_default);
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(bean.getGoods_name()));
        helper.setText(R.id.tv_final_price,StringUtils.nullToEmpty(bean.getPrice()));
        TextView tvOriginPrice=helper.getView(R.id.tv_origin_price);
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginPrice.setText(""+ StringUtils.nullToEmpty(bean.getOriginal_price()));

        // Mode 0 started items show stock and unit, e.g. stock "3" and unit "pcs" give the prefix
        // then "3 pcs"; TextUtils.equals also tolerates a null stock.
        if(mode==0){
            if(bean.getStart()==1){
                String stock=bean.getGoods_stock();
                tvTips.setText("已开抢：剩余 "+stock+" "+bean.getUnit());
                if(TextUtils.equals(stock,"0")){
                    toBuy.setGradientColor("");
                    toBuy.setText("");
                }
                else {
                    toBuy.setGradientColor("");
                    toBuy.setText("");
                }

            }
            else {
                tvTips.setText(""+ DateUtils.formatStartTime(bean.getStarttime()));
                toBuy.setGradientColor("");
                toBuy.setText("");
            }
        }
        else {
            // Every mode except 0 lands here, mode 1 included; for started items only colours and
            // the buy button are set, while tvTips text comes from the ticks of a running timer.
            if(bean.getStart()==1){
                tvTips.setTextColor(ColorUtils.parseColor("#FFFE3345"));
                tvTips.setGradientColor("#FFFFEFEF");
                toBuy.setGradientColor("#FFFE3345");
                toBuy.setText("");
            }else {
                tvTips.setText(""+ DateUtils.formatTime(bean.getStarttime())+"-"+DateUtils.formatTime(bean.getEndtime()));
                tvTips.setTextColor(ColorUtils.parseColor(""));
                tvTips.setGradientColor("");
                toBuy.setGradientColors("","");
                toBuy.setText("");
            }
        }

    }

    /**
     * Row holder carrying the timer started for the item currently bound to it, so bindPreSale can
     * cancel it on rebind.
     */
    public static class TimeHodler extends BaseViewHolder{
        CountDownTimer countDownTimer;
        public TimeHodler(View view) {
            super(view);
        }
    }


    public void cancelTimers() {
        cancelAllTimers();
    }

    /**
     * Cancels every stored timer; entries stay in the array, and cancelling one that already
     * finished has no further effect.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    OnTimeFinishListener onTimeFinishListener;

    public void setOnTimeFinishListener(OnTimeFinishListener onTimeFinishListener) {
        this.onTimeFinishListener = onTimeFinishListener;
    }

    public interface OnTimeFinishListener{
    }
}
