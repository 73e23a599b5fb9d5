/*
 * Pairs a view and a model that add nothing to their base interfaces.
 */
package com.belrevel.surelive;

public class PlaceholderContract2 {
public interface PlaceholderView extends BaseView {

}

public interface PlaceholderModel extends BaseModel2 {
}
}
