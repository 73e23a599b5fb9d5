package com.belrevel.surelive;

import java.util.List;

/**
 * Only the view adds a method. The model adds nothing to BaseModel2.
 */
public class ContributorListContract {

    public interface ContributorListView extends BaseView {

        void showContributors(boolean refresh, List<UserProto.UserInfo2> list);

        /** The users the user blocked (clearList: they replace the rows shown, else they follow them). */
        void onBlackList(boolean clearList, List<UserProto.UserInfo2> list);
    }

    public interface ContributorListModel extends BaseModel2 {

    }
}
