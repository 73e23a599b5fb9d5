/*
 * Shows medals in a horizontal list: setMedals fetches the medal catalogue and keeps, in the
 * caller's order, the entries whose ids were given.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;
import com.belrevel.surelive.mvp.ui.adapter.MedalAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile's honours: the medals the user wears, in the order worn.
 */
public class UserHonorView extends RecyclerView {
    private final MedalAdapter adapter = new MedalAdapter(R.layout.item_mine_medal);

    public UserHonorView(Context context) {
        this(context, null);
    }

    public UserHonorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    /**
     * medalIds must not be null; an empty list clears the view once the catalogue arrives.
     */
    public void setMedals(final List<String> medalIds) {
        ConfigRepository.fetchMedals()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<Medal>>() {
                    @Override
                    public void onSuccess(List<Medal> catalogue) {
                        List<Medal> worn = new ArrayList<>();
                        // The outer loop runs over the ids, so the order follows them: ids [b, a]
                        // with catalogue [a, b, c] give [b, a], and an id missing from the
                        // catalogue adds nothing.
                        for (String id : medalIds) {
                            for (Medal medal : catalogue) {
                                if (id.equals(medal.getMedalid())) {
                                    worn.add(medal);
                                }
                            }
                        }
                        // Replaces the adapter's whole list, so each call shows only that call's
                        // medals.
                        adapter.setNewData(worn);
                    }
                });
    }
}
