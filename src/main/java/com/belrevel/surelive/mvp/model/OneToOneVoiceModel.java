/*
 * A voice model with no members of its own; BaseModel supplies everything.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.OneToOneVoiceContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

public class OneToOneVoiceModel extends BaseModel implements OneToOneVoiceContract.VoiceModel {
}
