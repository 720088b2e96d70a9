/*
 * Binds a history list of HistoryResultBean rows as one of three row kinds: an empty placeholder,
 * a date header for rows that carry time_line_at, or a circle post card. convert first copies the
 * nested row bean into local values that default to "" or 0, then for the card layout passes them
 * to BuyHelper, CommonHelper and CreateHelper for display and to initListener for click handling.
 * A like tap stores the row position in index and forwards the row's score state and archive id to
 * the registered BottomGoodClickListener. Once the host has a result it calls setRefreshScoreData,
 * which changes the like state and count of the row at index and redraws only that row.
 * setListener must be called before any like tap can reach the host.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapter;
import com.obtetix.mindcherish.activity.circle.bean.AudiosBean;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.constant.Url;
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
import java.util.List;

public class HistoryCircleDynamicAdapter extends MultiItemRecycleViewAdapter<HistoryResultBean> {
    /**
     * Receives like taps only; while it is null, tapping the like area does nothing.
     */
    private BottomGoodClickListener listener;
    /**
     * Adapter position of the row whose like was tapped most recently. onClick writes it and
     * setRefreshScoreData reads it. It starts at 0, so a refresh before any like tap acts on the
     * first row.
     */
    private int index = 0;
    private NinePicturesAdapter ninePicturesAdapter;

    public HistoryCircleDynamicAdapter(final Context context, final List<HistoryResultBean> datas, String
            recyclerViewType) {
        super(context, datas, recyclerViewType, new MultiItemTypeSupport<HistoryResultBean>() {
            @Override
            public int getItemViewType(int position, HistoryResultBean rowsBean) {
                // A non-null list with no rows gives type 0, which maps to the empty layout. A
                // null list falls through to the checks below.
                if (datas != null && datas.size() <= 0) {
                    return 0;
                } else {
                    // A row with a non-null time_line_at is a date header (type 1). Every other
                    // row, including a null row, is a post card (type 2).
                    if ((rowsBean != null && rowsBean.getTime_line_at() != null)) {
                        return 1;
                    }
                    return 2;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 1) {
                    return R.layout.item_title_home_fastnews;
                } else if (viewType == 2) {
                    return R.layout.item_buy_circle_dynamic;
                }
                // Any other type, which here is only 0, falls back to the empty placeholder
                // layout.
                return R.layout.layout_empty_view2;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HistoryResultBean data) {
        FavoriteListBean2.DataBean.RowsBean mData = null;

        String time_line_at = "";
        String face = "";
        String is_expert = "";
        String expert_level_name = "";
        String nickname = "";
        String create_at = "";
        String title = "";
        String content = "";
        String summary = "";
        String type = "";
        List<String> images = new ArrayList<>();
        List<Integer> imageLocks = new ArrayList<>();
        List<FavoriteListBean2.DataBean.RowsBean.ContentBean.FileBean> fileBeans = new ArrayList<>();
        int is_free = 0;
        String pay_fee = "";
        int payer_amount = 0;
        int need_pay = 0;
        String author_userid = "";
        int good_amount = 0;
        int comment_amount = 0;
        String my_score = "";
        String id = "";
        String archive_id = "";
        String circle_info_name = "";
        String circle_info_owner_name = "";
        String circle_info_id = "";

        if (data != null) {
            if (data.getRowsBean() != null) {
                mData = data.getRowsBean();
            }
            if (mData != null) {

                // Each author field falls back to "" on its own, so a missing nickname does not
                // also clear the face or expert values.
                if (mData.getContent().getAuthor() != null) {
                    if (mData.getContent().getAuthor().getFace() != null) {
                        face = mData.getContent().getAuthor().getFace();
                    }

                    if (mData.getContent().getAuthor().getIs_expert() != null) {
                        is_expert = mData.getContent().getAuthor().getIs_expert();
                    }

                    if (mData.getContent().getAuthor().getExpert_level_name() != null) {
                        expert_level_name = mData.getContent().getAuthor().getExpert_level_name();
                    }

                    if (mData.getContent().getAuthor().getNickname() != null) {
                        nickname = mData.getContent().getAuthor().getNickname();
                    }

                }
                if (mData.getContent().getCreate_at() != null) {
                    create_at = mData.getContent().getCreate_at();
                }
                if (mData.getContent().getTitle() != null) {
                    title = mData.getContent().getTitle();
                }
                if (mData.getContent().getContent() != null) {
                    content = mData.getContent().getContent();
                }
                if (mData.getContent().getSummary() != null) {
                    summary = mData.getContent().getSummary();
                }

                if (mData.getContent().getType() != null) {
                    type = mData.getContent().getType();
                }

                // Each source image gives exactly one URL. A non-null src is preferred and passed
                // through ImageMethods.getUrl, then a raw url is used, else "". A null entry still
                // adds "", which keeps images and imageLocks the same length as the source list.
                // Example: three entries [src only, null, url only] give [getUrl(src), "", url]
                // and locks [0, 0, 0].
                if (mData.getContent().getImages() != null && mData.getContent().getImages().size() > 0) {
                    for (int i = 0; i < mData.getContent().getImages().size(); i++) {
                        String imgUrl = "";
                        if (mData.getContent().getImages().get(i) != null) {
                            if (mData.getContent().getImages().get(i).getSrc() != null) {
                                imgUrl = ImageMethods.getUrl(mData.getContent().getImages().get(i).getSrc());
                            } else if (mData.getContent().getImages().get(i).getUrl() != null) {
                                imgUrl = mData.getContent().getImages().get(i).getUrl();
                            }
                        }

                        images.add(imgUrl);
                        // Every image is added with lock value 0.
                        imageLocks.add(0);
                    }
                }
                if (mData.getContent().getFiles() != null && mData.getContent().getFiles().size() > 0) {
                    fileBeans.addAll(mData.getContent().getFiles());
                }

                // The != 0 guards do not change the result, since both sides default to 0. is_free
                // below is copied without any guard.
                if (mData.getContent().getPayer_amount() != 0) {
                    payer_amount = mData.getContent().getPayer_amount();
                }

                is_free = mData.getContent().getIs_free();

                if (mData.getContent().getNeed_pay() != 0) {
                    need_pay = mData.getContent().getNeed_pay();
                }

                if (mData.getContent().getPay_fee() != null) {
                    pay_fee = mData.getContent().getPay_fee();
                }
                if (mData.getContent().getAuthor_userid() != null) {
                    author_userid = mData.getContent().getAuthor_userid();
                }

                if (mData.getGood_amount() != 0) {
                    good_amount = mData.getGood_amount();
                }

                if (mData.getComment_amount() != 0) {
                    comment_amount = mData.getComment_amount();
                }

                if (mData.getContent().getMy_score() != null) {
                    my_score = mData.getContent().getMy_score();
                }
                if (mData.getContent().getId() != null) {
                    id = mData.getContent().getId();
                }

                if (mData.getContent().getArchive_id() != null) {
                    archive_id = mData.getContent().getArchive_id();
                }

                //圈子信息
                if (mData.getContent().getCircle_info() != null) {
                    if (mData.getContent().getCircle_info().getName() != null) {
                        circle_info_name = mData.getContent().getCircle_info().getName();
                    }

                    if (mData.getContent().getCircle_info().getId() != null) {
                        circle_info_id = mData.getContent().getCircle_info().getId();
                    }

                    // circle_info_owner_name is filled from the circle's getName(), and only when
                    // the owner and the owner's nickname are both non-null. Otherwise it stays "",
                    // and CreateHelper.setOwnerCircle receives that empty value.
                    if (mData.getContent().getCircle_info().getOwner() != null) {
                        if (mData.getContent().getCircle_info().getOwner().getNickname() != null) {
                            circle_info_owner_name = mData.getContent().getCircle_info().getName();
                        }
                    }


                }
            }

            // time_line_at comes from the outer bean rather than the row bean. Only the header
            // layout uses it.
            if (data.getTime_line_at() != null) {
                time_line_at = data.getTime_line_at();
            }
        }

        // helper.getLayoutId() returns the layout id picked by getLayoutId, so each case matches one of the
        // three layouts above.
        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view2:
                // The placeholder shows a fixed resource string and uses none of the values
                // extracted above.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_dynamic_content));
                break;
            case R.layout.item_title_home_fastnews: {
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                // An absent time_line_at reaches NormalUtils.getFastNewsDateTime as "".
                tv_title.setText(NormalUtils.getFastNewsDateTime(mContext, time_line_at));
                break;
            }
            case R.layout.item_buy_circle_dynamic:
                LinearLayout ll_item_parent = (LinearLayout) helper.getView(R.id.ll_item_parent);

                LinearLayout ll_from_circle = (LinearLayout) helper.getView(R.id.ll_from_circle);// 来自圈子
                TextView tv_circle_name = (TextView) helper.getView(R.id.tv_circle_name);// 圈子名

                LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);// 头像名称
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);//头像
                ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);//认证头像
                TextView tv_head_name = (TextView) helper.getView(R.id.tv_head_name);//昵称
                TextView tv_head_time = (TextView) helper.getView(R.id.tv_head_time);//时间

                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                TextView tv_content = (TextView) helper.getView(R.id.tv_content);// 内容

                RelativeLayout view_list = (RelativeLayout) helper.getView(R.id.view_list);// 九宫格
                NoScrollGridView gridViewImageItem = (NoScrollGridView) helper.getView(R.id.easy_recyleview_gridview_image_item);// 九宫格NoScrollGridView
                RecyclerView recycler = (RecyclerView) helper.getView(R.id.recycler);// 九宫格
                View view_to_touch = helper.getView(R.id.view_to_touch);// 九宫格

                LinearLayout ll_pdf_list = (LinearLayout) helper.getView(R.id.ll_pdf_list);// 附件列表
                MeasureListView measureListView = (MeasureListView) helper.getView(R.id.measure_listview);// 附件列表

                LinearLayout ll_pay_topic_container = (LinearLayout) helper.getView(R.id.ll_pay_topic_container);
                LinearLayout ll_pay_release = (LinearLayout) helper.getView(R.id.ll_pay_release);
                ImageView iv_locker = (ImageView) helper.getView(R.id.iv_locker);
                TextView tv_pay_to_release = (TextView) helper.getView(R.id.tv_pay_to_release);
                TextView tv_unlock_circle_topic = (TextView) helper.getView(R.id.tv_unlock_circle_topic);

                LinearLayout ll_good = (LinearLayout) helper.getView(R.id.ll_good);// 点赞
                TextView tv_good_amount = (TextView) helper.getView(R.id.tv_good_amount);// 点赞数量
                LinearLayout ll_comment = (LinearLayout) helper.getView(R.id.ll_comment);// 评论
                TextView tv_comment_amount = (TextView) helper.getView(R.id.tv_comment_amount);// 评论数量
                LinearLayout ll_share = (LinearLayout) helper.getView(R.id.ll_share);// 分享

                RecyclerView audiosRecyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);

                // The audio list is shown only when the content has at least one audio. Each audio
                // becomes an AudiosBean that carries only its length. A new layout manager and
                // AudioAdapter are created on every bind, and the content id is passed as the
                // theme id.
                if(mData != null && mData.getContent().getAudios() != null && !mData.getContent().getAudios().isEmpty()){
                    audiosRecyclerView.setVisibility(View.VISIBLE);

                    List<AudiosBean> audiosBeans = new ArrayList<>();

                    if (mData.getContent().getAudios() != null) {
                        for (FavoriteListBean2.DataBean.RowsBean.ContentBean.AudiosBean audiosBean : mData.getContent().getAudios()) {
                            AudiosBean bean = new AudiosBean();
                            bean.setLength(audiosBean.getLength());
                            audiosBeans.add(bean);
                        }
                    }

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    audiosRecyclerView.setLayoutManager(mLayoutManager);

                    AudioAdapter audioAdapter = new AudioAdapter(mContext,audiosBeans);
                    audioAdapter.setThemeId(mData.getContent().getId());
                    audiosRecyclerView.setAdapter(audioAdapter);
                }
                else{
                    // Hiding the list is needed because holders are recycled; without it, a post
                    // with no audio could show the audio list left over from an earlier row.
                    audiosRecyclerView.setVisibility(View.GONE);
                }

                ImageMethods imageMethods = new ImageMethods();
                imageMethods.setFaceImage(mContext, iv_head, Url.getFaceurl(face));
                BuyHelper.setExpert(mContext, is_expert, expert_level_name, iv_head_identify);
                tv_head_name.setText(nickname);
                // The time line is create_at formatted with the trends_time_pattern string, then
                // two spaces, then the send_circle_topic text.
                tv_head_time.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern),
                        create_at) + "  " + mContext.getResources().getString(R
                        .string.send_circle_topic));

                // When a post has no images or files, empty lists are passed, and the helpers
                // decide how the grid and attachment views look in that case.
                BuyHelper.setTitle(mContext, tv_title, tv_content, content, title, summary, type);
                BuyHelper.setNinePictureByZl(mContext, view_list, view_to_touch, recycler, images, imageLocks);
                BuyHelper.setPDF2(mContext, ll_pdf_list, measureListView, fileBeans);
                // Whether the content is locked, and the pay and unlock texts, are worked out from
                // is_free, need_pay, payer_amount, pay_fee and author_userid.
                CommonHelper.setPayTopic(mContext, is_free, need_pay, payer_amount, pay_fee, author_userid, ll_pay_topic_container,
                        ll_pay_release, iv_locker,tv_pay_to_release, tv_unlock_circle_topic);

                CreateHelper.setOwnerCircle(mContext, circle_info_owner_name, ll_from_circle, tv_circle_name);
                BuyHelper.setGoodAmount(mContext, good_amount, my_score, tv_good_amount);
                BuyHelper.setCommentAmount(mContext, comment_amount, tv_comment_amount);
                // Listeners are set again on every bind and replace those on the recycled views,
                // so each handler captures the current row's values. getPosition(helper) gives the
                // position that a like tap stores into index.
                initListener(getPosition(helper), mData, circle_info_name, nickname, images, author_userid, id, title, face,
                        my_score, archive_id, circle_info_id, ll_item_parent, rl_head, iv_head, iv_head_identify, tv_head_name,
                        tv_head_time, tv_title, tv_content, ll_from_circle, ll_pay_release, ll_pdf_list, measureListView,
                        ll_good, ll_comment, ll_share);
                break;
        }
    }

    /**
     * Builds one OnClickListener that chooses its action from the id of the clicked view, using
     * final values captured from this bind. It is attached to the header, body, pay, attachment
     * and action-bar views.
     */
    private void initListener(final int position, final FavoriteListBean2.DataBean.RowsBean mData, final String
            circle_info_name, final String nickname, final List<String> images, final String author_userid, final
    String id, final String title, final String face, final String my_score, final String archive_id, final String
                                      circle_info_id, final LinearLayout ll_item_parent, final LinearLayout rl_head,
                              final ImageView iv_head, final ImageView iv_head_identify, final TextView tv_head_name,
                              final TextView tv_head_time, final TextView tv_title, final TextView tv_content, final
                              LinearLayout ll_from_circle, final LinearLayout ll_pay_release, final LinearLayout
                                      ll_pdf_list, final MeasureListView measureListView, final LinearLayout ll_good,
                              final LinearLayout ll_comment, final LinearLayout ll_share) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // The avatar, badge and nickname all open the author's user page. The cast
                    // means the adapter's context must be an Activity.
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, author_userid);
                        break;
                    case R.id.ll_good://点赞
                        // index is set before the host is called, so that setRefreshScoreData can
                        // find this row once the host reports back. my_score passed here is the
                        // state before the toggle.
                        if (listener != null) {
                            index = position;
                            listener.setGoodClick(my_score, archive_id);
                        }
                        break;
                    case R.id.ll_comment://评论
                        SkipHelper.skipCircleDynamicComment(mContext, id, title);
                        break;
                    case R.id.ll_from_circle://来自-圈子
                        SkipHelper.skipCircleWebDetail(mContext, circle_info_id, "圈子详情");
                        break;
                    case R.id.ll_share:
                        SkipHelper.skipShare(mContext, "dynamic", circle_info_name,
                                "", title, nickname, id, face, null
                                , "", "", "");
                        break;
                    case R.id.ll_pay_release:
                        SkipHelper.skipCircleDynamicWebDetail(mContext, id, "动态详情");
                        break;
                    // Any other view with this listener (tv_head_time, ll_item_parent, tv_title,
                    // tv_content, ll_pdf_list) opens the post detail page for id.
                    default:
                        SkipHelper.skipCircleWebDetail2(mContext, id, "动态详情");
                }
            }
        };

        iv_head.setOnClickListener(onClickListener);
        iv_head_identify.setOnClickListener(onClickListener);
        tv_head_name.setOnClickListener(onClickListener);
        tv_head_time.setOnClickListener(onClickListener);

        ll_from_circle.setOnClickListener(onClickListener);
        ll_item_parent.setOnClickListener(onClickListener);
        tv_title.setOnClickListener(onClickListener);
        tv_content.setOnClickListener(onClickListener);

        ll_pay_release.setOnClickListener(onClickListener);
        ll_pdf_list.setOnClickListener(onClickListener);

        ll_good.setOnClickListener(onClickListener);
        ll_comment.setOnClickListener(onClickListener);
        ll_share.setOnClickListener(onClickListener);

        // Tapping any attachment item opens the same post detail as the default branch, whichever
        // item was tapped.
        measureListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> argO, View argl, int index2, long arg3) {
                SkipHelper.skipCircleWebDetail2(mContext, id, "动态详情");
            }
        });
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    //界面刷新点赞
    public void setRefreshScoreData(String flag) {
        int good_amount = 0;

        if(mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getRowsBean() != null){
            good_amount = mDatas.get(index).getRowsBean().getGood_amount();

            if ("0".equals(flag)) {
                mDatas.get(index).getRowsBean().getContent().setMy_score("");
                // When the count is already 0 it stays 0; otherwise the stored value is one less
                // than what was read.
                mDatas.get(index).getRowsBean().setGood_amount(mDatas.get(index).getRowsBean().getGood_amount() > 0 ? good_amount - 1 : 0);

            } else {
                mDatas.get(index).getRowsBean().getContent().setMy_score("good");
                // The pre-increment writes good_amount + 1 back to the row.
                mDatas.get(index).getRowsBean().setGood_amount(++good_amount);
            }
        }

        notifyItemChanged(index);
    }

    /**
     * Implemented by the host to carry out the like request. score is the row's current my_score
     * and archive_id identifies the item.
     */
    public interface BottomGoodClickListener {
        void setGoodClick(String score, String archive_id);
    }
}
