/*
 * Shows give records with a GiveHolder for every row. The type string is passed to each holder,
 * and getViewType maps TYPE_BUY to 0 and TYPE_GET to 1, while any other value falls back to the
 * base view type.
 */
package com.obtetix.mindcherish.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.GiveHolder;

/**
 * With the one-argument constructor, type stays null and getViewType throws. Use the
 * two-argument form or call setType first.
 */
public class GiveAdapter extends RecyclerArrayAdapter<Object> {
    private Activity context;
    private String type;

    public GiveAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    public GiveAdapter(Activity context,String type) {
        super(context);
        this.type = type;
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every path returns a GiveHolder built from the current type, so the view type never
        // changes the holder class.
        switch (viewType){
            case 0:
                new GiveHolder(context,parent,type);
                break;
            case 1:
                new GiveHolder(context,parent,type);
                break;
            default:
                return  new GiveHolder(context,parent,type);
        }
        return  new GiveHolder(context,parent,type);
    }

    @Override
    public int getViewType(int position) {
        if (type.equals("TYPE_BUY")){
            return  0;
        }else if (type.equals("TYPE_GET")){
            return  1;
        }
        return super.getViewType(position);
    }

    /**
     * Holders created afterwards get the new string; existing ones keep the string they were built
     * with.
     */
    public void setType(String type) {
        this.type = type;
    }
}
