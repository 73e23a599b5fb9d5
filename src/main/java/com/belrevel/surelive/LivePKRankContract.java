package com.belrevel.surelive;

/**
 * The room's live PK rank page (LivePKRankFragment).
 */
public interface LivePKRankContract {
    interface View2 extends BaseView {
    }
}
