/*
 * Renders the combined search results page as a vertical list of sections, one section per result
 * category, each holding its own nested RecyclerView. The outer adapter receives a list of
 * MultSearchBean. For each row the library calls convert with the row's view type, which picks the
 * bean list to show and the inner adapter to build. Every category except LingYu shows a title, at
 * most three entries, and a "more" row that appears only when three or more results came back.
 * Taps on the "more" row go to the outer adapter's child-click listener, while taps on a user
 * entry open that user's page through SkipHelper.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.adapter.BuyActivityAdapter;
import com.obtetix.mindcherish.ui.adapter.BuyCollectionAdapter;
import com.obtetix.mindcherish.ui.adapter.BuyCourseAdapter;
import com.obtetix.mindcherish.ui.adapter.BuyLiveAdapter;
import com.obtetix.mindcherish.ui.adapter.CircleFindListAdapter;
import com.obtetix.mindcherish.ui.adapter.CreateArticleAdapter;
import com.obtetix.mindcherish.ui.adapter.ExpertAllListAdapter;
import com.obtetix.mindcherish.ui.adapter.QAquestionAdapter;
import com.obtetix.mindcherish.ui.helper.SkipHelper;

import java.util.List;

/**
 * Each view type doubles as the item type a MultSearchBean reports, and the base class uses it to
 * choose the layout. All types share one layout, so the sections differ only in how convert fills
 * that layout.
 */
public class SearchAllAdapter extends BaseMultiItemQuickAdapter<MultSearchBean,BaseViewHolder>{

    /**
     * These values must match the item types MultSearchBean returns and must stay distinct,
     * because addItemType and the switch in convert both key on them. LingYu uses 11 and the other
     * sections use 1 to 10.
     */
    public static final int SEACHER_LingYu = 11;//领域
    public static final int SEACHER_DAZhu = 1;//答主
    public static final int SEACHER_WenDa = 2;//问答
    public static final int SEACHER_WenZhang = 3;//文章
    public static final int SEACHER_ZhuTi = 4;//主题
    public static final int SEACHER_Circle = 5;//圈子
    public static final int SEACHER_ZhiBo = 6;//直播
    public static final int SEACHER_KeCheng = 7;//课程
    public static final int SEACHER_ZhuanLan = 8;//专栏
    public static final int SEACHER_Activity = 9;//活动
    public static final int SEACHER_YongHu = 10;//用户
    /**
     * Each field holds the inner adapter created on the latest bind of its section. Every bind of
     * that type replaces it with a new instance instead of updating the old one.
     */
    ExpertAllListAdapter mDaZhuAdapter;
    QAquestionAdapter mWenDaAdapter;
    CreateArticleAdapter mArticleAdapter;
    SearchBuyCircleDynamicAdapter mSearchBuyCircleDynamicAdapter;
    CircleFindListAdapter mCircleAdapter;
    BuyLiveAdapter mZhiBoAdapter;
    BuyCourseAdapter mKeChengAdapter;
    BuyCollectionAdapter mZhuanLanAdapter;
    BuyActivityAdapter mActivityAdapter;
    SeaForYongHuAdapter mUserAdapter;

