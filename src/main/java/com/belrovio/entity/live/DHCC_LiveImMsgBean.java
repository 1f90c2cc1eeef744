/*
 * One chat line of a live room. type takes the DHCC_BaseImManager.MsgEventType values, and -1
 * makes the adapter render msg as HTML. robotNumber has no setter, so only parsing fills it.
 */
package com.belrovio.entity.live;

public class DHCC_LiveImMsgBean {
    private String nickName;
    private String msg;
    private int type;
    private int robotNumber;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRobotNumber() {
        return robotNumber;
    }
}
