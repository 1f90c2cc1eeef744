/*
 * Response of live/videoInfo. vod_info gives the video's name, url and cover image, and
 * original_vod_info gives its source width and height. goods_list reuses the live GoodsInfoBean.
 * Any of the three is null when the reply omits it.
 */
package com.belrovio.entity.live;

import com.belrovio.entity.BaseEntity;

import java.util.List;

public class DHCC_LiveVideoDetailsEntity extends BaseEntity {
    private VodInfoBean vod_info;
    private OriginalVodInfo original_vod_info;
    private List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> goods_list;

    public VodInfoBean getVod_info() {
        return vod_info;
    }

    public OriginalVodInfo getOriginal_vod_info() {
        return original_vod_info;
    }

    public List<DHCC_LiveGoodsTypeListEntity.GoodsInfoBean> getGoods_list() {
        return goods_list;
    }

    public static class VodInfoBean {
        private String name;
        private String url;
        private String cover_image;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getCover_image() {
            return cover_image;
        }
    }

    public static class OriginalVodInfo {
        /**
         * Both width and height default to 0 when the reply omits them.
         */
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
