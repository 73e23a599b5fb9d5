package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;

import java.util.List;

/**
 * The seats of a make-friends room: the seats of an ordinary room, where from the heart-choice stage on the owner
 * also sees which seats have made their choice.
 */
public class FriendsMicAdapter extends GridAdapter {
    private boolean ownerView;

    public FriendsMicAdapter(Context context, GridView gridView, List<MicInfoEntity> seats) {
        super(context, gridView, seats);
    }

    public void setStage(int stage, boolean isOwner) {
        ownerView = isOwner;
        setStage(stage);
    }

    @Override
    protected void bindEmptySeat(MicSeatViewHolder holder, MicInfoEntity seat, int position) {
        super.bindEmptySeat(holder, seat, position);
        if (holder.selectView != null) {
            boolean chosen = ownerView && isSeatHighlighted(position) && StringUtils.isNotEmpty(seat.getChooseId());
            holder.selectView.setVisibility(chosen ? View.VISIBLE : View.GONE);
        }
    }
}
