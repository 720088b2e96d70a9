/*
 * Binds a list of circle dynamic posts into a RecyclerView, with an empty-state row when the list
 * has no items. convert copies each row into null-safe local values and then fills either the post
 * layout or the empty layout, as chosen by the type support built in the constructor. initListener
 * attaches one click handler per bound row. A tap on the like area stores the row position in
 * index and calls requestScoreData, which posts an add or a delete to the server; on success
 * setRefreshScoreData updates that row's like state and count locally and redraws it. setFromWhere
 * and setNeedShowMoreZhuTi change how later binds render the title and which rows are visible.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapter;
import com.obtetix.mindcherish.activity.circle.bean.AudiosBean;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.adapter.BuyCircleDynamicAdapter;
import com.obtetix.mindcherish.ui.custom.MeasureListView;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.qa.tab.recommend.AudioAdapter;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.custom.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row is a BuyCircleDynamicBean.DataBean.RowsBean; the view type of a row is the layout
 * resource id itself, so convert can switch directly on it.
 */
public class SearchBuyCircleDynamicAdapter extends MultiItemRecycleViewAdapter<BuyCircleDynamicBean.DataBean.RowsBean> {

    private NinePicturesAdapter ninePicturesAdapter;
    private BuyCircleDynamicAdapter.BottomGoodClickListener listener;
    /**
     * Position of the row whose like area was tapped last; setRefreshScoreData reads it when the
     * server answers, so it must be set before requestScoreData is called.
     */
    private int index = 0;
    /**
     * When true, and SpecialDetailAdapter.isOne is false, convert keeps only adapter positions 0,
     * 1 and 2 visible and hides the rest.
     */
    public boolean isNeedShowMoreZhuTi;
    /**
     * Only the value "search" changes behaviour: it makes convert use BuyHelper.setTitleByZl
     * instead of BuyHelper.setTitle; null or any other value uses setTitle.
     */
    private String fromWhere;


