/*
 * Keeps the added fragments in a SparseArray keyed by their int tag. add attaches a fragment
 * hidden, and show makes the tagged one visible while hiding all the others in one transaction;
 * contains tells whether a tag was added.
 */
package com.belrevel.surelive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

/**
 * Holds a screen's tab fragments in one container, each added once under its tag, and shows one at
 * a time.
 */
public class FragmentSwitcher {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public boolean contains(int tag) {
        return fragments.get(tag) != null;
    }

    public void add(Fragment fragment, int tag) {
        fragments.put(tag, fragment);
        // The fragment manager's tag is the int as text, so 3 becomes "3"; commitAllowingStateLoss
        // lets this run after the state was saved, at the risk of the change being lost.
        fragmentManager.beginTransaction().add(containerId, fragment, String.valueOf(tag)).hide(fragment).commitAllowingStateLoss();
    }

    public void show(int tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.keyAt(i) == tag) {
                transaction.show(fragments.valueAt(i));
            } else {
                // For a tag that was never added, every fragment ends up hidden.
                transaction.hide(fragments.valueAt(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
