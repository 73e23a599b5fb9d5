/*
 * Lays out three equal-width RankingHeadView boards in a row. init builds them once with their
 * names and background colours. setDatas stores one list per board and shows up to three users
 * from each board. A tap on a board sends that board's stored list and its index, used as the rank
 * type, to the RankingItemClickListener.
 */
package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingItemClickListener;
import com.belrevel.surelive.mvp.model.entity.room.LiveRankInfoEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.ui.view.RankingHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's rank boards side by side (charm, rich, popularity), each a RankingHeadView with
 * the avatars of its top rows and its name; a tap on a board reports it with its rank type.
 */
public class RankingBannerView extends LinearLayout {
    /**
     * The position in this array is the board index and also the rank type a tap reports: 0 charm,
     * 1 rich, 2 popularity.
     */
    private static final int[] BOARD_NAMES = {R.string.txt_ranking_charm, R.string.txt_ranking_rich, R.string.txt_ranking_popularity};
    /**
     * Background colour of each board, matched to BOARD_NAMES by index.
     */
    private static final int[] BOARD_COLORS = {0xFFFFE3EA, 0xFFFFEBD6, 0xFFE6E5FB};

    private final List<RankingHeadView> heads = new ArrayList<>();
    /**
     * Never null: it starts empty, and setDatas swaps a null argument for an empty list.
     */
    private List<List<LiveRankInfoEntity>> boards = new ArrayList<>();
    private RankingItemClickListener listener;

    public RankingBannerView(Context context) {
        this(context, null);
    }

    public RankingBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds the boards, once.
     */
    public void init() {
        // A non-empty heads list means the boards are already built, so repeat calls, including
        // the one from setDatas, add nothing.
        if (!heads.isEmpty()) {
            return;
        }
        int margin = DensityUtils.dp2px(getContext(), 6.0);
        for (int board = 0; board < BOARD_NAMES.length; board++) {
            // A final copy of the loop index, captured by the board's click listener.
            final int rankType = board;
            RankingHeadView head = new RankingHeadView(getContext());
            head.setBackgroundColor(BOARD_COLORS[board]);
            // A null list shows the board with its name and no avatars.
            head.setRankingHeads(null, getContext().getString(BOARD_NAMES[board]));
            head.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A board with no matching list sends an empty list; for example, after
                        // setDatas with two lists, a tap on board 2 sends an empty list with rank
                        // type 2.
                        listener.onItemClick(rankType < boards.size() ? boards.get(rankType) : new ArrayList<LiveRankInfoEntity>(), rankType);
                    }
                }
            });
            // Zero width with weight 1 splits the row into equal thirds.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(margin, margin, margin, margin);
            addView(head, params);
            heads.add(head);
        }
    }

    public void setItemOnClickListener(RankingItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One list per board, in board order.
     */
    public void setDatas(List<List<LiveRankInfoEntity>> boards) {
        // The caller's list is kept as it is, so later changes the caller makes to it are what a
        // tap reports.
        this.boards = boards == null ? new ArrayList<List<LiveRankInfoEntity>>() : boards;
        // Builds the boards first if init has not run yet, so setDatas can come first.
        init();
        for (int board = 0; board < heads.size(); board++) {
            List<UserBaseVo> users = new ArrayList<>();
            if (board < this.boards.size()) {
                // Rows with no userBase are skipped and at most the first three users are kept;
                // rows A, null, B, C, D give A, B, C.
                for (LiveRankInfoEntity rank : this.boards.get(board)) {
                    UserBaseVo user = rank.userBase();
                    if (user != null && users.size() < 3) {
                        users.add(user);
                    }
                }
            }
            // No users is passed as null, the same empty state the board had when init built it.
            heads.get(board).setRankingHeads(users.isEmpty() ? null : users, getContext().getString(BOARD_NAMES[board]));
        }
    }
}