    /**
     * The layout depends only on the size of the list given here, not on the item or position: a
     * non-null empty list maps to the empty layout, and anything else, including a null list, maps
     * to the post layout.
     */
    public SearchBuyCircleDynamicAdapter(Context context, List<BuyCircleDynamicBean.DataBean.RowsBean> datas, String tag) {
        super(context, datas, tag, new MultiItemTypeSupport<BuyCircleDynamicBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {


                // datas is the list reference captured at construction, so the check reflects its
                // current size each time a layout is requested.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }


                return R.layout.item_buy_circle_dynamic;
            }

            @Override
            public int getItemViewType(int position, BuyCircleDynamicBean.DataBean.RowsBean dataBean) {

                // Returning the layout id as the view type keeps the type and the layout in one
                // value, which convert later reads back through helper.getLayoutId().
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }


                return R.layout.item_buy_circle_dynamic;
            }

        });
    }


    @Override
    public void convert(ViewHolderHelper helper, final BuyCircleDynamicBean.DataBean.RowsBean dataBean) {
        // imgList and videoList are filled in step, one entry each per image, so both lists always
        // have the same length when handed to the nine-picture helper.
        List<String> imgList = new ArrayList<>();
        List<Integer> videoList = new ArrayList<>();
        List<BuyCircleDynamicBean.DataBean.RowsBean.FileBean> fileList = new ArrayList<>();
        // These defaults (zero counts and empty strings) are what gets bound when dataBean is
        // null, so the post layout still renders without a null check in each helper call.
        int payerAmount = 0;
        int isFree = 0;
        int needPay = 0;
        String payFee = "";
        String authorUserid = "";
        int goodAmount = 0;
        int commentAmount = 0;
        String authorFace = "";
        String isExpert = "";
        String expertLevelName = "";
        String circleInfoName = "";
        String Id = "";
        String Title = "";
        String Content = "";
        String summary = "";
        String type = "";
        String createAt = "";
        String nickName = "";
        String myScore = "";
        String archiveId = "";
        String circle_info_id = "";
        String circle_info_name = "";

        // Every string field is copied only when non-null and replaced by "" otherwise, so nothing
        // downstream in this method receives a null string from the row.
        if (dataBean != null) {
            //头部
            //作者
            if (dataBean.getAuthor() != null) {
                if (dataBean.getAuthor().getFace() != null) {
                    authorFace = dataBean.getAuthor().getFace();
                } else {
                    authorFace = "";
                }
                if (dataBean.getAuthor().getIs_expert() != null) {
                    isExpert = dataBean.getAuthor().getIs_expert();
                } else {
                    isExpert = "";
                }
                if (dataBean.getAuthor().getExpert_level_name() != null) {
                    expertLevelName = dataBean.getAuthor().getExpert_level_name();
                } else {
                    expertLevelName = "";
                }
                if (dataBean.getAuthor().getNickname() != null) {
                    nickName = dataBean.getAuthor().getNickname();
                } else {
                    nickName = "";
                }

            } else {
                authorFace = "";
                isExpert = "";
                expertLevelName = "";
                nickName = "";
            }
            //创建时间
            if (dataBean.getCreate_at() != null) {
                createAt = dataBean.getCreate_at();
            } else {
                createAt = "";
            }
            //标题
            if (dataBean.getTitle() != null) {
                Title = dataBean.getTitle();
            } else {
                Title = "";
            }
            //内容
            if (dataBean.getContent() != null) {
                Content = dataBean.getContent();
            } else {
                Content = "";
            }
            if (dataBean.getSummary() != null) {
                summary = dataBean.getSummary();
            } else {
                summary = "";
            }
            if (dataBean.getType() != null) {
                type = dataBean.getType();
            } else {
                type = "";
            }
            //图片
            if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {

                for (int i = 0; i < dataBean.getImages().size(); i++) {

                    String imgUrl = "";
                    if (dataBean.getImages().get(i) != null) {
                        if (dataBean.getImages().get(i).getSrc() != null) {
                            imgUrl = ImageMethods.getUrl(dataBean.getImages().get(i).getSrc());
                        } else if (dataBean.getImages().get(i).getUrl() != null) {
                            imgUrl = dataBean.getImages().get(i).getUrl();
                        } else {
                            imgUrl = "";
                        }
                    } else {
                        imgUrl = "";
                    }


                    // Empty URLs are still added so that imgList positions line up with the row's
                    // image positions.
                    imgList.add(imgUrl);
                    // Each image is marked with 0 in the parallel video list; no entry here is
                    // ever marked otherwise.
                    videoList.add(0);
                }
            }

            if (dataBean.getFiles() != null && dataBean.getFiles().size() > 0) {
                fileList.addAll(dataBean.getFiles());
            }

            // Counts and flags are primitive getters and are copied without null checks.
            payerAmount = dataBean.getPayer_amount();
            isFree = dataBean.getIs_free();
            needPay = dataBean.getNeed_pay();
            if (dataBean.getPay_fee() != null) {
                payFee = dataBean.getPay_fee();
            } else {
                payFee = "";
            }
            if (dataBean.getAuthor_userid() != null) {
                authorUserid = dataBean.getAuthor_userid();
            } else {
                authorUserid = "";
            }
            goodAmount = dataBean.getGood_amount();
            commentAmount = dataBean.getComment_amount();
            if (dataBean.getMy_score() != null) {
                myScore = dataBean.getMy_score();
            } else {
                myScore = "";
            }
            if (dataBean.getId() != null) {
                Id = dataBean.getId();
            } else {
                Id = "";
            }
            if (dataBean.getArchive_id() != null) {
                archiveId = dataBean.getArchive_id();
            } else {
                archiveId = "";
            }

            // circleInfoName and circle_info_name end up holding the same circle name; the first
            // is passed to initListener for sharing, the second to CreateHelper.setOwnerCircle.
            if (dataBean.getCircle_info() != null) {
                if (dataBean.getCircle_info().getName() != null) {
                    circleInfoName = dataBean.getCircle_info().getName();
                } else {
                    circleInfoName = "";
                }
                if (dataBean.getCircle_info().getId() != null) {
                    circle_info_id = dataBean.getCircle_info().getId();
                } else {
                    circle_info_id = "";
                }
                if (dataBean.getCircle_info() != null && dataBean.getCircle_info().getName() != null) {
                    circle_info_name = dataBean.getCircle_info().getName();
                } else {
                    circle_info_name = "";
                }
            } else {
                circle_info_id = "";
                circleInfoName = "";
                circle_info_name = "";
            }
        }
        // helper.getLayoutId() returns the view type, which is one of the layout ids returned by
        // getItemViewType.
        int type1 = helper.getLayoutId();
        switch (type1) {
            case R.layout.item_buy_circle_dynamic:
                LinearLayout mLlItemParent = (LinearLayout) helper.getView(R.id.ll_item_parent);
                LinearLayout mLlFromCircle = (LinearLayout) helper.getView(R.id.ll_from_circle);
                TextView mTvCircleName = (TextView) helper.getView(R.id.tv_circle_name);
                LinearLayout mRlHead = (LinearLayout) helper.getView(R.id.rl_head);
                ImageView mIvHead = (ImageView) helper.getView(R.id.iv_head);
                ImageView mIvHeadIdentify = (ImageView) helper.getView(R.id.iv_head_identify);
                TextView mTvHeadName = (TextView) helper.getView(R.id.tv_head_name);
                TextView mTvHeadTime = (TextView) helper.getView(R.id.tv_head_time);
                LinearLayout mLlHeadRight = (LinearLayout) helper.getView(R.id.ll_head_right);
                TextView mTvTitle = (TextView) helper.getView(R.id.tv_title);
                TextView mTvContent = (TextView) helper.getView(R.id.tv_content);
                RelativeLayout mViewList = (RelativeLayout) helper.getView(R.id.view_list);
                NoScrollGridView mEasyRecyleviewGridviewImageItem = (NoScrollGridView) helper.getView(R.id.easy_recyleview_gridview_image_item);
                RecyclerView mRecycler = (RecyclerView) helper.getView(R.id.recycler);
                View mViewToTouch = helper.getView(R.id.view_to_touch);
                LinearLayout mLlPdfList = (LinearLayout) helper.getView(R.id.ll_pdf_list);
                MeasureListView mMeasureListview = (MeasureListView) helper.getView(R.id.measure_listview);
                LinearLayout mLlPayTopicContainer = (LinearLayout) helper.getView(R.id.ll_pay_topic_container);
                LinearLayout mLlPayRelease = (LinearLayout) helper.getView(R.id.ll_pay_release);
                ImageView mIvLocker = (ImageView) helper.getView(R.id.iv_locker);
                TextView mTvPayToRelease = (TextView) helper.getView(R.id.tv_pay_to_release);
                TextView mTvUnlockCircleTopic = (TextView) helper.getView(R.id.tv_unlock_circle_topic);
                LinearLayout mLlGood = (LinearLayout) helper.getView(R.id.ll_good);
                TextView mTvGoodAmount = (TextView) helper.getView(R.id.tv_good_amount);
                LinearLayout mLlComment = (LinearLayout) helper.getView(R.id.ll_comment);
                TextView mTvCommentAmount = (TextView) helper.getView(R.id.tv_comment_amount);
                LinearLayout mLlShare = (LinearLayout) helper.getView(R.id.ll_share);

                // 音频
                RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);

                // Only the length of each audio item is copied into a new AudiosBean; a new
                // LinearLayoutManager and AudioAdapter are created on every bind, with the post id
                // set as the theme id.
                if (dataBean != null && dataBean.getAudios() != null && !dataBean.getAudios().isEmpty()) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    List<AudiosBean> audioList = new ArrayList<>();
                    if (dataBean.getAudios() != null) {
                        for (BuyCircleDynamicBean.DataBean.RowsBean.AudiosBean audiosBean : dataBean.getAudios()) {
                            AudiosBean bean = new AudiosBean();
                            bean.setLength(audiosBean.getLength());
                            audioList.add(bean);
                        }
                    }

                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(layoutManager);
                    AudioAdapter adapter = new AudioAdapter(mContext, audioList);
                    adapter.setThemeId(dataBean.getId());
                    mRecyclerView.setAdapter(adapter);

                } else {
                    // Hiding the list in the no-audio case is needed because holders are reused,
                    // and a recycled view could otherwise keep the previous row's audio list
                    // visible.
                    mRecyclerView.setVisibility(View.GONE);
                }


                // Example: with the flag true and isOne false, position 3 hides its item parent,
                // while position 1 shows it; when either condition fails, every row is shown.
                if (isNeedShowMoreZhuTi && !SpecialDetailAdapter.isOne) {
                    int adapterPosition = helper.getAdapterPosition();
                    if (adapterPosition == 0 || adapterPosition == 1 || adapterPosition == 2) {
                        mLlItemParent.setVisibility(View.VISIBLE);
                    } else {
                        mLlItemParent.setVisibility(View.GONE);
                    }
                } else {
                    // Visibility is set back to VISIBLE explicitly because a recycled holder may
                    // have been hidden by the branch above.
                    mLlItemParent.setVisibility(View.VISIBLE);
                }


                //头部--头像
                new ImageMethods().setFaceImage(mContext, mIvHead, Url.getFaceurl(authorFace));
                //头部--专家
                BuyHelper.setExpert(mContext, isExpert, expertLevelName, mIvHeadIdentify);
                //头部--name
                mTvHeadName.setText(nickName);
                //头部--时间
                mTvHeadTime.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), createAt));
                //题设内容

                if ("search".equals(fromWhere)) {
                    BuyHelper.setTitleByZl(mContext, mTvTitle, mTvContent, Content, Title, summary, type);
                } else {
                    BuyHelper.setTitle(mContext, mTvTitle, mTvContent, Content, Title, summary, type);
                }


                //题设九宫格
                BuyHelper.setNinePictureByZl(mContext, mViewList, mViewToTouch, mRecycler, imgList, videoList);
                //题设PDF列表
                BuyHelper.setPDF(mContext, mLlPdfList, mMeasureListview, fileList);
                //题设收费
                CommonHelper.setPayTopic(mContext, isFree, needPay, payerAmount, payFee, authorUserid, mLlPayTopicContainer, mLlPayRelease, mIvLocker, mTvPayToRelease, mTvUnlockCircleTopic);
                CreateHelper.setOwnerCircle(mContext, circle_info_name, mLlFromCircle, mTvCircleName);
                BuyHelper.setGoodAmount(mContext, goodAmount, myScore, mTvGoodAmount);
                BuyHelper.setCommentAmount(mContext, commentAmount, mTvCommentAmount);
                // getPosition(helper) is captured here so that a later like tap can record which
                // row to refresh.
                initListener(getPosition(helper), dataBean, circleInfoName, nickName, imgList, authorUserid, Id, Title, authorFace, myScore, archiveId, circle_info_id, mLlItemParent, mRlHead, mIvHead, mIvHeadIdentify, mTvHeadName, mTvHeadTime, mLlHeadRight, mTvTitle, mTvContent, mLlFromCircle, mLlPayRelease, mLlPdfList, mMeasureListview, mLlGood, mLlComment,
                        mLlShare);

                break;

            // Empty state: with tag "from_circle_topic" and no logged-in user, a login prompt and
            // button are shown; in every other case the generic empty message is shown and the
            // button is hidden.
            case R.layout.layout_empty_view2:
                LinearLayout ll_empty = (LinearLayout) helper.getView(R.id.ll_empty);
                TextView btn_tologin = (TextView) helper.getView(R.id.btn_tologin);
                ll_empty.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(tag) && tag.equals("from_circle_topic")) {
                    if (!MindApplication.getInstance().isLogin()) {
                        helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.no_content_login));
                        // The button is shown or hidden in every branch, so a reused empty row
                        // never keeps a stale login button.
                        btn_tologin.setVisibility(View.VISIBLE);
                        btn_tologin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The context is cast to Activity, so this adapter must be created
                                // with an Activity context for the login jump to work.
                                SkipHelper.login2ByZl((Activity) mContext);
                            }
                        });
                    } else {
                        helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_dynamic_content));
                        btn_tologin.setVisibility(View.GONE);
                    }
                } else {
                    helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_dynamic_content));
                    btn_tologin.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * One listener instance handles every clickable view of the row and dispatches on the view id;
     * the captured strings are the values read in convert at bind time.
     */
    private void initListener(final int position, final BuyCircleDynamicBean.DataBean.RowsBean dataBean, final String circle_info_name, final String nickName, final List<String> imgList, final String authorUserid, final String id, final String title, final String faceUrl, final String myScore, final String archiveId, final String circle_info_id, LinearLayout mLlItemParent, LinearLayout mRlHead, ImageView mIvHead, ImageView mIvHeadIdentify, TextView mTvHeadName, TextView mTvHeadTime, LinearLayout mLlHeadRight, TextView mTvTitle, TextView mTvContent, LinearLayout mLlFromCircle, LinearLayout mLlPayRelease, LinearLayout mLlPdfList, MeasureListView mMeasureListview, LinearLayout mLlGood, LinearLayout mLlComment, LinearLayout mLlShare) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views whose ids have no case here (item parent, time, head right area, title and
                // content) fall through to default and open the dynamic detail page for this post
                // id.
                switch (v.getId()) {
                    case R.id.iv_head://头像
                    case R.id.iv_head_identify://导师标志
                    case R.id.tv_head_name://用户昵称
                        //userid
                        SkipHelper.skipUCenterActivity((Activity) mContext, authorUserid);
                        break;
                    case R.id.ll_from_circle:
                        SkipHelper.skipCircleWebDetail(mContext, circle_info_id, "圈子详情");
                        break;
                    case R.id.ll_pay_release:
                        SkipHelper.skipCircleDynamicWebDetail(mContext, id, "动态详情");
                        break;
                    case R.id.ll_good:
                        // The position is stored before the request is sent, because the success
                        // callback only knows the tag and relies on index to find the row.
                        index = position;
                        // myScore is the value captured at the last bind; it stays current because
                        // setRefreshScoreData updates the row and rebinds it after each successful
                        // change.
                        requestScoreData(myScore, archiveId);
                        break;
                    case R.id.ll_comment:
                        // Commenting requires a logged-in user; otherwise the login screen opens
                        // instead.
                        if (MindApplication.getInstance().isLogin()) {
                            SkipHelper.skipCircleDynamicComment(mContext, id, title);
                        } else {
                            SkipHelper.login2ByZl((Activity) mContext);
                        }
                        break;
                    case R.id.ll_share:
                        // The share call sends the type "dynamic" together with the circle name,
                        // title, author nickname, post id and avatar face string.
                        SkipHelper.skipShareByZl(mContext, "dynamic", circle_info_name, "", title, nickName, id, faceUrl, null, "", "", "");
                        break;
                    default:
                        SkipHelper.skipCircleWebDetail2(mContext, id, "动态详情");
                        break;

                }
            }
        };
        mLlItemParent.setOnClickListener(listener);
        mIvHead.setOnClickListener(listener);
        mIvHeadIdentify.setOnClickListener(listener);
        mTvHeadName.setOnClickListener(listener);
        mTvHeadTime.setOnClickListener(listener);
        mLlHeadRight.setOnClickListener(listener);
        mTvTitle.setOnClickListener(listener);
        mTvContent.setOnClickListener(listener);
        mLlFromCircle.setOnClickListener(listener);
        mLlPayRelease.setOnClickListener(listener);
        mLlGood.setOnClickListener(listener);
        mLlComment.setOnClickListener(listener);
        mLlShare.setOnClickListener(listener);
        // Tapping any entry in the PDF list opens the same dynamic detail page as the default
        // click case.
        mMeasureListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id1) {
                SkipHelper.skipCircleWebDetail2(mContext, id, "动态详情");
            }
        });
    }

    /**
     * Toggles the like on a post: if myScore is "good" it calls the delete endpoint with tag "0",
     * otherwise the add endpoint with tag "1"; for example myScore "" leads to /v1/score/add with
     * tag "1".
     */
    public void requestScoreData(String myScore, String archive_id) {
        String url = Url.logURL;
        String scoreUrl = "";
        String scoreTag = "";
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {
            scoreUrl = "/v1/score/delete";
            scoreTag = "0";
        } else {
            scoreUrl = "/v1/score/add";
            scoreTag = "1";
        }
        final String finalGoodTag = scoreTag;
        // Both endpoints receive the same parameters, archive_id plus a score value that is always
        // "good"; only the path differs.
        params.put("archive_id", archive_id);
        params.put("score", "good");
        OkGoUtils.POST(0, url + scoreUrl, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int position) {

                // The response body is parsed as a BaseBean; code 0 counts as success and triggers
                // the local refresh, while any other code shows the server message when one is
                // present.
                BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        setRefreshScoreData(finalGoodTag);
                    } else if (baseBean.getMsg() != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                        Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null parse result means the body could not be read into a BaseBean, and
                    // the user gets a short toast instead of a refresh.
                    Toast.makeText(mContext, "数据为空", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void Error(Response<String> response) {
                // Server errors show the response message only when it is non-empty; nothing else
                // is shown in that case.
                if (!TextUtils.isEmpty(response.message())) {
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                // Network failures show a fixed toast, and the row's like state is left unchanged.
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes effect at the next bind only; nothing is redrawn here.
     */
    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }


    public interface BottomGoodClickListener {
        void setGoodClick(String myScore, String id);
    }

    /**
     * Stores the listener in the field; the methods shown here do not call it.
     */
    public void setListener(BuyCircleDynamicAdapter.BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * The whole list is redrawn because row visibility for this flag is decided inside convert.
     */
    public void setNeedShowMoreZhuTi(boolean needShowMoreZhuTi) {
        isNeedShowMoreZhuTi = needShowMoreZhuTi;
        notifyDataSetChanged();
    }

    /**
     * Tag "0" clears my_score and lowers the count but never below zero, and any other tag sets
     * "good" and adds one; for example a count of 5 with tag "0" becomes 4, and a count of 0 stays
     * 0.
     */
    public void setRefreshScoreData(String finalGoodTag) {
        if (mDatas != null) {
            // The size and null checks guard against the list having shrunk or changed since the
            // tap recorded index.
            if (mDatas.size() > index) {
                if (mDatas.get(index) != null) {
                    int count = mDatas.get(index).getGood_amount();
                    if ("0".equals(finalGoodTag)) {
                        mDatas.get(index).setMy_score("");
                        mDatas.get(index).setGood_amount(count > 0 ? count - 1 : 0);
                    } else {
                        mDatas.get(index).setMy_score("good");
                        mDatas.get(index).setGood_amount(count + 1);
                    }

                }
            }
        }
        // Rebinding this row refreshes the shown count and also lets initListener capture the new
        // myScore, so the next tap sends the opposite request.
        notifyItemChanged(index);
    }

}
