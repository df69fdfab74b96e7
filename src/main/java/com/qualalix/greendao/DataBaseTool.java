package com.qualalix.greendao;

import android.content.Context;

import com.qualalix.dabe.XiaZaiData;

import java.util.List;

/**
 * 下载记录数据库: opened once by GateApplication (GateApplication.dbController).
 */
public class DataBaseTool {
    private static XiaZaiDataDao xiaZaiDataDao;

    public DataBaseTool(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "xiazai.db");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        xiaZaiDataDao = daoMaster.newSession().getXiaZaiDataDao();
    }

    /**
     * Inserts the record, or replaces the one with the same szId.
     */
    public static void insertdata(XiaZaiData data) {
        xiaZaiDataDao.insertOrReplace(data);
    }

    /**
     * Records of one FileDownloader task id.
     */
    public static List<XiaZaiData> Searchdatafordownid(int taskId) {
        return xiaZaiDataDao.queryBuilder().where(XiaZaiDataDao.Properties.Id.eq(taskId)).list();
    }

    public static void deletedata(Long szId) {
        xiaZaiDataDao.deleteByKey(szId);
    }

    /**
     * All records filed under the user id (an ArrayList).
     */
    public List<XiaZaiData> getAllTasksbid(int uid) {
        return xiaZaiDataDao.queryBuilder().where(XiaZaiDataDao.Properties.Uid.eq(uid)).list();
    }
}
