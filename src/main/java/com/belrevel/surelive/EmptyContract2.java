/*
 * Pairs a view and a model that declare no methods beyond their base interfaces.
 */
package com.belrevel.surelive;

public class EmptyContract2 {
public interface EmptyView extends BaseView {
}
public interface EmptyModel extends BaseModel2 {
}
}
