/*
 * Lists AuthorEntity experts in one of three holder forms, picked from the mutable type field
 * rather than from the viewType argument.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.AskExpertHolder;
import com.obtetix.mindcherish.adapter.holder.AskExpertTagHolder;
import com.obtetix.mindcherish.adapter.holder.EmptyHolder;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;

public class AskExpertAdapter extends RecyclerArrayAdapter<AuthorEntity> {
    public static final int DEFAULT = 101;
    public static final int GUIDE = 100;
    public static final int ASK = 102;
    private static final int HIDE = 103;
    /**
     * Starts as DEFAULT. GUIDE gives tag holders, while ASK and HIDE are switched item by item
     * inside getViewType.
     */
    private int type = DEFAULT;

    public AskExpertAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Reads the field as last written by getViewType, so the result follows the most recent
        // type computation.
        if (type == HIDE){
            return new EmptyHolder(parent);
        }else if (type == GUIDE) {
            return new AskExpertTagHolder(parent);
        } else{
            return new AskExpertHolder(parent);
        }
    }

    @Override
    public int getViewType(int position) {
        if (type == ASK || type == HIDE) {
            // In ASK or HIDE mode, an item whose allow_question is "0" turns the field to HIDE
            // (empty holder), and any other value turns it to ASK. The field keeps that last
            // result.
            if ("0".equals(getItem(position).getAllow_question())) {
                type = HIDE;
            } else {
                type = ASK;
            }
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
