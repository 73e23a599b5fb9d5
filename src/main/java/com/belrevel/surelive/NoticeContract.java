/*
 * Pairs a view and a model that add nothing to their base interfaces.
 */
package com.belrevel.surelive;

public class NoticeContract {
public interface NoticeView extends BaseView {

}

public interface NoticeModel extends BaseModel2 {

}
}
