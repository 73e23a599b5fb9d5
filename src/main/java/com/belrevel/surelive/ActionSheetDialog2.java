package com.belrevel.surelive;

import android.content.Context;

/**
 * The host's choice of the video room's mode (LiveRoomVideoPresenter.setVideoMode): 0 the ordinary room,
 * 1 the make-friends round.
 */
public class ActionSheetDialog2 extends ActionMenuDialog {

    public interface Listener {
        void onItemClick(int index);
    }

    public ActionSheetDialog2(Context context) {
        super(context);
        setItems(new String[]{"普通模式", "相亲模式"});
    }

    public void setListener(final Listener listener) {
        setOnItemClickListener((view, position) -> listener.onItemClick(position));
    }
}
