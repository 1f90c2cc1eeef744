/*
 * Renders each message as a single text line chosen by its type. addMessage appends to the list
 * shared with the activity and rebinds everything. scrollToBottom moves a given RecyclerView to
 * the last row. Because the activity trims the same list, item positions shift as old lines go.
 */
package com.belrovio.live;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.base.DHCC_BaseImManager;
import com.belrovio.entity.live.DHCC_LiveImMsgBean;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;

import java.util.List;

// Chat of a live room; the list is shared with the activity, which trims it.
public class DHCC_LiveRoomMsgAdapter extends RecyclerViewBaseAdapter<DHCC_LiveImMsgBean> {

    public DHCC_LiveRoomMsgAdapter(Context context, List<DHCC_LiveImMsgBean> list) {
        super(context, R.layout.item_live_room_msg, list);
    }

    public void addMessage(DHCC_LiveImMsgBean msg) {
        dataList.add(msg);
        // This rebinds every row instead of notifying one insertion, so it also covers items the
        // activity removed from the shared list.
        notifyDataSetChanged();
    }

    public void scrollToBottom(RecyclerView recyclerView) {
        // On an empty list the target position is -1.
        recyclerView.scrollToPosition(getItemCount() - 1);
    }

    @Override
    public void convert(ViewHolder holder, DHCC_LiveImMsgBean msg) {
        CharSequence text;
        // Leave events show the nickname with a fixed leave text. Type -1 parses msg as HTML.
        // Every other type, TEXT and robot events included, shows "nickname: msg" as plain text.
        if (msg.getType() == DHCC_BaseImManager.MsgEventType.LEAVE_ROOM) {
            text = msg.getNickName() + " 离开直播间";
        } else if (msg.getType() == -1) {
            // TextUtils.concat keeps the spans from Html.fromHtml; joining with + would turn them
            // into plain text.
            text = TextUtils.concat(msg.getNickName(), ": ", Html.fromHtml(msg.getMsg()));
        } else {
            text = msg.getNickName() + ": " + msg.getMsg();
        }
        holder.setText(R.id.live_msg_text, text);
    }
}
