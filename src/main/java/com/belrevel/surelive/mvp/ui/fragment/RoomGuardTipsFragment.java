package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevel.surelive.R;

/**
 * The guard dialog's tips page: what a guard gets, headed for a guardian by what the user has and for
 * anyone else by how to become one.
 */
public class RoomGuardTipsFragment extends Fragment {

    public static RoomGuardTipsFragment newInstance(boolean isGuardian) {
        RoomGuardTipsFragment fragment = new RoomGuardTipsFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_guardian", isGuardian);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_guard_tips, container, false);
        boolean isGuardian = getArguments() != null && getArguments().getBoolean("is_guardian");
        ((TextView) view.findViewById(R.id.tv_guard_tips_title)).setText(isGuardian
                ? R.string.txt_guard_tips_title_guardian : R.string.txt_guard_tips_title);
        return view;
    }
}
