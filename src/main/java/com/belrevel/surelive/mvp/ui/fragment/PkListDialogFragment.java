package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrevel.surelive.RoomStateListener;

/**
 * The cross-room PK lists (PkListFragment: the room's PK records, the PK rank, the MVP rank) as a sheet over
 * the voice room, opened from its PK bar.
 */
public class PkListDialogFragment extends AppCompatDialogFragment {
    public static final Companion Companion = new Companion();
    private RoomStateListener userInfoInterface;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(View.generateViewId());
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(view.getId()) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(view.getId(), PkListFragment.Companion.newInstance(getArguments().getString("room_id"), userInfoInterface))
                    .commit();
        }
    }

    public static final class Companion {
        /** The sheet for roomId; taps on users in the lists go to userInfoInterface. */
        public PkListDialogFragment newInstance(String roomId, RoomStateListener userInfoInterface) {
            PkListDialogFragment fragment = new PkListDialogFragment();
            fragment.userInfoInterface = userInfoInterface;
            Bundle bundle = new Bundle();
            bundle.putString("room_id", roomId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
