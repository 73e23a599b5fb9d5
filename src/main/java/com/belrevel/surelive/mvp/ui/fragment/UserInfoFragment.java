/*
 * Builds the profile page with its user id in the fragment's arguments.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;

/**
 * The profile screen's page: the user's detailed profile (UserInfoDetailedFragment).
 */
public class UserInfoFragment extends UserInfoDetailedFragment {

    /**
     * Arguments set here survive the fragment being recreated; the id sits under the key userId.
     */
    public static UserInfoFragment newInstance(String userId) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
