package com.belrevel.surelive.mvp.model;

/**
 * 提现历史: the withdrawal history's model; its screen asks nothing more than the withdrawal's.
 */
public class CashHistoryModel extends CashModel {
}
