package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.ContactEntity;

import java.util.List;

/**
 * The member grid of a contact group: its members (the owner first) with the remove and add entries, and the
 * same list filtered by a keyword.
 */
public class ContactManagementContract {

    public interface ContactManagementView extends BaseView {

        void showContacts(List<ContactEntity> contacts);

        /** The presenter's list now holds the members that match key. */
        void showFilterResult(String key);
    }

    public interface Model extends BaseModel2 {
    }
}
