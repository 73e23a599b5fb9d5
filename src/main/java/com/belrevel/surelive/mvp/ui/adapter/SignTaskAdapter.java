/*
 * Renders sign-in task rows, treating each row's list position as a zero-based day: the signed
 * mark shows when that position is below the entity's consecutive-sign-day count, and each row
 * gets a day label, its award text and a small icon picked by day number.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.SignIconProvider;
import com.belrevel.surelive.mvp.model.entity.staticentity.SignEntity;

public class SignTaskAdapter extends BaseQuickAdapter<SignEntity, BaseViewHolder> {

    SignIconProvider iconProvider = new SignIconProvider();

    public SignTaskAdapter(){
        super(R.layout.item_sign_task);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignEntity item) {
        bindSignItem(holder,item);
    }

    protected void bindSignItem(BaseViewHolder holder, SignEntity item) {
        int index = holder.getLayoutPosition();
        if(item.getConSignDays() == 0){
            holder.setVisible(R.id.iv_signed,false);
        }else{
            // With a count of 3, positions 0 to 2 show the mark, and position 3 and beyond hide
            // it.
            boolean signed = item.getConSignDays()>0 & index < item.getConSignDays();
            if(signed){
                holder.setVisible(R.id.iv_signed,true);
            }else{
                holder.setVisible(R.id.iv_signed,false);
            }
        }

        holder.setText(R.id.tv_days,"第" + (index+1) +"天")
                .setText(R.id.tv_award,item.getAwardStr());
        ImageView imageView = holder.getView(R.id.iv_icon);
        // Day numbers are 1-based here, so position 0 asks the provider for day 1's small icon.
        imageView.setBackground(mContext.getResources().getDrawable(iconProvider.getSignIcon(index+1,SignIconProvider.IconSize.small)));
    }


}
