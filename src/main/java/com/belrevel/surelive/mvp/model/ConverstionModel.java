package com.belrevel.surelive.mvp.model;

/**
 * The conversation list's model (ConversationModel) under the name ConversationPresenter creates it by: there the
 * simple name ConversationModel is the contract's interface.
 */
public class ConverstionModel extends ConversationModel {
}
