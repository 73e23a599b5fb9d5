/*
 * Deprecated horizontal header strip. Its constructor inflates a layout into this view and
 * connects the layout's RecyclerView to a CustomManager set to horizontal and to a
 * DynamicHeaderAdapter.
 */
package com.belrevel.surelive.app.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.belrevel.surelive.R;
import com.belrevel.surelive.app.CustomManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DynamicHeaderView extends LinearLayout {
    private DynamicHeaderAdapter adapter;
    /**
     * Only a code constructor exists, so the view is built programmatically and not from XML.
     */
    public DynamicHeaderView(Context context) {
        super(context);
        setupRecyclerView(context);
    }

    /**
     * Inflates the header layout into this view and sets up its horizontal list.
     */
    private void setupRecyclerView(Context context) {
        // Using this as the root attaches the inflated children directly to this LinearLayout, so
        // the lookup below finds the RecyclerView inside it.
        View view = View.inflate(context ,R.layout.view_dynamic_header , this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        CustomManager layoutManager = new CustomManager(context);

        // The orientation is set before the manager is handed to the RecyclerView, so the list is
        // laid out horizontally from the start.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DynamicHeaderAdapter();
        recyclerView.setAdapter(adapter);

        List<String> data = new ArrayList<String>();

        for (int i = 0; i < 50; i++) {
            data.add("新人求关注" + i);
        }
    }

    public void setNewData(List<String> data) {

    }



}
