/*
 * Binds favorited circle posts into a RecyclerView, or shows an empty-state row when the backing
 * list is empty. Each row shows an author header, title and text, a picture grid, a file list, an
 * audio list, a pay gate, the owning circle, and good and comment counts. convert copies the row's
 * nested content into local values with empty-string or zero fallbacks. It passes them to
 * BuyHelper, CommonHelper and CreateHelper methods that fill the views, then wires taps through
 * initListener. A tap on the good area stores the row position in index and hands off to the
 * listener set by setListener. The caller reports the result through setRefreshScoreData, which
 * updates that row and redraws it.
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

public class FavoriteCircleDynamicAdapter extends MultiItemRecycleViewAdapter<FavoriteListBean2.DataBean.RowsBean> {

    /**
     * Position of the row whose good area was last tapped; it is written in the ll_good click and
     * read by setRefreshScoreData. It starts at 0, so a refresh before any tap targets the first
     * row.
     */
    private int index = 0;
    /**
     * When null, tapping ll_good does nothing at all, not even updating index.
     */
    private BottomGoodClickListener listener;
    private NinePicturesAdapter ninePicturesAdapter;

    /**
     * The first argument carries the row's current my_score text and the second its archive id,
     * despite the parameter names.
     */
    public interface BottomGoodClickListener {
        void setGoodClick(String tag, String themeId);
    }

    /**
     * As with the layout choice, the view type depends only on whether datas is empty; a null list
     * gets the dynamic row layout.
     */
    public FavoriteCircleDynamicAdapter(final Context context, final List<FavoriteListBean2.DataBean.RowsBean> datas, final String tag) {
        super(context, datas, tag, new MultiItemTypeSupport<FavoriteListBean2.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_buy_circle_dynamic;
                }
            }

            @Override
            public int getItemViewType(int position, FavoriteListBean2.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_buy_circle_dynamic;
                }
            }
        });
    }

    private void initListener(final int position, final FavoriteListBean2.DataBean.RowsBean rowsBean, final String circleInfoName, final String nickName, final List<String> imgList, final String authorUserId,
                              final String id, final String title, final String faceUrl, final String myScore, final String archiveId, final String circleInfoId,
                              LinearLayout llParent, LinearLayout rl_head, ImageView iv_head, ImageView iv_head_identify, TextView tv_head_name, TextView tv_head_time,
                              TextView tv_title, TextView tv_content, LinearLayout ll_from_circle, LinearLayout ll_pay_release, LinearLayout ll_pdf_list,
                              MeasureListView listView, LinearLayout ll_good, LinearLayout ll_comment, LinearLayout ll_share) {
        // One listener is shared by every clickable view in the row and dispatches on the view id.
        // Views without their own case fall to default and open the dynamic detail through
        // skipCircleWebDetail2. These include the parent, title, content, time and file list.
        // ll_pay_release opens it through skipCircleDynamicWebDetail instead.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        // The context must be an Activity here, or this cast throws
                        // ClassCastException.
                        SkipHelper.skipUCenterActivity((Activity) mContext, authorUserId);
                        break;
                    case R.id.ll_pay_release:
                        SkipHelper.skipCircleDynamicWebDetail(mContext, id, "动态详情");
                        break;
                    case R.id.ll_from_circle:
                        SkipHelper.skipCircleWebDetail(mContext, circleInfoId, "圈子详情");
                        break;
                    case R.id.ll_good:
                        if(listener != null){
                            // The position is stored before calling out so that
                            // setRefreshScoreData can find the row once the caller has the result.
                            index = position;
                            listener.setGoodClick(myScore, archiveId);
                        }
                        break;
                    case R.id.ll_comment:
                        SkipHelper.skipCircleDynamicComment(mContext, id, title);
                        break;
                    case R.id.ll_share:
                        SkipHelper.skipShare(mContext, "dynamic", circleInfoName, "", title, nickName, id, faceUrl, null , "", "", "");
                        break;
                    default:
                        SkipHelper.skipCircleWebDetail2(mContext, id, "动态详情");
                        break;
                }
            }
        };
        iv_head.setOnClickListener(clickListener);
        iv_head_identify.setOnClickListener(clickListener);
        tv_head_name.setOnClickListener(clickListener);
        tv_head_time.setOnClickListener(clickListener);
        ll_from_circle.setOnClickListener(clickListener);
        llParent.setOnClickListener(clickListener);
        tv_title.setOnClickListener(clickListener);
        tv_content.setOnClickListener(clickListener);
        ll_pay_release.setOnClickListener(clickListener);
        ll_pdf_list.setOnClickListener(clickListener);
        ll_good.setOnClickListener(clickListener);
        ll_comment.setOnClickListener(clickListener);
        ll_share.setOnClickListener(clickListener);

        // Tapping any entry in the file or audio list opens the same dynamic detail as the default
        // case, whichever entry was tapped.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id1) {
                SkipHelper.skipCircleWebDetail2(mContext, id, "动态详情");
            }
        });
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * A finalGoodTag of "0" means the good was removed: my_score is cleared and good_amount drops
     * by one, clamped at 0. Any other value, including null, marks the row as good and adds one.
     * For example, good_amount 5 becomes 4 on "0" and 6 otherwise, while 0 stays 0 on "0". The
     * size check skips the update if index is past the end of the list.
     */
    public void setRefreshScoreData(String finalGoodTag) {
        if(mDatas != null && mDatas.size() > index && mDatas.get(index) != null){
            int good_amount = mDatas.get(index).getGood_amount();
            if("0".equals(finalGoodTag)){//表示由点赞变为未点赞
                mDatas.get(index).getContent().setMy_score("");
                mDatas.get(index).setGood_amount(good_amount > 0 ? (good_amount-1) : 0);
            }else{//表示未点赞变点赞
                mDatas.get(index).getContent().setMy_score("good");
                mDatas.get(index).setGood_amount(good_amount+1);
            }
        }
        // The redraw runs even when the size check above skipped the update.
        notifyItemChanged(index);
    }

    @Override
    public void convert(ViewHolderHelper helper, FavoriteListBean2.DataBean.RowsBean item) {
        // imgList and status grow in step, with one entry each per image slot, so the grid helper
        // gets lists of equal length. A null image entry becomes an empty string rather than being
        // dropped, which keeps positions aligned.
        List<String> imgList = new ArrayList<>();
        List<Integer> status = new ArrayList<>();
        // Collects the content's file beans for BuyHelper.setPDF2; it stays empty when content has
        // no files.
        List<FavoriteListBean2.DataBean.RowsBean.ContentBean.FileBean> files = new ArrayList<>();

        String faceurl = "";
        String expert_level = "";
        String expert_level_name = "";
        String nickname = "";
        String create_at = "";
        String title = "";
        String content = "";
        String summary = "";
        String type = "";
        String pay_fee = "";
        String author_userid = "";
        String circle_info_title = "";
        String owner_circle_title = "";
        String circle_info_id = "";
        String id = "";
        String myScore = "";
        String archiveId = "";

        int good_amount = 0;
        int comment_amount = 0;
        int is_free = 0;
        int is_pay = 0;
        int payer_amount = 0;

        // A row whose content is null keeps the empty defaults declared above.
        if(item != null && item.getContent() != null){
            if(item.getContent().getAuthor() != null){
                if(item.getContent().getAuthor().getFace() != null){
                    faceurl = item.getContent().getAuthor().getFace();
                }
                if(item.getContent().getAuthor().getIs_expert() != null){
                    expert_level = item.getContent().getAuthor().getIs_expert();
                }
                if(item.getContent().getAuthor().getExpert_level_name() != null){
                    expert_level_name = item.getContent().getAuthor().getExpert_level_name();
                }
                if(item.getContent().getAuthor().getNickname() != null){
                    nickname = item.getContent().getAuthor().getNickname();
                }
            }
            if(item.getContent().getCreate_at() != null){
                create_at = item.getContent().getCreate_at();
            }
            if(item.getContent().getTitle() != null){
                title = item.getContent().getTitle();
            }
            if(item.getContent().getContent() != null){
                content = item.getContent().getContent();
            }
            if(item.getContent().getSummary() != null){
                summary = item.getContent().getSummary();
            }
            if(item.getContent().getType() != null){
                type = item.getContent().getType();
            }
            if(item.getContent().getImages() != null && item.getContent().getImages().size() > 0){
                for(int m = 0; m < item.getContent().getImages().size(); m ++){
                    if(item.getContent().getImages().get(m) != null){
                        String img = "";
                        if(item.getContent().getImages().get(m).getSrc() != null){
                            // src is passed through ImageMethods.getUrl, while url is used as is.
                            // src wins when both are set, and an entry with neither gives an empty
                            // string.
                            img = ImageMethods.getUrl(item.getContent().getImages().get(m).getSrc());
                        }else if(item.getContent().getImages().get(m).getUrl() != null){
                            img = item.getContent().getImages().get(m).getUrl();
                        }
                        imgList.add(img);
                    }else{
                        imgList.add("");
                    }
                    status.add(0);
                }
            }
            if(item.getContent().getFiles() != null && item.getContent().getFiles().size() > 0){
                files.addAll(item.getContent().getFiles());
            }
            // These primitives are read directly and feed the pay-gate logic in
            // CommonHelper.setPayTopic; is_pay comes from getNeed_pay.
            payer_amount = item.getContent().getPayer_amount();
            is_free = item.getContent().getIs_free();
            is_pay = item.getContent().getNeed_pay();
            if(item.getContent().getPay_fee() != null){
                pay_fee = item.getContent().getPay_fee();
            }
            if(item.getContent().getAuthor_userid() != null){
                author_userid = item.getContent().getAuthor_userid();
            }
            // The good and comment counts come from the row, not its content, and the row is also
            // where setRefreshScoreData updates good_amount.
            good_amount = item.getGood_amount();
            comment_amount = item.getComment_amount();

            if(item.getContent().getMy_score() != null){
                myScore = item.getContent().getMy_score();
            }
            if(item.getContent().getId() != null){
                id = item.getContent().getId();
            }
            if(item.getContent().getArchive_id() != null){
                archiveId = item.getContent().getArchive_id();
            }
            if(item.getContent().getCircle_info() != null){
                if(item.getContent().getCircle_info().getName() != null){
                    circle_info_title = item.getContent().getCircle_info().getName();
                }
                if(item.getContent().getCircle_info().getId() != null){
                    circle_info_id = item.getContent().getCircle_info().getId();
                }
                // owner_circle_title is filled with the circle's name, and only when the circle
                // has an owner with a non-null nickname. Otherwise it stays empty and is passed to
                // setOwnerCircle that way.
                if(item.getContent().getCircle_info().getOwner() != null && item.getContent().getCircle_info().getOwner().getNickname() != null){
                    owner_circle_title = item.getContent().getCircle_info().getName();
                }
            }
        }

        // Dispatches on the layout the holder was inflated with, which matches the ids returned by
        // the type support.
        switch (helper.getLayoutId()) {
            case R.layout.item_buy_circle_dynamic:
            {
                LinearLayout ll_item_parent = (LinearLayout) helper.getView(R.id.ll_item_parent);
                LinearLayout ll_from_circle = (LinearLayout) helper.getView(R.id.ll_from_circle);//所属圈子区域
                TextView tv_circle_name = (TextView) helper.getView(R.id.tv_circle_name);//圈子名称
                LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);//头部区域
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);//头像
                ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);//头部表示
                TextView tv_head_name = (TextView) helper.getView(R.id.tv_head_name);//昵称
                TextView tv_head_time = (TextView) helper.getView(R.id.tv_head_time);//时间

                TextView tv_title = (TextView) helper.getView(R.id.tv_title);//标题
                TextView tv_content = (TextView) helper.getView(R.id.tv_content);//内容

                RelativeLayout view_list = (RelativeLayout) helper.getView(R.id.view_list);
                NoScrollGridView easy_recyleview_gridview_image_item = (NoScrollGridView) helper.getView(R.id.easy_recyleview_gridview_image_item);
                RecyclerView recycler = (RecyclerView) helper.getView(R.id.recycler);
                View view_to_touch = helper.getView(R.id.view_to_touch);

                LinearLayout ll_pdf_list = (LinearLayout) helper.getView(R.id.ll_pdf_list);
                MeasureListView measure_listview = (MeasureListView) helper.getView(R.id.measure_listview);//PDF or 音頻列表

                LinearLayout ll_pay_topic_container = (LinearLayout) helper.getView(R.id.ll_pay_topic_container);
                LinearLayout ll_pay_release = (LinearLayout) helper.getView(R.id.ll_pay_release);
                ImageView iv_locker = (ImageView) helper.getView(R.id.iv_locker);
                TextView tv_pay_to_release = (TextView) helper.getView(R.id.tv_pay_to_release);
                TextView tv_unlock_circle_topic = (TextView) helper.getView(R.id.tv_unlock_circle_topic);

                LinearLayout ll_good = (LinearLayout) helper.getView(R.id.ll_good);//点赞
                TextView tv_good_amount = (TextView) helper.getView(R.id.tv_good_amount);
                LinearLayout ll_comment = (LinearLayout) helper.getView(R.id.ll_comment);//评论
                TextView tv_comment_amount = (TextView) helper.getView(R.id.tv_comment_amount);
                LinearLayout ll_share = (LinearLayout) helper.getView(R.id.ll_share);//分享

                RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);//音频

                //音频 --
                if (item != null && item.getContent() != null && item.getContent().getAudios() != null && !item.getContent().getAudios().isEmpty()) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    List<AudiosBean> audios = new ArrayList<>();
                    if (item.getContent().getAudios() != null) {
                        for (FavoriteListBean2.DataBean.RowsBean.ContentBean.AudiosBean bean : item.getContent().getAudios()) {
                            AudiosBean some = new AudiosBean();
                            some.setLength(bean.getLength());
                            audios.add(some);
                        }
                    }

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    AudioAdapter audioAdapter = new AudioAdapter(mContext, audios);
                    audioAdapter.setThemeId(item.getContent().getId());
                    mRecyclerView.setAdapter(audioAdapter);
                }else{
                    // Hiding the list when there are no audios keeps a reused holder from showing
                    // audio entries bound for another row.
                    mRecyclerView.setVisibility(View.GONE);
                }

                //用户头像
                new ImageMethods().setFaceImage(mContext, iv_head, Url.getFaceurl(faceurl));

                //系统的角标
                BuyHelper.setExpert(mContext, expert_level, expert_level_name, iv_head_identify);

                //用户名
                tv_head_name.setText(nickname);

                //时间
                tv_head_time.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), create_at) + "  " + mContext.getResources().getString(R.string.send_circle_topic));

                //设置内容
                BuyHelper.setTitle(mContext, tv_title, tv_content, content, title, summary, type);

                //九宫格图片
                BuyHelper.setNinePictureByZl(mContext, view_list, view_to_touch, recycler, imgList, status);

                //PDF
                BuyHelper.setPDF2(mContext, ll_pdf_list, measure_listview, files);

                //支付专区
                CommonHelper.setPayTopic(mContext, is_free, is_pay, payer_amount, pay_fee, author_userid,
                        ll_pay_topic_container, ll_pay_release, iv_locker, tv_pay_to_release, tv_unlock_circle_topic);

                //所属的圈子
                CreateHelper.setOwnerCircle(mContext, owner_circle_title, ll_from_circle, tv_circle_name);

                //点赞数量
                BuyHelper.setGoodAmount(mContext, good_amount, myScore, tv_good_amount);

                // The comment count is shown as read from the row; unlike good_amount, nothing in
                // this adapter changes it after binding.
                BuyHelper.setCommentAmount(mContext, comment_amount, tv_comment_amount);

                //条目
                int position = getPosition(helper);
                // Every extracted value and view is handed over so the listeners work from the
                // values captured in this bind; later changes to the row take effect only after it
                // is bound again.
                initListener(position, item, circle_info_title, nickname, imgList, author_userid, id, title, faceurl, myScore, archiveId, circle_info_id, ll_item_parent, rl_head, iv_head, iv_head_identify,
                        tv_head_name, tv_head_time, tv_title, tv_content, ll_from_circle, ll_pay_release, ll_pdf_list, measure_listview, ll_good, ll_comment, ll_share);
                break;
            }
            case R.layout.layout_empty_view2:
                // The empty row only sets its message text, and no listeners are attached to it.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_dynamic_content));
                break;
        }
    }
}
