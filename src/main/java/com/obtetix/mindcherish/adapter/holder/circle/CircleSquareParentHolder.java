/*
 * Shows one circle group row: a name label, a tappable parent layout and a nested horizontal list
 * of that group's items. setData reads the name, id and "content" array from a JSONObject and
 * passes the array to BatchCircleAdapter with the "circle_square" tag. The click listener set in
 * the constructor reads the id and name that setData stored, so a tap only opens the group's
 * detail list after the row has been bound.
 */
package com.obtetix.mindcherish.adapter.holder.circle;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.adapter.BatchCircleAdapter;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class CircleSquareParentHolder extends BaseViewHolder<Object> {
    private TextView tv_name;
    private TextView tv_my_reseved1;
    private RelativeLayout rl_parent_item;
    private RecyclerView mRecyclerView;

    Activity context;

    /**
     * Written by setData and read by the click listener. Because holders are recycled, they always
     * describe the item bound most recently.
     */
    String circlelist_id;
    String circlelist_name;


    public CircleSquareParentHolder(final FragmentActivity context, ViewGroup parent) {
        super(parent, R.layout.view_circle_square_parent_iterm);

        this.context = context;

        rl_parent_item = $(R.id.rl_parent_item);

        tv_name = $(R.id.tv_name);
        tv_my_reseved1 = $(R.id.tv_my_reseved1);

        mRecyclerView = $(R.id.recycleview_circle_aquare);


        rl_parent_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the first bind, or when the item has no "id" or an empty one, a tap
                    // does nothing.
                    if (circlelist_id != null && !circlelist_id.isEmpty()) {
                        ListDetailActivity.startListActivity(
                                ListDetailActivity.LIST_DETAIL_CIRCLE_BY_CIRCLE_ID,
                                circlelist_id,
                                circlelist_name,
                                context
                        );
                    }
                }
        });

    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        // Every item passed to this holder must be a JSONObject, or the cast throws
        // ClassCastException.
        JSONObject rows = (JSONObject) data;

        String circlelist_name = rows.getAsString("name");
        this.circlelist_name = circlelist_name;
        tv_name.setText(circlelist_name);




        circlelist_id = rows.getAsString("id");


        // A new layout manager and adapter are made on every bind, so a recycled holder never
        // keeps the previous row's items.
        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());//设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);


        // "content" must be a JSONArray; it is handed to the adapter as it is.
        JSONArray mIterms = (JSONArray) rows.get("content");
        BatchCircleAdapter mAdapter = new BatchCircleAdapter(context,
                mIterms,
                "circle_square");

        mRecyclerView.setAdapter(mAdapter);



    }

}
