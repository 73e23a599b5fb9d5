package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.ui.fragment.HistoryRecordFragment;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

/**
 * The broker's withdrawal or conversion records of a month ("type": a HistoryType's value), on the
 * monthly record page.
 */
public class HistoryActivity extends BaseActivity {

    /** The kinds of records, by the record type the server lists them under. */
    public enum HistoryType {
        cash(4, "提现记录"), convert(5, "兑换记录");

        private final int value;
        private final String title;

        HistoryType(int value, String title) {
            this.value = value;
            this.title = title;
        }

        public int getValue() {
            return value;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_records;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", HistoryType.cash.getValue());
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftClickListener(this::finish);
        titleBar.setTitleText(type == HistoryType.convert.getValue() ? HistoryType.convert.title : HistoryType.cash.title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_records, HistoryRecordFragment.newInstance(type)).commit();
        }
    }
}
