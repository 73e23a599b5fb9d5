/*
 * An empty view and model pair that adds nothing to BaseView and BaseModel2.
 */
package com.belrevel.surelive;

public class BlankContract {

    public interface BlankView extends BaseView{

    }

    public interface BlankModel extends BaseModel2{

    }
}
