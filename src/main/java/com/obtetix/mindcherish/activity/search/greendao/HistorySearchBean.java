package com.obtetix.mindcherish.activity.search.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class HistorySearchBean {

    @Id
    private Long id;

    private String historyKey;

    public String getHistoryKey() {
        return this.historyKey;
    }

    public Long getId() {
        return this.id;
    }

    public void setHistoryKey(String historyKey) {
        this.historyKey = historyKey;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 1845492333)
    public HistorySearchBean(Long id, String historyKey) {
        this.id = id;
        this.historyKey = historyKey;
    }

    @Generated(hash = 240675608)
    public HistorySearchBean() {
    }
}
