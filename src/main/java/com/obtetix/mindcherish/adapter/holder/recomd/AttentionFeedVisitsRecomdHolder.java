/*
 * Shows a horizontal strip of users under a fixed header, and fills it from a JSON list cached in
 * shared preferences rather than from the bound item. The constructor hides the header's extra
 * label and the bottom spacer, gives the container, header and list one shared background colour,
 * and indents the list on the left. setData then reads and parses the cached list on every bind
 * and passes it, with the holder's type, to a new adapter.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.FeedVisitsAttentionUserAdapter;
import com.obtetix.mindcherish.bean.bean2.home.FeedVisitsBean;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AttentionFeedVisitsRecomdHolder extends BaseViewHolder<Object> {

    /**
     * Passed unchanged to the user adapter on each bind.
     */
    String mType;
    private LinearLayout ll_container;
    private RelativeLayout rl_column;
    private RecyclerView mRecyclerView;
    private TextView tvAll;
    private TextView tv_name;

    public AttentionFeedVisitsRecomdHolder(ViewGroup parent, String type, String key) {
        super(parent, R.layout.view_trends_column_recommend2);
        mType = type;
        ll_container = $(R.id.ll_container);
        rl_column = $(R.id.rl_column);
        mRecyclerView = $(R.id.column_trends_column_recommend);
        tv_name = $(R.id.tv_name);
        tvAll = $(R.id.tv_my_reseved1);
        tvAll.setVisibility(View.GONE);
        $(R.id.view_bottom).setVisibility(View.GONE);
        ll_container.setBackgroundColor(getContext().getResources().getColor(R.color._f5f6f8));
        rl_column.setBackgroundColor(getContext().getResources().getColor(R.color._f5f6f8));
        mRecyclerView.setBackgroundColor(getContext().getResources().getColor(R.color._f5f6f8));
        // Sets 16 dp of left padding, converted to pixels for the screen density; the other three
        // sides stay zero.
        mRecyclerView.setPadding(DPUtils.dip2px(getContext(),16),0,0,0);
    }

    @Override
    public void setData(Object object) {
        super.setData(object);

        // Starts empty, so when nothing is cached under the key the adapter gets an empty list and
        // the strip shows no items.
        List<FeedVisitsBean.DataBean> strBeen = new ArrayList<>();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build DataBean objects for the list.
        Type type = new TypeToken<List<FeedVisitsBean.DataBean>>() {
        }.getType();
        // The bound object is never read here; the list always comes from this cached string,
        // which defaults to empty.
        String jsonString = (String) SpUtils.get("HOME_FEED_VISITS_ATTENTION", "");
        if (!TextUtils.isEmpty(jsonString)) {
            strBeen = gson.fromJson(jsonString, type);
        }

        tv_name.setText(getContext().getResources().getString(R.string.more_see_user));
        // A new horizontal layout manager and a new adapter are set on every bind, replacing
        // whatever a recycled holder showed before.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        FeedVisitsAttentionUserAdapter columnAdapter = new FeedVisitsAttentionUserAdapter(getContext(), strBeen,mType);
        mRecyclerView.setAdapter(columnAdapter);
    }
}
