/*
 * Anchor info response from live/anchorInfo that holds only the is_follow flag.
 */
package com.belrovio.entity.live;

import com.belrovio.entity.BaseEntity;

public class DHCC_LiveAnchorInfoEntity extends BaseEntity {
    private boolean is_follow;

    public boolean isIs_follow() {
        return is_follow;
    }
}
