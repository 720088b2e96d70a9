/*
 * Holds a total, two AuthorEntity objects named chater and my, and a list of ChatListRows.
 * Everything is stored and returned as is. The two author fields are set independently, so they
 * refer to the same instance only if a caller passes the same object to both setters.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.rows.ChatListRows;

import java.util.List;

public class ChatListData {

    private String total;
    private AuthorEntity chater;
    private AuthorEntity my;
    /**
     * Null until set; getRows returns the stored list instance.
     */
    private List<ChatListRows> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public AuthorEntity getChater() {
        return chater;
    }

    public void setChater(AuthorEntity chater) {
        this.chater = chater;
    }

    public AuthorEntity getMy() {
        return my;
    }

    public void setMy(AuthorEntity my) {
        this.my = my;
    }

    public List<ChatListRows> getRows() {
        return rows;
    }

    public void setRows(List<ChatListRows> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "ChatReplyData{" +
                "total='" + total + '\'' +
                ", chater=" + chater +
                ", my=" + my +
                ", rows=" + rows +
                '}';
    }
}
