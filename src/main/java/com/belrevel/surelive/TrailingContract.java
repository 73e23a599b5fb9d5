/*
 * Declares one no-argument completion callback; the model adds nothing to BaseModel2.
 */
package com.belrevel.surelive;

public class TrailingContract {

    public interface TrailingView extends BaseView {

        void onTrailingDone();
    }

    public interface TrailingModel extends BaseModel2 {

    }
}
