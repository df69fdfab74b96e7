/*
 * One download record as it sits in the local XIA_ZAI_DATA table, mapped column by column by
 * XiaZaiDataDao. szId is a boxed Long so it can stay null until the first insert, when the DAO
 * writes SQLite's new row id into it. The int fields become NOT NULL columns and the five String
 * fields may be null.
 */
package com.qualalix.dabe;

/**
 * 下载记录 (本地数据库, 按 uid 保存; szId 为主键, id 为 FileDownloader 任务 id)
 */
public class XiaZaiData {
    private Long szId;
    /**
     * The table puts no unique constraint on this column, so several records may share one task
     * id; lookups by it return a list.
     */
    private int id;
    private int uid;
    private String url;
    private String path;
    private String name;
    private String jiesao;
    private String beiyon1;
    private int total;
    private int soray;
    private int biaoji;

    public Long getSzId() {
        return szId;
    }

    public void setSzId(Long szId) {
        this.szId = szId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJiesao() {
        return jiesao;
    }

    public void setJiesao(String jiesao) {
        this.jiesao = jiesao;
    }

    public String getBeiyon1() {
        return beiyon1;
    }

    public void setBeiyon1(String beiyon1) {
        this.beiyon1 = beiyon1;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSoray() {
        return soray;
    }

    public void setSoray(int soray) {
        this.soray = soray;
    }

    public int getBiaoji() {
        return biaoji;
    }

    public void setBiaoji(int biaoji) {
        this.biaoji = biaoji;
    }
}
