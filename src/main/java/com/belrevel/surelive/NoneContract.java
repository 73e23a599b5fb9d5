/*
 * A view and model pair that declares no members of its own.
 */
package com.belrevel.surelive;

public class NoneContract {

    public interface NoneView extends BaseView {

    }

    public interface NoneModel extends BaseModel2 {

    }
}
