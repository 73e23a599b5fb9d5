/*
 * A view and model pair with no members beyond the base interfaces.
 */
package com.belrevel.surelive;

public class PlaceholderContract {

    public interface PlaceholderView extends BaseView {

    }

    public interface PlaceholderModel extends BaseModel2 {

    }
}
