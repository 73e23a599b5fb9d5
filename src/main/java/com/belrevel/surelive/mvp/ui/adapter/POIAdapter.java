/*
 * Fills each place row with its first address line and a second line built from province, city and
 * district.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.PoiInfo;
import com.belrevel.surelive.R;

public class POIAdapter extends BaseQuickAdapter {

    public POIAdapter() {
        super(R.layout.item_poi);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        convertPoi(holder, (PoiInfo) o);
    }

    protected void convertPoi(BaseViewHolder helper, PoiInfo item) {
        // The three parts are joined with no separator, so province "A", city "B" and district "C"
        // show as "ABC".
        helper
                .setText(R.id.tv_item_address1, item.getAddress1())
                .setText(R.id.tv_item_address2, item.getProvince() + item.getCity() + item.getDistrict());
    }
}
