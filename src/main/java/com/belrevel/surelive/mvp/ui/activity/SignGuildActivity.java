/*
 * Shows a guild's name and logo above a paged list of signing requests, each of which can be
 * agreed to or refused. initData asks the presenter for the guild info and the first page, and the
 * results come back through showGuildInfo and showSignList. pageIndex holds the offset of the last
 * loaded page. refreshList resets it to 0, load-more requests pageIndex + PAGE_SIZE, and
 * showSignList advances it only after a non-empty page has been appended.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ActivityUtils;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SignGuildContract;
import com.belrevel.surelive.mvp.presenter.SignGuildPresenter;
import com.belrevel.surelive.mvp.ui.adapter.SignGuildAdapter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;
import com.belrevel.surelive.ImageUrls;

import java.util.List;

public class SignGuildActivity extends BaseActivity implements SignGuildContract.View2 {

    // 分页大小
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_guild_logo)
    ImageView ivGuildLogo;
    @BindView(R.id.tv_guild_name)
    TextView tvGuildName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initView and used by every later callback, including refreshList.
     */
    private SignGuildAdapter adapter;
    // 列表起始位置
    private int pageIndex = 0;

    @Override
    public BasePresenter createPresenter() {
        // Goes through the protected factory below so a subclass can supply its own presenter; the
        // rest of the class casts mPresenter to SignGuildPresenter.
        return newSignGuildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_guild;
    }

    /**
     * Guild info and the first page are requested separately; refreshList uses the adapter, so
     * initView must already have built it.
     */
    @Override
    public void initData(Bundle bundle) {
        ((SignGuildPresenter) mPresenter).loadSignInfo();
        // 首屏数据
        refreshList();
    }

    protected SignGuildPresenter newSignGuildPresenter() {
        return new SignGuildPresenter(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityUtils.initActivity(this);
        titleBar.setOnBackClickListener(this::finish);
        adapter = new SignGuildAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Asks for the next offset without changing pageIndex. For example, with pageIndex 10 it
        // requests 20, and pageIndex becomes 20 only when that page comes back with rows, so a
        // failed or empty load asks for the same offset next time.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mPresenter != null) {
                    ((SignGuildPresenter) mPresenter).loadAnchorList(false, pageIndex + PAGE_SIZE);
                }
            }
        }, recyclerView);
        // The lambda's adapter parameter hides the field, hence SignGuildActivity.this.adapter.
        // Agree sends the row anchor's user id with 1, and refuse sends it with 2.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GiftMessageProto.GuildSignItem item = SignGuildActivity.this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            int i = view.getId();
            if (i == R.id.tv_agree) {
                ((SignGuildPresenter) mPresenter).submitSign(item.getAnchor().getUserId(), 1);

            } else if (i == R.id.tv_refuse) {
                ((SignGuildPresenter) mPresenter).submitSign(item.getAnchor().getUserId(), 2);

            }
        });
    }


    @Override
    public void showGuildInfo(GiftMessageProto.GuildInfo guildInfo) {
        guildInfo.getFamilyLogo();
        tvGuildName.setText(guildInfo.getFamilyName());
        // Rounded corners of radius 10, resized to 80 by 80; the URL is built from the creator id
        // and the logo name.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .override(80, 80);
        Glide.with(SignGuildActivity.this).load(ImageUrls.familyLogoUrl(guildInfo.getCreateId(), guildInfo.getFamilyLogo()))
                .apply(options)
                .into(ivGuildLogo);
        GlideManager.loader(this, ivGuildLogo, ImageUrls.familyLogoUrl(
                guildInfo.getCreateId(), guildInfo.getFamilyLogo()), options
        );

    }

    @Override
    public void showSignList(boolean isRefresh, List<GiftMessageProto.GuildSignItem> list) {
        // Clears the load-more in-progress state before anything else, on every result including
        // an empty one.
        adapter.loadMoreComplete();
        // 无数据
        if (list == null || list.size() == 0) {
            // A null or empty page marks the list as finished; on a refresh this returns before
            // setNewData, so rows already shown stay in place.
            adapter.loadMoreEnd(true);
            return;
        }

        // A refresh replaces the rows and leaves pageIndex at the 0 set by refreshList; an
        // appended page moves it on by PAGE_SIZE.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            pageIndex += PAGE_SIZE;
        }
    }

    @Override
    public void refreshList() {
        // Load-more is switched back on because an earlier empty page may have ended it; the
        // offset restarts at 0 with isRefresh true.
        adapter.setEnableLoadMore(true);
        pageIndex = 0;
        ((SignGuildPresenter) mPresenter).loadAnchorList(true, pageIndex);
    }
}
