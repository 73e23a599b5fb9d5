/*
 * Lists the audio files found on the device in a RecyclerView. BaseActivity takes its presenter
 * from createPresenter, and initView builds the list and then asks that presenter to load local
 * music. The presenter hands results back through showPictures, which fills the adapter.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.PictureSelectContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.presenter.LocalMusicPresenter;
import com.belrevel.surelive.mvp.ui.adapter.LocalMusicAdapter;

import java.util.List;

/**
 * 本地音乐
 */

public class LocalMusicActivity extends BaseActivity implements PictureSelectContract.PictureSelectView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LocalMusicAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        // Goes through a protected factory, so a subclass can supply a different
        // LocalMusicPresenter.
        return createLocalMusicPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("本地音乐");
        recyclerView.setLayoutManager(new CustomManager(this));
        // The adapter must be set before loadLocalMusic, because showPictures writes into it.
        adapter = new LocalMusicAdapter();
        recyclerView.setAdapter(adapter);
        ((LocalMusicPresenter) presenter).loadLocalMusic(this);
    }

    protected LocalMusicPresenter createLocalMusicPresenter() {
        return new LocalMusicPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showPictures(List<LocalMedia> list) {
        // Replaces the whole adapter content with the delivered list rather than appending.
        adapter.setNewData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_music;
    }

    /**
     * A tv_sure click also reaches this method but matches no branch, so it has no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Only the back icon is handled, and it closes the screen without returning a result.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
