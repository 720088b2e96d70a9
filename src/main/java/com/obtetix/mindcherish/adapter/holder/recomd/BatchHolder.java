/*
 * Renders one recommendation block whose list kind is fixed at construction by the type string:
 * course, collection, live or circle_square. The constructor looks up views. For the first three
 * kinds it also sets a fixed header title and makes the header clickable. onClick opens a full
 * list screen for course or collection. setData takes the array stored under the same type name
 * inside the item's content object and binds it to a new adapter. The key only decides whether the
 * bottom spacer shows.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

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
import com.obtetix.mindcherish.adapter.BatchColumnAdapter;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class BatchHolder extends BaseViewHolder<Object>  implements View.OnClickListener{

    /**
     * Stays null when the constructor gets a null or empty type, and then both onClick and setData
     * do nothing.
     */
    String mType;
    private RecyclerView mRecyclerView;
    private RelativeLayout rl_column;

    public BatchHolder(ViewGroup parent,String type,String key) {
        super(parent, R.layout.view_trends_column_recommend);
        // Course, collection and live look up the list and header views; circle_square looks up
        // only the list view, and any other type leaves mRecyclerView null.
        if (type != null && !type.isEmpty() ){
            mType = type;
            if (type.equals("course")){
                mRecyclerView = $(R.id.column_trends_column_recommend);
                rl_column = $(R.id.rl_column);
                TextView tv_name = $(R.id.tv_name);
                tv_name.setText("精品课");
                rl_column.setOnClickListener(this);
            }else if (type.equals("collection")){
                mRecyclerView = $(R.id.column_trends_column_recommend);
                rl_column = $(R.id.rl_column);
                TextView tv_name = $(R.id.tv_name);
                tv_name.setText("专栏");
                rl_column.setOnClickListener(this);
            }else if (type.equals("live")){
                mRecyclerView = $(R.id.column_trends_column_recommend);
                rl_column = $(R.id.rl_column);
                TextView tv_name = $(R.id.tv_name);
                tv_name.setText("直播");
                rl_column.setOnClickListener(this);
            }else if (type.equals("circle_square")){
                mRecyclerView = $(R.id.column_trends_column_recommend);
            }
        }
        // Runs for every type, including types that look up no other view.
        UCenterHelper.setBottomSpaceViewVisible(key,$(R.id.view_bottom));
    }

    @Override
    public void onClick(View view) {
        // Only the header row is registered with this listener.
        switch (view.getId()) {
            case R.id.rl_column:
                // Only course and collection open a list screen; a header click for live matches
                // neither branch and does nothing.
                if (mType != null && !mType.isEmpty()){
                    if (mType.equals("course")){
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMNCLASSES, getContext());
                    }else if (mType.equals("collection")){
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMN, getContext());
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

        // The item must be a JSONObject whose content entry is itself a JSONObject keyed by type,
        // for example content holding a course array; otherwise a cast here throws
        // ClassCastException.
        JSONObject rows = (JSONObject) ((JSONObject) object).get("content");

        // Created before the type check, but attached only in the branch that matches the type.
        LinearLayoutManager manager = new FullyLinearLayoutManager(getContext());

        if (mType != null && !mType.isEmpty()){
            if (mType.equals("course")){
                // Course is the only kind laid out vertically; the other three kinds scroll
                // horizontally.
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(manager);
                BatchColumnAdapter columnAdapter = new BatchColumnAdapter(getContext(), (JSONArray) rows.get("course"),"course");
                mRecyclerView.setAdapter(columnAdapter);
            }else if (mType.equals("collection")){
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(manager);
                BatchColumnAdapter columnAdapter = new BatchColumnAdapter(getContext(), (JSONArray) rows.get("collection"),"collection");
                mRecyclerView.setAdapter(columnAdapter);
            }else  if (mType.equals("circle_square")){
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(manager);
                // Circle items use their own adapter. Course, collection and live share
                // BatchColumnAdapter and pass their type name along with the array.
                BatchCircleAdapter columnAdapter = new BatchCircleAdapter(getContext(), (JSONArray) rows.get("circle_square"),"circle_square");
                mRecyclerView.setAdapter(columnAdapter);
            } else if (mType.equals("live")){
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(manager);
                BatchColumnAdapter columnAdapter = new BatchColumnAdapter(getContext(), (JSONArray) rows.get("live"),"live");
                mRecyclerView.setAdapter(columnAdapter);
            }
        }

    }
}
