package com.belrevel.surelive;

import android.widget.BaseAdapter;

/**
 * A list adapter whose items the user can drag to another place: moveItem moves the item at
 * fromPos to toPos in the adapter's data.
 */
public abstract class DraggableAdapter extends BaseAdapter {

    public abstract void moveItem(int fromPos, int toPos);
}
