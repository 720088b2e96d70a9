/*
 * Holds one database configuration for the app, created lazily through a holder class. getDb opens
 * an xUtils DbManager from that configuration.
 */
package com.obtetix.mindcherish;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class MySingleDB{


    private MySingleDB(){

    }

    //加载内部类
    public final static DbManager.DaoConfig getInstance(){
        return lazyHodler.daoConfig;
    }

    //打开数据库；xUtils 3.8 的 x.getDb 声明了 DbException
    public static DbManager getDb(){
        try {
            return x.getDb(getInstance());
        } catch (DbException e) {
            // Rethrowing as unchecked lets callers open the database without a try block.
            throw new RuntimeException(e);
        }
    }
    //采用了内部类的方式
    private static class lazyHodler {
        /**
         * The holder class is loaded on the first getInstance call, which builds the configuration
         * exactly once. The upgrade listener is empty, so a version change runs no migration.
         */
        private final static DbManager.DaoConfig  daoConfig =
                new DbManager.DaoConfig()
                        .setDbName("localdate.db")
                        .setDbVersion(1)
                        .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                            @Override
                            public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                            }
                        });
    }







}
