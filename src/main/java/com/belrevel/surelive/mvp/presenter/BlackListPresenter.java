/*
 * Loads the blacklist page by page for a ContributorListView. It keeps the last successfully
 * loaded page number so the next call can fetch the following page.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ContributorListContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.BlackListModel;
import com.belrevel.surelive.mvp.model.PullBlackModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BlackListPresenter extends BasePresenter<ContributorListContract.ContributorListModel, ContributorListContract.ContributorListView> {

    /**
     * Holds the last page delivered on success. It is 0 before any load, so the first non-clearing
     * call asks for page 1.
     */
    private int currentPage = 0;

    public BlackListPresenter(ContributorListContract.ContributorListView view) {
        super(new BlackListModel(), view);
    }

    /**
     * 加载黑名单
     */
    public void loadBlackList(final boolean clearList, String key) {
        // 20 rows per page. clearList starts again at page 1 and tells the view to replace its current
        // rows; otherwise the next page is fetched and appended.
        final int page = clearList ? 1 : currentPage + 1;
        int pageSize = 20;
        // A new PullBlackModel is created on every call; the presenter's own BlackListModel is not
        // used here.
        final PullBlackModel pullBlackModel = new PullBlackModel();
        pullBlackModel.getBlackList(page, key, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.BlackListProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.BlackListProto> t) {
                        if (t.isSuccess()) {
                            // Advanced only after success: starting from page 3, a failed request
                            // for page 4 asks for page 4 again next time.
                            currentPage = page;
                            // 获取数据
                            UserProto.BlackListProto blackListProto = t.getData();
                            // Null data becomes an empty list, so the view still gets the
                            // clearList signal.
                            List list = blackListProto == null ? new ArrayList<>() : blackListProto.getListList();
                            if (view != null) {
                                view.onBlackList(clearList, list);
                            }
                        }
                    }
                });
    }

}
