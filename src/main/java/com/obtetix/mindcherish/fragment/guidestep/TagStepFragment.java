/*
 * Lets the user pick interest categories during the guide step, follows each chosen one, and then
 * moves on. onCreateView sets up a three-column grid, requests up to 200 categories and attaches
 * the tap listener. The response is stored in the list field and handed to the adapter. Each tap
 * flips a row's flag, pushes the list back to the adapter and recomputes mChooseList to restyle
 * the next button. Confirm needs at least three selections. Skip and confirm both call next(),
 * which passes "expert" to GuideStepActivity.setTag.
 */
package com.obtetix.mindcherish.fragment.guidestep;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.GuideStepActivity;
import com.obtetix.mindcherish.activity.maininfo.adapter.AttentionTagStepAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.ClassifyBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.recycler.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_tag_step)
public class TagStepFragment extends NormalFragment {

    @ViewInject(R.id.recycler_view_attention_step)
    private RecyclerView recyclerView;
    @ViewInject(R.id.tag_step_next)
    private TextView tvNext;

    private AttentionTagStepAdapter adapter;
    /**
     * Holds the loaded categories whose rows carry the selection flags. The tap handler and
     * loadTags both update it and hand it to the adapter.
     */
    private List<ClassifyRows> list;
    private List<ClassifyRows> mChooseList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        initRecycler();
        loadTags();
        initListener();
        return view;
    }

    private void initRecycler() {
        if (adapter == null) {
            // The adapter is created with a null list until loadTags delivers data. The null guard
            // keeps an existing adapter when the view is created again.
            adapter = new AttentionTagStepAdapter(getActivity(), list);
        }
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void loadTags() {
        String url = Url.logURL + "/v1/expertclassify/lists" + Url.getLoginUrl();

        Map<String,String> map = new HashMap<>();
        // Asks for up to 200 rows in one request; this screen has no paging.
        map.put("rows","200");

        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ClassifyBean classifyBean = new MyGson().Gson(result,ClassifyBean.class);
                // A non-zero code leaves the grid unchanged.
                if(classifyBean.getCode()==0){
                    for (int i=0;i<classifyBean.getData().getRows().size();i++){
                        // Flags are reset before the rows are shown, so every category starts
                        // unselected.
                        classifyBean.getData().getRows().get(i).setAttentionStepSelect(false);
                    }
                    list = classifyBean.getData().getRows();
                    adapter.setData(list);
                }

            }
        });
    }

    @Event({R.id.tag_step_next, R.id.tag_step_jump})
    private void onEvent(View view) {
        switch (view.getId()) {
            case R.id.tag_step_jump: {//跳过
                next();
                break;
            }
            case R.id.tag_step_next: {//下一步

                // The same three-selection gate as the button styling: below that, confirm has no
                // effect.
                if (mChooseList != null && mChooseList.size() > 2) {
                    attentionTag();
                    next();
                }

                break;
            }
            default:
                break;
        }
    }

    private void attentionTag() {
        if (mChooseList != null && mChooseList.size() > 0) {
            for (int i = 0; i < mChooseList.size(); i++) {
                Map<String,Object> map = new HashMap<>();
                // Each selected category gets a separate POST with type "classify" and the row's
                // id. The responses are not examined.
                map.put("type", "classify");
                map.put("id", mChooseList.get(i).getId());

                String url = Url.logURL + "/v1/attention/add" + Url.getLoginUrl();
                new Myxhttp().Post(url, map, new MyCallBack<String>() {});
            }
        }


    }

    private void initListener() {
        adapter.setOnItemClickListener(new AttentionTagStepAdapter.OnRecyclerItemListener() {
            @Override
            public void onItemClick(TextView textView, int position) {
                if (list != null && list.get(position) != null) {
                    if (list.get(position).isAttentionStepSelect()) {
                        list.get(position).setAttentionStepSelect(false);
                    } else {
                        list.get(position).setAttentionStepSelect(true);

                    }
                }
                adapter.setData(list);

                mChooseList.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isAttentionStepSelect()) {
                        mChooseList.add(list.get(i));
                    }
                }

                // Example: after the third selection, mChooseList holds 3 items and the button
                // shows the active next label. Deselecting one drops it back to the
                // minimum-selection hint.
                if (mChooseList != null && mChooseList.size() > 2) {
                    tvNext.setText(getString(R.string.next));
                    tvNext.setTextColor(Color.WHITE);
                    tvNext.setBackgroundResource(R.drawable.shape_btn_22_primary);
                } else {
                    tvNext.setText(getActivity().getResources().getString(R.string.min_attention_tag));
                    tvNext.setTextColor(getActivity().getResources().getColor(R.color._999999));
                    tvNext.setBackgroundResource(R.drawable.shape_btn_22_f7);
                }

            }
        });
    }

    /**
     * Casts getActivity() to GuideStepActivity, so this fragment must be hosted by that activity;
     * it passes the tag "expert".
     */
    private void next() {
       ((GuideStepActivity)getActivity()).setTag("expert");
    }



}
