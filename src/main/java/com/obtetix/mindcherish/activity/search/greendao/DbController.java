/*
 * Wraps a greenDAO session over the searchhistory.db database, which stores search keywords as
 * HistorySearchBean rows. getInstance builds one shared instance, and its constructor opens the
 * writable database and obtains the DAO. Every public method then queries or changes rows through
 * that DAO, matching on historyKey, except update, which matches on id. The Context from the first
 * getInstance call is kept for the life of the instance, and contexts passed later are ignored.
 */
package com.obtetix.mindcherish.activity.search.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.greendao.gen.HistorySearchBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class DbController {

    private static DbController mDbController;
    private DaoMaster.DevOpenHelper mHelper;
    private Context context;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private HistorySearchBeanDao historySearchBeanDao;

    /**
     * 增删改查四个基本操作
     */

    public DbController(Context context) {
        this.context = context;
        // Opening the writable database here means the database file is created as soon as the
        // instance exists.
        mHelper = new DaoMaster.DevOpenHelper(context, "searchhistory.db", null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        historySearchBeanDao = mDaoSession.getHistorySearchBeanDao();
    }

    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "searchhistory.db", null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "searchhistory.db", null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    /**
     * 利用单例模式 得到DbController
     *
     * @return DbController
     */
    public static DbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DbController.class) {
                if (mDbController == null) {
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * 删除一条记录
     */
    public void delete(String historySearchBean) {
        // Runs one bulk DELETE for every row whose key equals the argument, without loading the
        // entities. Rows already loaded into the session stay cached.
        QueryBuilder<HistorySearchBean> qb2 = historySearchBeanDao.queryBuilder();
        qb2.where(HistorySearchBeanDao.Properties.HistoryKey.eq(historySearchBean)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除所有记录
     */
    public void deleteAll() {
        historySearchBeanDao.deleteAll();
    }

    /**
     * 插入一条记录，关键词已存在时不插入
     */
    public void insert(HistorySearchBean historySearchBean) {
        QueryBuilder<HistorySearchBean> qb = historySearchBeanDao.queryBuilder();
        // unique() returns null when no row has the key and throws when more than one row matches.
        // Only the null case leads to an insert, so a repeated keyword is stored once.
        HistorySearchBean historySearchBean1 = qb.where(HistorySearchBeanDao.Properties.HistoryKey.eq(historySearchBean.getHistoryKey())).build().unique();
        if (historySearchBean1 == null) {
            historySearchBeanDao.insert(historySearchBean);
        }
    }

    /**
     * 插入或替换一条记录
     */
    public void insertOrReplace(HistorySearchBean historySearchBean) {
        // Replaces by primary key id and does not check historyKey. Unlike insert, it can
        // therefore store a keyword that already exists.
        historySearchBeanDao.insertOrReplace(historySearchBean);
    }

    /**
     * 查询所有记录
     */
    public List<HistorySearchBean> searchAll() {
        QueryBuilder<HistorySearchBean> qb = historySearchBeanDao.queryBuilder();
        // No order is applied, so rows come back in whatever order the database returns them.
        List<HistorySearchBean> list = qb.list();
        return list;
    }

    /**
     * 根据特定需求查询
     */
    public List<HistorySearchBean> searchByWhere(String where) {
        // Despite its name, the argument is a keyword value compared for exact equality with
        // historyKey, not a clause.
        QueryBuilder<HistorySearchBean> qb = historySearchBeanDao.queryBuilder();
        List<HistorySearchBean> list = qb.where(HistorySearchBeanDao.Properties.HistoryKey.eq(where)).build().list();
        return list;
    }

    /**
     * 修改一条记录
     */
    public void update(HistorySearchBean historySearchBean) {
        QueryBuilder<HistorySearchBean> qb = historySearchBeanDao.queryBuilder();
        // A null result, meaning no row has the argument's id, leaves everything unchanged.
        HistorySearchBean historySearchBean1 = qb.where(HistorySearchBeanDao.Properties.Id.eq(historySearchBean.getId())).build().unique();
        if (historySearchBean1 != null) {
            // Copies the key from the argument onto the stored record found by the argument's id.
            historySearchBean1.setHistoryKey(historySearchBean.getHistoryKey());
            historySearchBeanDao.update(historySearchBean1);
        }
    }
}
