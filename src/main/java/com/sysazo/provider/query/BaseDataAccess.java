/*
 * Base for query classes on the master database. Each instance builds a MasterDatabaseHelper, and
 * subclasses get a DAO from getDao and run raw SQL through queryList, which maps rows with the
 * DAO's row mapper.
 */
package com.sysazo.provider.query;

import android.content.Context;

import app.rail.DebugLog;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.sysazo.provider.MasterDatabaseHelper;
import com.sysazo.provider.entity.IEntity;

import java.sql.SQLException;
import java.util.List;

/**
 * DB接続用DAO.
 */
public abstract class BaseDataAccess {

    protected Context mContext;
    private MasterDatabaseHelper helper;

    public BaseDataAccess(Context context) {
        mContext = context;
        helper = new MasterDatabaseHelper(mContext);
    }

    /**
     * クエリを発行してListを作成して返す.
     * @return 失敗時はnull
     */
    protected List<? extends IEntity> queryList(Dao dao, String query,String... arguments) {
        List<? extends IEntity> result = null;

        try {

            // The varargs bind in order to the query's ? placeholders; any exception is logged and
            // null is returned instead of a list.
            GenericRawResults<IEntity> results = dao.queryRaw(query,dao.getRawRowMapper(), (String[]) arguments);

            result = results.getResults();

        } catch (Exception e) {
            DebugLog.error(mContext, getClass().getSimpleName(), e.getMessage());
        } finally {
            // The helper is closed after every query, success or not, which is why getDao checks
            // isOpen and builds a new helper, rerunning its validity check, before handing out the
            // next DAO.
            helper.close();
        }

        return result;
    }

    /**
     *  DAO取得.
     * @return 失敗時はnull
     */
    protected Dao<Class, Integer> getDao(Class clz) {
        try {
            if (!helper.isOpen()) {
                helper = new MasterDatabaseHelper(mContext);
            }

            return helper.getDao(clz);
        } catch (SQLException e) {
            DebugLog.error(mContext, getClass().getSimpleName(), e.getMessage());
        }

        return null;
    }

}
