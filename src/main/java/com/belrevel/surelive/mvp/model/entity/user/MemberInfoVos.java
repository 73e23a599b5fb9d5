/*
 * Wraps a list of MemberInfoVo together with a card type, with plain getters and setters and no
 * logic of its own.
 */
package com.belrevel.surelive.mvp.model.entity.user;

import com.belrevel.surelive.mvp.model.entity.AbstractEntity;

import java.util.List;

public class MemberInfoVos extends AbstractEntity {

    private int cardType;
    /**
     * Stays null until setMemberInfoVos is called.
     */
    private List<MemberInfoVo> memberInfoVos;

    public List<MemberInfoVo> getMemberInfoVos() {
        return memberInfoVos;
    }

    public void setMemberInfoVos(List<MemberInfoVo> memberInfoVos) {
        this.memberInfoVos = memberInfoVos;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

}
