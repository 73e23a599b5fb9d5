package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.TopicContract2;
import com.belrevel.surelive.mvp.model.base.BaseModel;

/**
 * The model of the topic choice; the topics themselves come through TopicModel.
 */
public class SelectedTopicModel extends BaseModel implements TopicContract2.TopicContractModel {
}
