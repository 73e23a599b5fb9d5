/*
 * Lets the user search for other users by keyword and share a room with one result by tapping it.
 * The keyboard's search action resets paging to page 1 with 10 per page, then sends the trimmed
 * text through search to ShareSearchPresenter. Results come back in showResults and replace the
 * adapter's list. A tap sends the room, described by the five extras read from the Intent, to the
 * tapped user's id as a C2C message through a ShareSender that is created on first use.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMConversationType;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ShareSearchContract;
import com.belrevel.surelive.ShareSender;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.presenter.ShareSearchPresenter;
import com.belrevel.surelive.mvp.ui.adapter.ShareSearchAdapter;

public class ShareSearchActivity extends BaseActivity implements ShareSearchContract.View2 {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ShareSearchAdapter searchAdapter;

    private ShareSender shareSender;
    /**
     * page and pageSize are set to 1 and 10 before every search and sent with it.
     */
    private int page, pageSize, offset;

    private int roomType;
    //分享房间需要的参数
    private String roomId;//房间id
    private String creatorName;//房主。
    private String roomName;//房名。
    private String shareLogo;//分享头像。

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_search;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        roomType = getIntent().getIntExtra("roomType", 0);
        roomId = getIntent().getStringExtra("roomId");
        creatorName = getIntent().getStringExtra("creatName");
        roomName = getIntent().getStringExtra("roomName");
        shareLogo = getIntent().getStringExtra("shareLogo");

        searchAdapter = new ShareSearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);
        //软件盘响应事件监听器
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. The listener returns false in every case,
                // so the action is never reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //获取文本内容并去除首尾空格
                    String searchString = etSearch.getText().toString().trim();
                    page = 1;
                    pageSize = 10;
                    offset = 0;
                    search(searchString);
                }
                return false;
            }
        });


        //搜索回调
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item at the tapped position is ignored, and nothing is sent.
                UserInfoProto.SearchUser item = searchAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (shareSender == null) {
                    shareSender = new ShareSender();
                }
                shareSender.send(TIMConversationType.C2C, item.getBase().getUserId(), roomType, roomId, creatorName, roomName, shareLogo);

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    protected ShareSearchPresenter createPresenter() {
        return new ShareSearchPresenter(this);
    }

    @OnClick(R.id.tv_cancel)
    protected void onCancel() {
        finish();
    }

    /**
     * 执行搜索
     */
    private void search(String searchKey) {
        // Blank input, including text that held only spaces before trimming, shows a toast and
        // sends no request.
        if (StringUtils.isEmpty(searchKey)) {
            ToastUtil.show("搜索内容不能为空");
            return;
        }
        ((ShareSearchPresenter) presenter).search(searchKey, page, pageSize);
    }

    @Override
    public void showResults(UserInfoProto.SearchResult searchResult) {
        // Each result set replaces the previous list rather than adding to it.
        searchAdapter.setNewData(searchResult.getListList());
    }
}
