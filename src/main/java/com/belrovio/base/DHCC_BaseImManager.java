package com.belrovio.base;

public class DHCC_BaseImManager {

    // "type" of the live room's IM custom messages (-1 is the local system message)
    public interface MsgEventType {
        int TEXT = 0;
        int ENTER_ROOM = 1;
        int GOODS_CHANGED = 2;
        int LIVE_CLOSE = 3;
        int LEAVE_ROOM = 4;
        int LIVE_RESTORE = 5;
        int ROBOT_ENTER = 6;
        int ROBOT_EXIT = 7;
    }
}
