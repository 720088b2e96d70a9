/*
 * Renders one titled recommendation block whose content kind is the type string given at
 * construction: activity, course, collection, live, circle or user. setData reads the array stored
 * under that type name directly on the bound item, shows the item's name as the header and picks
 * the matching adapter. When that array is absent, the whole container is hidden. A click on the
 * header either opens a list screen or switches a tab on the hosting main screen, again chosen by
 * the type.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.adapter.BatchRecomdActivityAdapter;
import com.obtetix.mindcherish.adapter.BatchRecomdCircleAdapter;
import com.obtetix.mindcherish.adapter.BatchRecomdCollectionAdapter;
import com.obtetix.mindcherish.adapter.BatchRecomdCourseAdapter;
import com.obtetix.mindcherish.adapter.BatchRecomdLiveAdapter;
import com.obtetix.mindcherish.adapter.BatchRecomdUserAdapter;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class BatchRecomdHolder extends BaseViewHolder<Object> implements View.OnClickListener {

    /**
     * Used both as the JSON key for the item's array and to choose the adapter and the header
     * action.
     */
    String mType;
    private RecyclerView mRecyclerView;
    private RelativeLayout rl_column;
    private LinearLayout ll_container;
    private TextView tv_name;

    public BatchRecomdHolder(ViewGroup parent,String type,String key) {
        super(parent, R.layout.view_trends_column_recommend);
        mType = type;
        ll_container = $(R.id.ll_container);
        mRecyclerView = $(R.id.column_trends_column_recommend);
        rl_column = $(R.id.rl_column);
        tv_name = $(R.id.tv_name);
        UCenterHelper.setBottomSpaceViewVisible(key,$(R.id.view_bottom));
        // The header is made clickable for every type here, not only for the ones onClick handles.
        rl_column.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_column:
                // Course, collection, activity and live open a list screen. Circle and user
                // instead cast the context to MainActivity and switch its tab, so those two need
                // the holder to live inside that activity. Any other type does nothing.
                if (!TextUtils.isEmpty(mType)){
                    if (mType.equals("course")){
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMNCLASSES, getContext());
                    }else if (mType.equals("collection")){
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMN, getContext());
                    }else if (mType.equals("activity")){
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ACTIVITY, getContext());
                    }else if (mType.equals("circle")){
                        ((MainActivity)getContext()).changedCheckedTab2(2,1,0);
                    }else if (mType.equals("user")){
                        ((MainActivity)getContext()).changedCheckedTab2(1,1,0);
                    }else if (mType.equals("live")){
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_LIVE_TABS, getContext());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(Object object) {
        super.setData(object);
        JSONObject row = (JSONObject) object;
        JSONArray rows = null;

        // TextUtils guards against a null or empty type, and the get guards against a missing key;
        // a value under the key that is not a JSONArray would throw ClassCastException on the
        // cast.
        if (!TextUtils.isEmpty(mType) && row.get(mType) != null){
            rows = (JSONArray)row.get(mType);
        }

        // The empty default means a missing name clears the header instead of leaving the text
        // from a previously bound item.
        String name = "";
        if (row.getAsString("name") != null){
            name = row.getAsString("name");
        }

        tv_name.setText(name);

        // All six kinds scroll horizontally, so the layout manager is set before the code knows
        // whether an adapter follows.
        LinearLayoutManager manager = new FullyLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        if (!TextUtils.isEmpty(mType) && rows != null){
            // Made visible again because a recycled holder may have been hidden by an earlier bind
            // that had no array.
            ll_container.setVisibility(View.VISIBLE);
            if (mType.equals("activity")){
                BatchRecomdActivityAdapter columnAdapter = new BatchRecomdActivityAdapter(getContext(), rows,mType);
                mRecyclerView.setAdapter(columnAdapter);
            }else if (mType.equals("course")){
                BatchRecomdCourseAdapter columnAdapter = new BatchRecomdCourseAdapter(getContext(), rows,mType);
                mRecyclerView.setAdapter(columnAdapter);
            }else if (mType.equals("collection")){
                BatchRecomdCollectionAdapter columnAdapter = new BatchRecomdCollectionAdapter(getContext(), rows,mType);
                mRecyclerView.setAdapter(columnAdapter);
            } else if (mType.equals("live")){
                BatchRecomdLiveAdapter columnAdapter = new BatchRecomdLiveAdapter(getContext(), rows,mType);
                mRecyclerView.setAdapter(columnAdapter);
            }else if (mType.equals("circle")){
                BatchRecomdCircleAdapter columnAdapter = new BatchRecomdCircleAdapter(getContext(), rows,mType);
                mRecyclerView.setAdapter(columnAdapter);
            }else if (mType.equals("user")){
                BatchRecomdUserAdapter columnAdapter = new BatchRecomdUserAdapter(getContext(), rows,mType);
                mRecyclerView.setAdapter(columnAdapter);
            }
        }else {
            // Hides the whole block, header included, when the type is empty or the item has no
            // array under that type.
            ll_container.setVisibility(View.GONE);
        }

    }
}
