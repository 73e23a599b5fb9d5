/*
 * Shows the user's friend list so that a room can be shared with one friend by tapping them. The
 * room fields arrive as Intent extras and are kept in fields. From there they go unchanged either
 * to ShareSearchActivity, through the title bar's right button, or to ShareSender, with a C2C
 * conversation type, when an item is tapped. The friend list is requested from
 * SelectFriendPresenter at the end of initView and comes back through showFriends, which fills
 * FriendListAdapter. Once the user has scrolled, a scroll listener shows a letter header over the
 * list.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.imsdk.TIMConversationType;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.FriendListAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SelectFriendContract;
import com.belrevel.surelive.ShareSender;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.presenter.SelectFriendPresenter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;
import com.belrevel.surelive.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendActivity extends BaseActivity implements SelectFriendContract.View2 {

    @BindView(R.id.lv_friends)
    ListView listView;

    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private FriendListAdapter friendAdapter;

    /**
     * Set true by the first touch scroll or fling and never reset. Until then, onScroll returns
     * early and leaves tvHeader untouched, so onScroll calls caused by layout rather than by the
     * user do not show a header.
     */
    private boolean scrolled = false;
    private ArrayList<FriendUserInfo> friendList = new ArrayList<>();

    private ShareSender shareSender;

    //分享房间需要的参数
    private int roomType;//房间类型
    private String roomId;//房间id
    private String creatorName;//房主。
    private String roomName;//房名。
    private String shareLogo;//分享头像。

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_contract;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setOnLeftClick(this::finish).setOnRightClick(this::openSearch);
        // These keys must match the ones openSearch writes and that callers use; note that the
        // creator name is read under "creatName". A missing room type gives 0, and a missing
        // string extra gives null.
        roomType = getIntent().getIntExtra("roomType", 0);
        roomId = getIntent().getStringExtra("roomId");
        creatorName = getIntent().getStringExtra("creatName");
        roomName = getIntent().getStringExtra("roomName");
        shareLogo = getIntent().getStringExtra("shareLogo");

        friendAdapter = new FriendListAdapter(getContext());
        listView.setAdapter(friendAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    scrolled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!scrolled) {
                    return;
                }
                String header;
                // Position 0 always shows "#". Any other position shows the first character of
                // that item's header key in upper case, so a header key of "abc" gives "A". When
                // the adapter holds no more than firstVisibleItem entries, an empty header is
                // shown instead. The substring call needs getHeaderKey to return at least one
                // character.
                if (firstVisibleItem == 0) {
                    header = "#";
                } else {
                    List<FriendUserInfo> data = friendAdapter.getFriends();
                    header = data.size() > firstVisibleItem ?
                            AppUtils.getHeaderKey(data.get(firstVisibleItem).getHeader()).substring(0, 1).toUpperCase()
                            : "";
                }

                tvHeader.setText(String.valueOf(header));
                tvHeader.setVisibility(View.VISIBLE);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ShareSender is built on the first tap and reused for later taps. Each tap
                // sends one share message to the tapped friend's user id.
                FriendUserInfo entity = friendAdapter.getFriend(position);
                if(shareSender == null){
                    shareSender = new ShareSender();
                }
                shareSender.send(TIMConversationType.C2C,entity.getUserId(),roomType,roomId,creatorName,roomName,shareLogo);
            }
        });
        //请求好友
        ((SelectFriendPresenter) presenter).loadFriends();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * initPresenter delegates here, so a subclass can supply its own presenter by overriding this
     * method.
     */
    protected SelectFriendPresenter createPresenter() {
        return new SelectFriendPresenter(this);
    }

    /**
     * Passes on the same five sharing extras under the same keys, including "creatName", so
     * ShareSearchActivity reads them exactly as initView does here.
     */
    protected void openSearch() {
        Intent intent = new Intent(this, ShareSearchActivity.class);
        intent.putExtra("roomType", roomType);
        intent.putExtra("roomId", roomId);
        intent.putExtra("creatName", creatorName);
        intent.putExtra("roomName", roomName);
        intent.putExtra("shareLogo", shareLogo);
        startActivity(intent);
    }

    @Override
    public void showFriends(ArrayList<FriendUserInfo> entities) {
        // friendList is replaced even when entities is null or empty. The adapter, however, is
        // only updated for a non-empty list, so an empty result leaves the friends shown before
        // still on screen.
        this.friendList = entities;
        if (entities == null || entities.size() == 0) {
            return;
        }

        friendAdapter.setFriends(friendList);
    }

    @Override
    public void onLoadFailed() {

    }

}