    LingYuListAdapter mLingYuAdapter;
    /**
     * recyclerView and talkManager are reassigned at the start of every convert call, so they
     * always point at the row bound last rather than at any particular section.
     */
    RecyclerView recyclerView;
    public SearchAllAdapter(List<MultSearchBean> data) {
        super(data);
        // Every type inflates the same layout. It must therefore contain every id that convert
        // looks up: recycler00, toMoreList, text_name and more_text for the titled sections, line1
        // for users and text_part for LingYu.
        addItemType(SEACHER_LingYu, R.layout.first_search_item1);
        addItemType(SEACHER_DAZhu,R.layout.first_search_item1);
        addItemType(SEACHER_WenDa,R.layout.first_search_item1);
        addItemType(SEACHER_WenZhang,R.layout.first_search_item1);
        addItemType(SEACHER_ZhuTi,R.layout.first_search_item1);
        addItemType(SEACHER_Circle,R.layout.first_search_item1);
        addItemType(SEACHER_ZhiBo,R.layout.first_search_item1);
        addItemType(SEACHER_KeCheng,R.layout.first_search_item1);
        addItemType(SEACHER_ZhuanLan,R.layout.first_search_item1);
        addItemType(SEACHER_Activity,R.layout.first_search_item1);
        addItemType(SEACHER_YongHu,R.layout.first_search_item1);
    }
    LinearLayoutManager talkManager;
    @Override
    protected void convert(BaseViewHolder helper, MultSearchBean item) {
        recyclerView=(RecyclerView) helper.getView(R.id.recycler00);
        // A new layout manager is made on every bind because a LayoutManager can be attached to
        // only one RecyclerView at a time. Reusing one across rows would fail.
        talkManager = new LinearLayoutManager(mContext);
        talkManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(talkManager);
        // A fixed size lets the nested list skip asking its parent for a new layout when its
        // adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Registering toMoreList as a child click target lets the host's item child click listener
        // tell which section's "more" row was tapped. It is registered for every type, including
        // LingYu, where that row is hidden.
        helper.addOnClickListener(R.id.toMoreList);
        switch (helper.getItemViewType()){
            case SEACHER_DAZhu:
                // The title gets the section name, and the more row reads 更多「keyword」 followed by
                // the section noun; for keyword X here it reads 更多「X」 相关答主. Each later case
                // repeats this pattern with its own noun.
                helper.setText(R.id.text_name,"答主");
                RelativeLayout relativeLayout1=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关答主");
                List mDaZhulist=item.getmDaZhu();
                    // The preview is capped at three entries. With 5 answerers, subList(0,3) keeps
                    // entries 0 to 2 and the more row shows. With 2, the whole list is kept and
                    // the row is gone. With exactly 3, the row still shows even though nothing is
                    // cut. subList returns a view backed by the bean's list, so the inner adapter
                    // reads the bean's own data.
                    if(mDaZhulist.size()>=3){
                        mDaZhulist=mDaZhulist.subList(0,3);
                        relativeLayout1.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout1.setVisibility(View.GONE);
                    }
                mDaZhuAdapter=new ExpertAllListAdapter(mContext,mDaZhulist);
                mDaZhuAdapter.setFromWhere("search");
                recyclerView.setAdapter(mDaZhuAdapter);
                break;

            case SEACHER_YongHu:
                // Only the user section hides line1. Holders are recycled per view type, so rows
                // of other types never get a holder with it hidden.
                helper.setVisible(R.id.line1,false);
                helper.setText(R.id.text_name,"用户");
                RelativeLayout relativeLayout10=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关用户");
                List mYongHulist=item.getmYongHu();
                    // The same three-item cap and more-row rule as the answerer section applies to
                    // users.
                    if(mYongHulist.size()>=3){
                        mYongHulist=mYongHulist.subList(0,3);
                        relativeLayout10.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout10.setVisibility(View.GONE);
                    }
                // Unlike the other sections, this adapter is built empty and filled through
                // addAll, instead of getting its list in the constructor.
                mUserAdapter=new SeaForYongHuAdapter(mContext,"param3");
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                mUserAdapter.addAll(mYongHulist);
                recyclerView.setAdapter(mUserAdapter);
                // The click resolves the id from the adapter's current data at click time.
                mUserAdapter.setOnItemClickListener(position -> {
                    String id=mUserAdapter.getAllData().get(position).getId();
                    // The cast requires mContext to be an Activity; any other context makes the
                    // click throw ClassCastException.
                    SkipHelper.skipUCenterActivity((Activity)mContext,
                            id);
                });
                break;

            case SEACHER_WenDa:
                helper.setText(R.id.text_name,"问答");
                RelativeLayout relativeLayout2=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关问答");
                List mWenDaList=item.getmWenDa();

                    // Questions follow the same cap: 4 results show 3 with the more row visible,
                    // and 0 results show an empty list with the row gone.
                    if(mWenDaList.size()>=3){
                        mWenDaList=mWenDaList.subList(0,3);
                        relativeLayout2.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout2.setVisibility(View.GONE);
                    }
                mWenDaAdapter=new QAquestionAdapter(mContext,mWenDaList,"qa_question");
                mWenDaAdapter.setFromWhere("search");
                recyclerView.setAdapter(mWenDaAdapter);
                break;
            case SEACHER_WenZhang:
                helper.setText(R.id.text_name,"文章");
                RelativeLayout relativeLayout3=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关文章");
                List mWenZhanglist=item.getmActicle();
                    // Articles get the same three-item cap and more-row rule as the sections
                    // above.
                    if(mWenZhanglist.size()>=3){
                        mWenZhanglist=mWenZhanglist.subList(0,3);
                        relativeLayout3.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout3.setVisibility(View.GONE);
                    }
                mArticleAdapter=new CreateArticleAdapter(mContext,mWenZhanglist,"from_home_article");
                mArticleAdapter.setFromWhere("search");
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(mArticleAdapter);
                break;
            case SEACHER_ZhuTi:
                helper.setText(R.id.text_name,"主题");
                RelativeLayout relativeLayout4=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关主题");
                // The topic section reads the bean's wikis list and shows it through the circle
                // dynamic adapter with the "from_circle_topic" tag.
                List mZhuTilist=item.getWikis();
                    if(mZhuTilist.size()>=3){
                        mZhuTilist=mZhuTilist.subList(0,3);
                        relativeLayout4.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout4.setVisibility(View.GONE);
                    }
                mSearchBuyCircleDynamicAdapter=new SearchBuyCircleDynamicAdapter(mContext, mZhuTilist,"from_circle_topic");
                mSearchBuyCircleDynamicAdapter.setFromWhere("search");
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(mSearchBuyCircleDynamicAdapter);
                break;
            case SEACHER_Circle:
                helper.setText(R.id.text_name,"圈子");
                RelativeLayout relativeLayout5=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关圈子");
                List mCirclelist=item.getmCircle();
                    if(mCirclelist.size()>=3){
                        mCirclelist=mCirclelist.subList(0,3);
                        relativeLayout5.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout5.setVisibility(View.GONE);
                    }
                // The circle, live, course, column and activity adapters get no setFromWhere call,
                // unlike the answerer, question, article and topic adapters.
                mCircleAdapter=new CircleFindListAdapter(mContext,mCirclelist);
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(mCircleAdapter);
                break;
            case SEACHER_ZhiBo:
                helper.setText(R.id.text_name,"直播");
                RelativeLayout relativeLayout6=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关直播");
                List mZhiBolist=item.getmZhiBo();
                    // Live results follow the same three-item cap and more-row rule.
                    if(mZhiBolist.size()>=3){
                        mZhiBolist=mZhiBolist.subList(0,3);
                        relativeLayout6.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout6.setVisibility(View.GONE);
                    }
                mZhiBoAdapter=new BuyLiveAdapter(mContext,mZhiBolist,"from_classroom_live");
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(mZhiBoAdapter);
                break;
                case SEACHER_KeCheng:
                helper.setText(R.id.text_name,"课程");
                RelativeLayout relativeLayout7=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关课程");
                List mKeChenglist=item.getmKeCheng();
                    // Courses follow the same three-item cap and more-row rule.
                    if(mKeChenglist.size()>=3){
                        mKeChenglist=mKeChenglist.subList(0,3);
                        relativeLayout7.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout7.setVisibility(View.GONE);
                    }
                mKeChengAdapter=new BuyCourseAdapter(mContext,mKeChenglist,"from_classroom_course");
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(mKeChengAdapter);
                break;

            case SEACHER_ZhuanLan:
                helper.setText(R.id.text_name,"专栏");
                RelativeLayout relativeLayout8=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关专栏");
                // The column section reads the bean's getmZhuanTi list.
                List mZhuanLanlist=item.getmZhuanTi();
                    if(mZhuanLanlist.size()>=3){
                        mZhuanLanlist=mZhuanLanlist.subList(0,3);
                        relativeLayout8.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout8.setVisibility(View.GONE);
                    }
                mZhuanLanAdapter=new BuyCollectionAdapter(mContext,mZhuanLanlist,"from_classroom_live");
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(mZhuanLanAdapter);
                break;


            case SEACHER_Activity:
                helper.setText(R.id.text_name,"活动");
                RelativeLayout relativeLayout9=(RelativeLayout) helper.getView(R.id.toMoreList);
                if(item!=null)
                    helper.setText(R.id.more_text,"更多「"+item.getKeyWord()+"」 相关活动");
                List mActivityist=item.getmActivity();
                    // Activities follow the same three-item cap and more-row rule.
                    if(mActivityist.size()>=3){
                        mActivityist=mActivityist.subList(0,3);
                        relativeLayout9.setVisibility(View.VISIBLE);
                    }else{
                        relativeLayout9.setVisibility(View.GONE);
                    }
                mActivityAdapter=new BuyActivityAdapter(mContext,mActivityist,"from_classroom_activity");
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(mActivityAdapter);
                break;

            case SEACHER_LingYu:
                // The LingYu row hides both its header and its more row, so it appears as a bare
                // list with no title and no way to expand it.
                RelativeLayout textPart = (RelativeLayout) helper.getView(R.id.text_part);
                textPart.setVisibility(View.GONE);
                RelativeLayout morePart = (RelativeLayout) helper.getView(R.id.toMoreList);
                morePart.setVisibility(View.GONE);
                // This list is passed whole, with no three-item cap. It is also the only case that
                // uses a typed list, so its element type must match what LingYuListAdapter takes.
                List<LingYuSearchBean.DataBean.RowsBean> list = item.getmLingYu();
                mLingYuAdapter = new LingYuListAdapter(mContext, list);
                recyclerView.setAdapter(mLingYuAdapter);
                break;
        }
    }
}
