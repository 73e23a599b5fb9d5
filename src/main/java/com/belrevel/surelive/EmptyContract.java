/*
 * A view and model pair with no members beyond BaseView and BaseModel2.
 */
package com.belrevel.surelive;

public class EmptyContract {

    public interface EmptyView extends BaseView {

    }

    public interface EmptyModel extends BaseModel2 {

    }
}
