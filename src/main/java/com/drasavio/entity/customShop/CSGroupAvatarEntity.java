/*
 * Row item holding either an avatar string or a view type; each constructor leaves the other field
 * at null or 0.
 */
package com.drasavio.entity.customShop;

public class CSGroupAvatarEntity {
    private String avatar;
    private int viewType;

    public CSGroupAvatarEntity(String avatar) {
        this.avatar = avatar;
    }

    public CSGroupAvatarEntity(int viewType) {
        this.viewType = viewType;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getViewType() {
        return viewType;
    }
}
