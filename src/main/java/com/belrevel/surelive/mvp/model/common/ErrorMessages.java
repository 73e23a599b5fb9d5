package com.belrevel.surelive.mvp.model.common;

import com.belrevel.common.http.LocalStateCode;
import com.belrevel.surelive.LocalDbManager;
import com.belrevel.surelive.app.greendao.gen.ResultStatusDao;
import com.belrevel.surelive.mvp.model.entity.staticentity.ResultStatus;

import java.util.List;

/**
 * The text of a server result code: from the result-code table of the static data the app
 * downloads, or the client's own text for a code the table lacks.
 */
public class ErrorMessages {
    private static final ErrorMessages INSTANCE = new ErrorMessages();

    public static ErrorMessages getInstance() {
        return INSTANCE;
    }

    public String getMessage(int state) {
        List<ResultStatus> statuses = LocalDbManager.getDaoSession().getResultStatusDao().queryBuilder()
                .where(ResultStatusDao.Properties.Code.eq(state)).limit(1).list();
        return statuses.isEmpty() ? LocalStateCode.getStateCodeMsg(state) : statuses.get(0).getDesc();
    }
}
