/*
 * Shows a paged list of expert-level users during a guide step, lets the user toggle selections,
 * and follows the chosen experts once at least three are picked. onCreateView sets up an
 * endless-scroll adapter and starts the first page load. onMoreShow advances the page counter and
 * loads again, and each successful load appends rows both to the adapter and to listAll. Item taps
 * flip the flag on the adapter item, then rebuild mChooseList from listAll, so both lists must
 * share the same row objects. Skip and confirm both end in next(), which starts MainActivity if
 * needed and calls restartBeforeLogin.
 */
package com.obtetix.mindcherish.fragment.guidestep;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.AskExpertAdapter;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.UserListBean;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_expert_tag)
public class ExpertTagFragment extends NormalFragment implements RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    @ViewInject(R.id.expert_step_easy)
    private EasyRecyclerView easy;

    /**
     * Number of the last requested page. It starts at 1 for the first load, is incremented before
     * each load-more request and is decremented when that request fails, so a retry fetches the
     * same page again.
     */
    private int page = 1;
    @ViewInject(R.id.expert_step_next)
    private TextView tvNext;
    private AskExpertAdapter adapter;
    private List<AuthorEntity> list;
    /**
     * Every row received across all pages, in arrival order; the selection is read from here
     * rather than from the adapter.
     */
    private List<AuthorEntity> listAll = new ArrayList<>();

    /**
     * Rebuilt on every tap. Its size gates the confirm button: more than two, so at least three.
     */
    private List<AuthorEntity> mChooseList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        easy.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new AskExpertAdapter(getActivity());
        adapter.setType(100);
        adapter.setNoMore(R.layout.view_nomore);
        // When the "more" footer becomes visible, this listener's onMoreShow is called to load the
        // next page.
        adapter.setMore(R.layout.view_more, this);
        //点击事件
        adapter.setOnItemClickListener(this);
        //错误
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                // Resuming shows the more footer again, which calls onMoreShow; because a failed
                // load rolled the page back, the same page is requested again.
                adapter.resumeMore();
            }

            @Override
            public void onErrorShow() {
            }
        });
        easy.setAdapter(adapter);
        // The first load uses type 102: rows are appended, and an empty result shows the empty
        // view instead of a toast.
        loadNews(1, 102);
        return view;
    }

    /**
     * The type decides how results are placed and how an empty page is reported: 102 for the first
     * page, 100 for load-more, and 103 to insert at the top. Only type 100 rolls the page counter
     * back on failure.
     */
    private void loadNews(int page, final int type) {
        String url = Url.logURL + "/v1/expertuser_top/lists" + Url.getLoginUrl();

        Map<String,String> map = new HashMap<>();
        // Restricts the list to users at the expert level.
        map.put("level","expert");

        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (type == 100) ExpertTagFragment.this.page--;
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserListBean userListBean = new MyGson().Gson(result,UserListBean.class);
                // Code 0 carries rows, code 2 is treated as the end of the data, and any other
                // code is handled the same way as a network error.
                if(userListBean.getCode()==0){
                    list = userListBean.getData().getRows();
                    if(list!=null && list.size()>0) {
                        for (int i=0;i<list.size();i++){
                            // Clears the selection flags so freshly loaded rows start unselected.
                            list.get(i).setSelect(false);
                        }
                        // Only non-empty pages are kept; a null rows list reaches isNoMore.
                        listAll.addAll(list);
                        initList(list,type);
                    } else {
                        isNoMore(type);
                    }
                } else if(userListBean.getCode()==2){
                    isNoMore(type);
                } else {
                    if (type == 100) ExpertTagFragment.this.page--;
                    adapter.pauseMore();
                    easy.showError();
                }
            }
        });


    }

    private void initList(List<AuthorEntity> rows, int type) {
        switch (type){
            case 102:
                adapter.addAll(rows);
                break;
            case 100:
                adapter.addAll(rows);
                break;
            case 103:
                // Type 103 puts the rows at position 0 instead of appending them.
                adapter.insertAll(rows, 0);
                break;
            default:
                break;
        }
    }

    /*无更多*/
    private void isNoMore(int type){
        // For type 100, the footer is also stopped so no further pages are requested. For the
        // first load (102), the whole list shows its empty state.
        if (type == 103){
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists),Toast.LENGTH_SHORT).show();
        } else if (type == 100){
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists),Toast.LENGTH_SHORT).show();
            adapter.stopMore();
        } else {
            easy.showEmpty();
        }

    }


    @Override
    public void onItemClick(int position) {
        // Example: with two items already selected, tapping a third brings mChooseList to size 3,
        // and setDown switches the button to its active style.
        if(adapter.getItem(position).isSelect()){
            adapter.getItem(position).setSelect(false);
        } else {
            adapter.getItem(position).setSelect(true);
        }
        adapter.notifyDataSetChanged();
        mChooseList.clear();
        for (int i = 0;i<listAll.size();i++){
            if (listAll.get(i).isSelect()){
                mChooseList.add(listAll.get(i));
            }
        }
        setDown();
    }

    @Override
    public void onMoreShow() {
        loadNews(++page, 100);
    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Event({R.id.expert_step_jump,R.id.expert_step_next})
    private void onEvent(View view) {
        switch (view.getId()) {
            case R.id.expert_step_jump: {//跳过
                next();
                break;
            }

            case R.id.expert_step_next: {//下一步
                // Confirm acts only with three or more selections; otherwise the tap has no
                // effect.
                if (mChooseList != null && mChooseList.size() > 2) {
                    attentionExpertTag();
                    // next() runs right after the follow requests are sent, without waiting for
                    // their responses.
                    next();
                }
                break;
            }
            default:
                break;
        }
    }

    private void setDown(){
        if(mChooseList!=null && mChooseList.size()>2){
            tvNext.setText(getString(R.string.confirm_attention_zhika));
            tvNext.setTextColor(Color.WHITE);
            tvNext.setBackgroundResource(R.drawable.shape_btn_22_primary);
        }else {
            tvNext.setText(getActivity().getResources().getString(R.string.min_attention_expert));
            tvNext.setTextColor(getActivity().getResources().getColor(R.color._999999));
            tvNext.setBackgroundResource(R.drawable.shape_btn_22_f7);
        }
    }

    private void attentionExpertTag() {

        // Sends one friend-add POST per selected expert. The empty callback means the responses
        // are not examined.
        for (int i = 0; i < mChooseList.size(); i++) {
            Map<String,Object> map = new HashMap<>();
            map.put("userid", mChooseList.get(i).getId());

            String url = Url.logURL + "/v1/friend/add" + Url.getLoginUrl();
            new Myxhttp().Post(url, map, new MyCallBack<String>() {});
        }
    }

    private void next(){
        // MainActivity is started only when the app manager holds no instance of it, so a running
        // one is kept.
        if(!AppManager.getAppManager().hasActivity(MainActivity.class)){
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        AppManager.getAppManager().finishOtherActivity2();//结束前面的Activity
        MindApplication.getInstance().restartBeforeLogin();
    }
}
