/*
 * Shows one text, chosen only by a boolean that newInstance stores in the fragment's arguments, so
 * the choice survives the fragment being recreated from saved state.
 */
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
 * The guard rules page of the room's guard dialog; a guardian reads its privileges, others how to become one.
 */
public class RoomGuardTipsFragment extends Fragment {

    private static final String GUARDIAN_KEY = "is_guardian";

    /**
     * Use this factory rather than the constructor. A fragment made without it has no arguments
     * and shows the text for non-guardians.
     */
    public static RoomGuardTipsFragment newInstance(boolean isGuardian) {
        RoomGuardTipsFragment fragment = new RoomGuardTipsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(GUARDIAN_KEY, isGuardian);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_guard_tips, container, false);
        // Missing arguments and a missing key both read as false.
        boolean guardian = getArguments() != null && getArguments().getBoolean(GUARDIAN_KEY);
        ((TextView) view.findViewById(R.id.tv_tips)).setText(guardian ? R.string.txt_guard_tips_guardian : R.string.txt_guard_tips_open);
        return view;
    }
}
