/*
 * Runs a search screen in which one keyword goes out as two requests through SearchPresenter, one
 * for users and one for rooms, and the answers come back through showSearchUsers and showRooms.
 * The shared counter pending lets answered wait for both answers before it decides on the empty
 * note. History chips and room-type chips are rebuilt from the presenter's data; a history chip
 * runs search again, and a type chip re-runs only the room search, using the keyword and
 * roomTypeId fields. A tapped room is tried first with an empty password, and after a rejection it
 * is retried with the text typed into an input dialog.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.SearchContract;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.presenter.SearchPresenter;
import com.belrevel.surelive.mvp.ui.adapter.RoomTypeAdapter;
import com.belrevel.surelive.mvp.ui.adapter.SearchUserResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：按关键字找用户和房间。Keeps the keywords searched before; a room type narrows the rooms; a
 * user found opens the profile, a room found is entered (a locked one asks for its password).
 */
public class SearchActivity extends BaseActivity implements SearchContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_room_types)
    LinearLayout llRoomTypes;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.rv_rooms)
    RecyclerView rvRooms;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Holds the user answers; its items are UserProto.OnlineUserProto and are cast back on click.
     */
    private SearchUserResultAdapter userAdapter;
    /**
     * Holds the found rooms as RoomInfoEntity items, whatever its type name suggests;
     * showRoomTypes also hands it the room types.
     */
    private RoomTypeAdapter roomAdapter;
    /**
     * The last key actually searched, not the live text of the box; a room-type tap re-runs the
     * room search with it, and while it is empty a tap only changes the selection.
     */
    private String keyword = "";
    /**
     * The type filter sent with every room search, so a chosen type carries over to later
     * keywords; empty stands for all types, otherwise it is the id as text, for example id 5 gives
     * "5".
     */
    private String roomTypeId = "";
    /**
     * Answers still awaited for the current keyword; the empty note shows once both came.
     */
    private int pending;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userAdapter = new SearchUserResultAdapter(this);
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        rvUsers.setAdapter(userAdapter);
        // A null item at the tapped position is ignored rather than opening a profile.
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserProto.OnlineUserProto user = (UserProto.OnlineUserProto) userAdapter.getItem(position);
                if (user != null) {
                    UserInfoActivity.start2(SearchActivity.this, user.getBase().getUserId(), 6);
                }
            }
        });
        roomAdapter = new RoomTypeAdapter(this);
        rvRooms.setLayoutManager(new LinearLayoutManager(this));
        rvRooms.setAdapter(roomAdapter);
        // The room is tried first with an empty password; if it is rejected, onEnterRoomRejected
        // asks the user for one.
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoomInfoEntity room = (RoomInfoEntity) roomAdapter.getItem(position);
                if (room != null) {
                    ((SearchPresenter) presenter).enterLiveRoom(room.getRoomId(), "");
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // History is shown at once, while the room types arrive later through showRoomTypes.
        showHistory();
        ((SearchPresenter) presenter).loadRoomTypes();
    }

    @OnClick(R.id.tv_search)
    void onSearch() {
        search(etSearch.getText().toString().trim());
    }

    @OnClick(R.id.tv_cancel)
    void onCancel() {
        finish();
    }

    @OnClick(R.id.tv_clear_history)
    void onClearHistory() {
        ((SearchPresenter) presenter).clearSearchHistory();
        // Rebuilt right after clearing so the removed chips disappear.
        showHistory();
    }

    private void search(String key) {
        // Every caller passes a trimmed key; a blank one shows a toast and sends nothing, and
        // keyword and the current results stay as they were.
        if (StringUtils.isEmpty(key)) {
            ToastUtil.show(getString(R.string.txt_search_empty));
            return;
        }
        keyword = key;
        // Written back so a key picked from a history chip also appears in the box.
        etSearch.setText(key);
        ((SearchPresenter) presenter).saveSearchHistory(key);
        showHistory();
        // Hidden while answers are awaited so an old note does not sit over new results.
        tvEmpty.setVisibility(View.GONE);
        // Two answers are expected, one from the user search and one from the room search;
        // answered counts them down.
        pending = 2;
        ((SearchPresenter) presenter).searchByKeyword(key, 0, 20, "");
        ((SearchPresenter) presenter).searchRoomsByType(key, roomTypeId, 0);
    }

    /**
     * Discards every chip and inflates one per saved key, in the order the presenter returns them;
     * tapping a chip runs search on that key, which saves it again and rebuilds this row.
     */
    private void showHistory() {
        llHistory.removeAllViews();
        for (final String key : ((SearchPresenter) presenter).getSearchHistory()) {
            llHistory.addView(chip(key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(key);
                }
            }));
        }
    }

    private TextView chip(String text, View.OnClickListener listener) {
        // Inflated against llHistory only to get its layout params and left unattached, so the
        // caller can add it to either row; both rows are LinearLayouts.
        TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_search_chip, llHistory, false);
        chip.setText(text);
        chip.setOnClickListener(listener);
        return chip;
    }

    @Override
    public void showRoomTypes(List<RoomType> types) {
        roomAdapter.setRoomTypes(types);
        // Puts a made-up all entry with id 0 in front of the server's types. Example: types A (id
        // 3) and B (id 5) give the chips all, A and B; tapping B sets roomTypeId to "5", and
        // tapping all sets it back to empty. The first chip starts selected, which matches the
        // initial empty roomTypeId.
        List<RoomType> all = new ArrayList<>();
        RoomType any = new RoomType();
        any.setId(0);
        any.setType(getString(R.string.txt_search_all_types));
        all.add(any);
        all.addAll(types);
        llRoomTypes.removeAllViews();
        for (final RoomType type : all) {
            TextView chip = chip(type.getType(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    roomTypeId = type.getId() == 0 ? "" : String.valueOf(type.getId());
                    markRoomType(v);
                    if (StringUtils.isNotEmpty(keyword)) {
                        // Only the room search is sent again, so one answer is awaited; the user
                        // list keeps its current results.
                        pending = 1;
                        ((SearchPresenter) presenter).searchRoomsByType(keyword, roomTypeId, 0);
                    }
                }
            });
            llRoomTypes.addView(chip);
        }
        if (llRoomTypes.getChildCount() > 0) {
            markRoomType(llRoomTypes.getChildAt(0));
        }
    }

    /**
     * Selects exactly the given chip and clears all the others, so only one type shows as chosen.
     */
    private void markRoomType(View selected) {
        for (int i = 0; i < llRoomTypes.getChildCount(); i++) {
            llRoomTypes.getChildAt(i).setSelected(llRoomTypes.getChildAt(i) == selected);
        }
    }

    @Override
    public void showSearchUsers(UserProto.SearchUserResponse response) {
        // an empty answer comes without a body (null)
        userAdapter.setNewData(response == null ? new ArrayList<Object>() : new ArrayList<Object>(response.getListList()));
        userAdapter.notifyDataSetChanged();
        answered();
    }

    @Override
    public void showRooms(List<RoomInfoEntity> rooms) {
        roomAdapter.setNewData(new ArrayList<Object>(rooms));
        roomAdapter.notifyDataSetChanged();
        answered();
    }

    /**
     * Runs after each answer. Each list is shown or hidden right away by its own data, but the
     * empty note waits until pending reaches zero. Example: after a search, pending is 2; an empty
     * user answer brings it to 1 and the note stays hidden; an empty room answer then brings it to
     * 0, and since both lists are empty the note shows. The test is <= 0 so an answer arriving
     * after the count already hit zero still updates the note.
     */
    private void answered() {
        pending--;
        rvUsers.setVisibility(userAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        rvRooms.setVisibility(roomAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        if (pending <= 0) {
            tvEmpty.setVisibility(userAdapter.getData().isEmpty() && roomAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onEnterRoomSuccess(RoomProto.RoomInfo roomInfo) {
        RoomEnterHelper.enterRoom(this, roomInfo, false, 7);
    }

    @Override
    public void onEnterRoomRejected(final String roomId) {
        // The text the dialog returns is sent as the password for the same room; if that is
        // rejected too, this method runs again and asks anew.
        new InputDialog.Builder(this).build().setCallback(new InputDialog.ChooserCallback() {
            @Override
            public void onChoose(String text) {
                ((SearchPresenter) presenter).enterLiveRoom(roomId, text);
            }
        });
    }
}
