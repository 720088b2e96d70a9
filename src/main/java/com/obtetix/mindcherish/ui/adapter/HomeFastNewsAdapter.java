/*
 * Shows a timeline of short news items in which date header rows and news rows share one list. An
 * entry whose own time_line_at is set becomes a header showing its formatted date; any other entry
 * becomes a news row built from its nested RowsBean, with HTML content, an HH:mm time, like and
 * comment counts, and click targets for detail, share, comment and like. Detail, share and comment
 * clicks open pages directly, while a like click records the row in index and goes to the
 * GoodClickListener. The caller then reports the outcome to setRefreshScoreData, which adjusts
 * that row's like count and state and redraws it.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeFastNewsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeFastNewsResultBean;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class HomeFastNewsAdapter extends MultiItemRecycleViewAdapter<HomeFastNewsResultBean> {

    /**
     * getLayoutId maps 1 and 2 to the header and news layouts; any other type, including 0, falls
     * back to the empty-state layout.
     */
    private final static int VIEW_TYPE_EMPTY = 0;
    private final static int VIEW_TYPE_ITEM_TIME = 1;
    private final static int VIEW_TYPE_ITEM_CONTENT = 2;
    private GoodClickListener listener;
    /**
     * Position of the row whose like button was last clicked, starting at 0; setRefreshScoreData
     * updates this row.
     */
    private int index = 0;

    public HomeFastNewsAdapter(Context context, List<HomeFastNewsResultBean> datas) {
        super(context, datas, new MultiItemTypeSupport<HomeFastNewsResultBean>() {

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == VIEW_TYPE_ITEM_TIME) {
                    return R.layout.item_title_home_fastnews;
                } else if (itemType == VIEW_TYPE_ITEM_CONTENT) {
                    return R.layout.item_content_home_fastnews;
                } else {
                    return R.layout.layout_empty_view2;
                }
            }

            @Override
            public int getItemViewType(int position, HomeFastNewsResultBean item) {
                if (datas != null && datas.size() <= 0) {
                    return VIEW_TYPE_EMPTY;
                } else {
                    // An entry counts as a header only by its own time_line_at; a time on the
                    // nested RowsBean does not make it one.
                    if (item != null && item.getTime_line_at() != null) {
                        return VIEW_TYPE_ITEM_TIME;
                    } else {
                        return VIEW_TYPE_ITEM_CONTENT;
                    }
                }
            }
        });
    }

    public void setListener(GoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * One listener serves all four targets and branches on the clicked view's id, using the values
     * captured at the row's last bind.
     */
    private void initListener(final int position, final String id, final String archiveId, final String myScore, final TextView tv_content,
                              final LinearLayout ll_togood, final LinearLayout ll_tocomm, final LinearLayout ll_toshare) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_content:
                        //跳转到资讯详情
                        SkipHelper.skipFastNewsWebDetail(mContext, id, "");
                        break;
                    case R.id.ll_toshare:
                        //跳转到资讯分享页面
                        SkipHelper.skipFastNewsShareWebDetail(mContext, id, "");
                        break;
                    case R.id.ll_tocomm:
                        //跳转到资讯评论页面
                        SkipHelper.skipFastNewsCommentWebDetail(mContext, id, "");
                        break;
                    case R.id.ll_togood:
                        if (listener != null) {
                            /*
                             * 点击设置点赞状态的改变
                             * 肯定是返回当前已有的状态：有无点赞
                             * */
                            index = position;
                            // Passes the current like state first and the archive id second.
                            listener.setGoodClick(myScore, archiveId);
                        }
                        break;
                }
            }
        };
        tv_content.setOnClickListener(onClickListener);
        ll_toshare.setOnClickListener(onClickListener);
        ll_tocomm.setOnClickListener(onClickListener);
        ll_togood.setOnClickListener(onClickListener);
    }

    @Override
    public void convert(final ViewHolderHelper helper, final HomeFastNewsResultBean item) {
        //进行非空处理
        String id = "", archiveId = "", content = "", commentAmount = "", goodAmount = "", isHot = "", myScore = "";
        // Header entries have no RowsBean, so their news fields stay empty strings.
        if (item != null) {
            /*
             * 处理不同的情况
             * */
        if (item.getRowsBean() != null) {
                //是新闻
                HomeFastNewsBean.DataBean.RowsBean rowsBean = item.getRowsBean();
                if (rowsBean.getId() != null) {
                    id = rowsBean.getId();
                }
                if (rowsBean.getArchive_id() != null) {
                    archiveId = rowsBean.getArchive_id();
                }
                if (rowsBean.getIs_hot() != null) {
                    isHot = rowsBean.getIs_hot();
                }
                if (rowsBean.getContent() != null) {
                    content = rowsBean.getContent();
                }
                if (rowsBean.getGood_amount() != null) {
                    goodAmount = rowsBean.getGood_amount();
                }
                if (rowsBean.getMy_score() != null) {
                    myScore = rowsBean.getMy_score();
                }
                if (rowsBean.getComment_amount() != null) {
                    commentAmount = rowsBean.getComment_amount();
                }
            }
        }
        String timeTag = "";
        // Header rows take the time from the entry itself and news rows from their RowsBean, so
        // timeTag suits whichever layout is chosen below.
        if (item != null && item.getTime_line_at() != null) {
            //是时间
            timeTag = item.getTime_line_at();
        } else if (item != null && item.getRowsBean() != null && item.getRowsBean().getTime_line_at() != null) {
            //是新闻时间
            timeTag = item.getRowsBean().getTime_line_at();
        }
        // The layout id decides which views exist in the holder, so each branch looks up only its
        // own views.
        switch (helper.getLayoutId()) {
            case R.layout.item_title_home_fastnews:
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                // The header text is built from the raw time string and the context by
                // NormalUtils.
                tv_title.setText(NormalUtils.getFastNewsDateTime(mContext, timeTag));
                break;
            case R.layout.item_content_home_fastnews:
                TextView tv_time = (TextView) helper.getView(R.id.tv_time);
                TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                LinearLayout ll_togood = (LinearLayout) helper.getView(R.id.ll_togood);

                ImageView iv_qa_good = (ImageView) helper.getView(R.id.iv_qa_good);
                TextView tv_qa_good_time = (TextView) helper.getView(R.id.tv_qa_good_time);
                LinearLayout ll_tocomm = (LinearLayout) helper.getView(R.id.ll_tocomm);
                TextView tv_qa_comm_time = (TextView) helper.getView(R.id.tv_qa_comm_time);
                LinearLayout ll_toshare = (LinearLayout) helper.getView(R.id.ll_toshare);
                //格式化时间
                String formatedTime = NormalUtils.getFormatDateTime("HH:mm", timeTag);
                //1.设置内容的颜色
                HomeHelper.setFastNewsTimeTextColor(mContext, isHot, tv_content);
                // Content is parsed as HTML, so tags in the text render as formatting.
                tv_content.setText(Html.fromHtml(content));
                tv_time.setText(formatedTime);
                //点赞、评论数的显示
                CommonHelper.setCommentAndGoodAmount(mContext, goodAmount, myScore, commentAmount, iv_qa_good, tv_qa_good_time, tv_qa_comm_time);
                initListener(getPosition(helper), id, archiveId, myScore, tv_content, ll_togood, ll_tocomm, ll_toshare);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
        }
    }

    /*
     * 刷新对应点赞操作的数值改变
     * */
    public void setRefreshScoreData(String amountTag) {
        // The checks skip the data change when index is out of range or the entry is a header, but
        // the row is still redrawn.
        if (mDatas != null && (mDatas.size() > index) && mDatas.get(index) != null && mDatas.get(index).getRowsBean() != null) {
            // good_amount is parsed with Integer.parseInt, so it must hold a decimal integer here.
            int commentAmount = Integer.parseInt(mDatas.get(index).getRowsBean().getGood_amount());

            /* "0"：取消点赞 */
            if ("0".equals(amountTag)) {
                mDatas.get(index).getRowsBean().setMy_score("");
                mDatas.get(index).getRowsBean().setGood_amount(commentAmount > 0 ? String.valueOf(commentAmount - 1) : "0");
            } else {
                mDatas.get(index).getRowsBean().setMy_score("good");
                mDatas.get(index).getRowsBean().setGood_amount(String.valueOf(commentAmount + 1));
            }
        }
        notifyItemChanged(index);
    }

    /**
     * Receives the current like state and the archive id, in that order.
     */
    public interface GoodClickListener {
        void setGoodClick(String id, String amountTag);
    }
}
