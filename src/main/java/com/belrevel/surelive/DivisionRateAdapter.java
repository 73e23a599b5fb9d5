/*
 * Shows room division-rate modes as a single-choice list. Each row shows a mode's description and
 * is marked selected when the mode's id equals selectedId. Tapping a row stores that id and
 * redraws the whole list.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;

public class DivisionRateAdapter extends BaseListAdapter<RoomDividedRateMode> {

    private String selectedId;

    /**
     * Scans the items in order and returns the first one whose id equals selectedId, or null when
     * none matches. selectedId is dereferenced, so an id must be set first.
     */
    public RoomDividedRateMode getSelectedMode() {
        for (int i=0; i<getItems().size(); i++) {
            if(selectedId.equals(getItems().get(i).getId())){
                return getItems().get(i);
            }
        }
        return null;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public DivisionRateAdapter(Context context) {
        super(context, R.layout.item_change_division);
    }

    @Override
    public void convert(BaseListAdapter<RoomDividedRateMode>.ViewHolder holder, final RoomDividedRateMode mode, int position) {
        final TextView textView = (TextView) holder.getView(R.id.tv_division);
        textView.setText(mode.getDesc());
        // The empty check leaves every row unselected before any choice is made. setSelected runs
        // on both paths because a recycled row view keeps its previous selected state.
        if(StringUtils.isNotEmpty(selectedId) && selectedId.equals(mode.getId())) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through setSelectedId so that every row rebinds and the row selected before
                // loses its mark.
                setSelectedId(mode.getId());
            }
        });
    }
}
