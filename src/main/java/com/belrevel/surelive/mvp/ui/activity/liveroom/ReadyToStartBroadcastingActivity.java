/*
 * Start-broadcast screen driven by ReadyBroadcastingPresenter. initData asks the presenter to
 * reload, and the presenter calls back showItems, showRoomInfo, showBackground and showImage to
 * fill in the type list, the name, the background and the cover. The chosen room type lives in
 * selected; choosing one redraws the list and may put that type's saved name in the box. Going
 * live needs a type and a non-empty name, saves the name on the item and hands the type, name and
 * background id to createRoomFlow. showSensitiveResult either rejects the name or rewrites it.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.presenter.ReadyBroadcastingPresenter;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 开播准备: the user picks a room type (or a hall), names the room, may add a cover image, and goes
 * live: the room is created and entered as its host.
 */
public class ReadyToStartBroadcastingActivity extends BaseActivity<ReadyBroadcastingPresenter> implements RoomUtils.View,
        View.OnClickListener {
    /**
     * Only compared in onActivityResult; this class never starts an activity with it itself.
     */
    private static final int REQUEST_PICTURE = 188;
    private EditText etRoomName;
    private ImageView ivRoomImage;
    private BaseQuickAdapter<RoomUtils.Item, BaseViewHolder> adapter;
    /**
     * Compared by identity in convert, so a row is highlighted only while this exact object is in
     * the adapter's data.
     */
    private RoomUtils.Item selected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ready_to_start_broadcasting;
    }

    @Override
    protected ReadyBroadcastingPresenter createPresenter() {
        return new ReadyBroadcastingPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_ready_broadcasting);
        etRoomName = findViewById(R.id.et_room_name);
        ivRoomImage = findViewById(R.id.iv_room_image);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivRoomImage.setOnClickListener(this);
        findViewById(R.id.btn_start_live).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BaseQuickAdapter<RoomUtils.Item, BaseViewHolder>(R.layout.item_ready_room_type) {
            @Override
            protected void convert(BaseViewHolder helper, RoomUtils.Item item) {
                helper.setText(R.id.tv_room_type, item.getTitle());
                // Identity check: an equal but different object is not highlighted.
                helper.itemView.setSelected(item == selected);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads the row through the adapter field for the tapped position.
                select(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.reloadAll();
    }

    /**
     * selected is set before the redraw, so convert highlights the new row. refreshRoomName may
     * then replace what the user typed with the name stored for the type.
     */
    private void select(RoomUtils.Item item) {
        selected = item;
        adapter.notifyDataSetChanged();
        refreshRoomName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_room_image:
                // Tapping the cover only asks for storage permission; the presenter handles
                // everything after that.
                presenter.requestStoragePermission(this);
                break;
            case R.id.btn_start_live:
                String name = etRoomName.getText().toString().trim();
                // Checks run in order, type first and then the trimmed name: with a type chosen, a
                // name of "  " gives the empty-name tip.
                if (selected == null) {
                    ToastUtil.show(getString(R.string.tip_choose_room_type));
                } else if (StringUtils.isEmpty(name)) {
                    ToastUtil.show(getString(R.string.tip_room_name_empty));
                } else {
                    // Saving the name on the item means that switching to another type and back
                    // restores it through refreshRoomName.
                    selected.setRoomName(name);
                    // The fourth argument is always an empty string here.
                    presenter.createRoomFlow(this, selected.getType(), name, "", selected.getBackgroundId());
                }
                break;
        }
    }

    @Override
    public void refreshRoomName() {
        // Prefers the selected item's own name and then the presenter's; when neither is set, the
        // box keeps its current text.
        if (selected != null && StringUtils.isNotEmpty(selected.getRoomName())) {
            etRoomName.setText(selected.getRoomName());
        } else if (StringUtils.isNotEmpty(presenter.getRoomName())) {
            etRoomName.setText(presenter.getRoomName());
        }
    }

    @Override
    public void showBackground(Drawable drawable) {
        // Sets the background of the whole root layout, not of a single view.
        findViewById(R.id.ll_root).setBackground(drawable);
    }

    @Override
    public void showRoomInfo(RoomProto.RoomDetail detail) {
        // Only refreshes the name box; the rest of the room detail is not shown here.
        refreshRoomName();
    }

    @Override
    public void showItems(List<RoomUtils.Item> items) {
        adapter.setNewData(items);
        // The first type is picked only when none is chosen yet, so a reload keeps the user's
        // choice; an empty list leaves nothing selected.
        if (selected == null && !items.isEmpty()) {
            select(items.get(0));
        }
    }

    @Override
    public void showSensitiveResult(int type, String roomName, boolean blocked, Map<String, String> replaceMap) {
        // A blocked name shows a tip and leaves the box unchanged.
        if (blocked) {
            ToastUtil.show(getString(R.string.tip_room_name_sensitive));
            return;
        }
        String name = roomName;
        if (replaceMap != null) {
            // Each key is replaced everywhere it occurs in the name; for example "ab" with the
            // entry a to * becomes "*b". A null map leaves the name as sent.
            for (Map.Entry<String, String> entry : replaceMap.entrySet()) {
                name = name.replace(entry.getKey(), entry.getValue());
            }
        }
        etRoomName.setText(name);
        ToastUtil.show(getString(R.string.tip_room_name_replaced));
    }

    @Override
    public void showImage(File file) {
        // Decoded with no sampling options, so the bitmap has the file's full pixel size;
        // decodeFile returns null when the file cannot be decoded.
        ivRoomImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base classes get the result before the picture check.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            presenter.onPictureResult(data);
        }
    }
}
