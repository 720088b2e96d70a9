/*
 * Binds a recommended-circles row. The constructor runs once per holder: it sets the bottom spacer
 * and makes the whole header open the circle list screen. setData runs for each bound item: it
 * reads the item's content.circle array and shows it in a horizontal nested list.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.adapter.RecomdCircleRecommendAdapter;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class RecomdCircleRHolder extends BaseViewHolder<Object> {

    private RecyclerView mRecyclerView;
    private RelativeLayout rl_circle;

    public RecomdCircleRHolder(ViewGroup itemView, String mType,String from) {
        super(itemView, R.layout.view_trends_circle_recommend);
        rl_circle = $(R.id.rl_circle);
        mRecyclerView = $(R.id.circle_trends_circle_recommend);

        // The from value passed by the caller decides whether the bottom spacer is shown;
        // UCenterHelper applies the rule.
        UCenterHelper.setBottomSpaceViewVisible(from, $(R.id.view_bottom));
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole header opens the list screen with the fixed type LIST_DETAIL_CIRCLE; the
                // row's data is not passed.
                ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_CIRCLE, getContext());
            }
        });
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        JSONObject obj = (JSONObject) data;
        JSONObject circle = (JSONObject) obj.get("content");

        // A new layout manager and adapter are created on every bind, so a recycled holder starts
        // each row with fresh list state.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        //推荐圈子数据
        JSONArray ca = (JSONArray) circle.get("circle");
        // The circle array goes to the adapter as it is. data must hold a content object: if
        // content is missing, circle is null and the get call throws NullPointerException.
        RecomdCircleRecommendAdapter adapter = new RecomdCircleRecommendAdapter(getContext(), ca);
        mRecyclerView.setAdapter(adapter);
    }
}
