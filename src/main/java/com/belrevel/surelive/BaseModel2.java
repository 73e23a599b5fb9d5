package com.belrevel.surelive;

/**
 * What every contract's model offers its presenter: the teardown the presenter runs when its screen goes.
 */
public interface BaseModel2 {
    void onDestroy();
}
