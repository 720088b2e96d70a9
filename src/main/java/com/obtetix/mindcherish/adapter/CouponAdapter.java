/*
 * Shows coupon rows with one layout for the whole list: getViewType returns the type set through
 * setType for every position. Only DIALOG selects the dialog holder, which also receives the
 * Activity. AVAILABLE, USED, EXPIRE and the default 0 all get a CouponHolder.
 */
package com.obtetix.mindcherish.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.CouponDialogHolder;
import com.obtetix.mindcherish.adapter.holder.CouponHolder;
import com.obtetix.mindcherish.bean.CouponBean;

/**
 * 优惠券
 */
public class CouponAdapter extends RecyclerArrayAdapter<CouponBean.CouponData.CouponRow> {

    public static final int AVAILABLE = 1;
    public static final int USED = 2;
    public static final int EXPIRE = 3;
    public static final int DIALOG = 4;

    private static final String TAG = "CouponAdapter";
    private int type;
    Activity activity;
    public CouponAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType ==  DIALOG){
            Log.i(TAG, "OnCreateViewHolder: dailog");
            return new CouponDialogHolder(activity,parent);
        }
        return new CouponHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        return type;
    }

    /**
     * Does not rebind rows already shown. Set it before the list is laid out so every row uses the
     * chosen holder.
     */
    public void setType(int type) {
        this.type = type;
    }
}
