package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;

import java.util.List;

/**
 * The seats of an ordinary voice room: an empty seat shows its lock state, an occupied one its user; from the
 * heart-choice stage of a make-friends round on, each seat also shows its heart count.
 */
public class GridAdapter extends MicSeatAdapter {
    private int stage;

    public GridAdapter(Context context, GridView gridView, List<MicInfoEntity> seats) {
        super(context, gridView, seats);
    }

    public void setStage(int stage) {
        this.stage = stage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mic_seat;
    }

    @Override
    protected boolean isSeatHighlighted(int index) {
        return stage > 0;
    }

    @Override
    protected void bindSeatView(MicSeatViewHolder holder, MicInfoEntity seat, int position) {
        holder.liveAvatar.setImageResource(seat.isLock() ? R.mipmap.icon_room_lock : R.mipmap.default_seat_icon);
    }

    @Override
    protected void bindEmptySeat(MicSeatViewHolder holder, MicInfoEntity seat, int position) {
        if (holder.labelIcon != null) {
            holder.labelIcon.setVisibility(seat.isForbidMic() ? View.VISIBLE : View.GONE);
        }
    }
}
