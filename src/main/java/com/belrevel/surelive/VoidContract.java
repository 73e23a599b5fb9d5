/*
 * A view and model pair with nothing added to BaseView or BaseModel2.
 */
package com.belrevel.surelive;

public class VoidContract {

    public interface VoidView extends BaseView {

    }

    public interface VoidModel extends BaseModel2 {

    }
}
