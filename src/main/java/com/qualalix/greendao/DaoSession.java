/*
 * Builds this session's DAO from the master's shared config. The config is cloned so the identity
 * scope set here belongs to this session alone, then the DAO is registered under XiaZaiData.class
 * for the session's generic entity calls.
 */
package com.qualalix.greendao;

import com.qualalix.dabe.XiaZaiData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of each entity for one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig xiaZaiDataDaoConfig;

    private final XiaZaiDataDao xiaZaiDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Throws if DaoMaster never registered XiaZaiDataDao, as get then returns null.
        xiaZaiDataDaoConfig = daoConfigMap.get(XiaZaiDataDao.class).clone();
        xiaZaiDataDaoConfig.initIdentityScope(type);

        xiaZaiDataDao = new XiaZaiDataDao(xiaZaiDataDaoConfig, this);

        registerDao(XiaZaiData.class, xiaZaiDataDao);
    }

    public XiaZaiDataDao getXiaZaiDataDao() {
        return xiaZaiDataDao;
    }
}
