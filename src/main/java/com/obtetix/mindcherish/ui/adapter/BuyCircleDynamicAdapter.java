/*
 * Binds a list of circle "dynamic" rows into a RecyclerView, using the row layout when the list
 * has rows and an empty-state layout when it is empty. convert copies each row's nullable fields
 * into non-null local defaults, hands them to the helper classes that fill the author header,
 * text, pictures, PDFs, payment block and counters, then passes final copies to initListener.
 * initListener attaches one shared click handler that navigates by view id. A like tap stores the
 * row position in index and reports the bind-time like tag to the registered listener. The owner
 * is then expected to call setRefreshScoreData, which updates that same row and redraws it.
 */
package com.obtetix.mindcherish.ui.adapter;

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

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapterV1;
import com.obtetix.mindcherish.activity.circle.bean.AudiosBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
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

/**
 * Rows use the layout resource id as their view type, so convert can switch directly on
 * helper.getLayoutId().
 */
public class BuyCircleDynamicAdapter extends MultiItemRecycleViewAdapter<BuyCircleDynamicBean.DataBean.RowsBean> {
    private NinePicturesAdapterV1 ninePicturesAdapter;
    /**
     * Position of the row whose like button was tapped last; it is written only in the like branch
     * of initListener. It starts at 0, so calling setRefreshScoreData before any like tap changes
     * row 0.
     */
    private int index = 0;
    private BottomGoodClickListener listener;//点赞点击的回调
    //点赞点击的回调接口
    public interface BottomGoodClickListener {
        /**
         * myScore is the row's my_score value captured when the row was bound ("" when the source
         * was null). archive_id is the row's archive id, not its dynamic id.
         */
        void setGoodClick(String myScore, String archive_id);
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks read the datas list captured here on every call, so the empty layout is
     * chosen only while the list is non-null and has no rows. A null list still maps to the item
     * layout. getLayoutId and getItemViewType must keep returning the same ids, because convert
     * treats the view type as a layout id.
     */
    public BuyCircleDynamicAdapter(Context context, List<BuyCircleDynamicBean.DataBean.RowsBean> datas,String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<BuyCircleDynamicBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int getItemViewType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_circle_dynamic;
            }

            @Override
            public int getItemViewType(int position, BuyCircleDynamicBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_circle_dynamic;
            }
        });
    }

    /**
     * Applies the result of a like toggle to the row at index. A tag of "0" means unliked:
     * my_score is cleared and the count drops but never below zero. Any other tag sets my_score to
     * "good" and adds one. For example, a count of 5 becomes 4 with "0" and 6 with "1", while a
     * count of 0 stays 0 with "0". notifyItemChanged runs even when the guard skips the update.
     */
    public void setRefreshScoreData(String finalGoodTag) {
        if (mDatas != null
                &&index<mDatas.size()
                &&mDatas.get(index)!=null){
            // The count is read once into a local and pre-incremented or pre-decremented, so the
            // new value is the one passed to the setter.
            int good_amount = mDatas.get(index).getGood_amount();
            if ("0".equals(finalGoodTag)) {
                mDatas.get(index).setMy_score("");
                mDatas.get(index).setGood_amount(good_amount>0? --good_amount:0);
            } else {
                mDatas.get(index).setMy_score("good");
                mDatas.get(index).setGood_amount(++good_amount);
            }
        }
        notifyItemChanged(index);
    }




    /**
     * Each string starts as "" and each number as 0, so a null item or a null sub-object binds
     * blank values instead of throwing inside the helpers.
     */
    @Override
    public void convert(ViewHolderHelper helper, final BuyCircleDynamicBean.DataBean.RowsBean item) {
        //作者信息
        String face = "";//作者的头像
        String is_expert = "";//是否是专家
        String expert_level_name = "";//专家等级
        String nickname = "";//作者昵称
        String create_at = "";//发表的时间
        String pay_fee = "";//付费的金额
        int is_free = 0;//是否免费
        int need_pay = 0;//是否需要付费
        String author_userid ="";//作者ID
        int payer_amount=0;//支付人数

        String title="";//标题
        String content="";//内容
        String summary="";//摘要
        String type="";//类型

        List<BuyCircleDynamicBean.DataBean.RowsBean.ImageBean> images;
        List<String> imageUrls = new ArrayList<>();//图片的路径
        List<Integer> is_longs = new ArrayList<>();//是否是长图
        List<BuyCircleDynamicBean.DataBean.RowsBean.FileBean> files = new ArrayList<>();//PDF文件集合


        String id = "";//动态的ID
        String archive_id = "";//档案馆ID
        int good_amount = 0;//点赞数
        int comment_amount = 0;//评论数
        String my_score = "";//是否点赞

        String circle_info_name="";//圈子名字
        String circle_info_id="";//圈子ID
        String ownerCircleName="";//所在圈子的名称

        if (item != null) {
            if (item.getAuthor() != null) {
                if (item.getAuthor().getFace() != null) {
                    face = item.getAuthor().getFace();
                }
                if (item.getAuthor().getIs_expert() != null) {
                    is_expert = item.getAuthor().getIs_expert();
                }
                if (item.getAuthor().getExpert_level_name() != null) {
                    expert_level_name = item.getAuthor().getExpert_level_name();
                }
                if (item.getAuthor().getNickname() != null) {
                    nickname = item.getAuthor().getNickname();
                }
            }
            if (item.getCreate_at() != null) {
                create_at = item.getCreate_at();
            }
            if (item.getTitle() != null) {
                title = item.getTitle();
            }
            if (item.getContent() != null) {
                content = item.getContent();
            }
            if (item.getSummary() != null) {
                summary = item.getSummary();
            }
            if (item.getType() != null) {
                type = item.getType();
            }

            // Builds imageUrls and is_longs as parallel lists with one entry per image, including
            // null images, which give "" and 0, so index i in both lists refers to the same
            // picture. src is preferred and passed through ImageMethods.getUrl, while url is used
            // unchanged only when src is null.
            if (item.getImages() != null && item.getImages().size() > 0) {
                for (int i = 0; i < item.getImages().size(); i++) {
                    String imageUrl = "";
                    int isLong = 0;
                    if (item.getImages().get(i) != null) {
                        if (item.getImages().get(i).getSrc() != null) {
                            imageUrl = ImageMethods.getUrl(item.getImages().get(i).getSrc());
                        } else if (item.getImages().get(i).getUrl() != null) {
                            imageUrl = item.getImages().get(i).getUrl();
                        }
                        isLong = item.getImages().get(i).getIs_long();
                    }
                    imageUrls.add(imageUrl);
                    is_longs.add(isLong);
                }
            }
            // Files are copied into a fresh list so that setPDF always receives a non-null list,
            // empty when the row has none.
            if (item.getFiles() != null &&
                    item.getFiles().size() > 0) {
                files.addAll(item.getFiles());
            }

            // These counters are primitive ints and are read without null checks. They feed the
            // payment block further down.
            payer_amount= item.getPayer_amount();//支付人数
            is_free = item.getIs_free();//是否免费
            need_pay = item.getNeed_pay();//是否需要付费
            if (item.getPay_fee() != null) {
                pay_fee = item.getPay_fee();
            }
            if (item.getAuthor_userid() != null) {
                author_userid = item.getAuthor_userid();
            }

            if (item.getId() != null) {
                id = item.getId();
            }
            if (item.getArchive_id() != null) {
                archive_id = item.getArchive_id();
            }
            good_amount = item.getGood_amount();
            comment_amount = item.getComment_amount();
            if (item.getMy_score() != null) {
                my_score = item.getMy_score();
            }
            // circle_info_name and ownerCircleName end up holding the same name. The first goes to
            // the share action, and the second to the "from circle" label.
            if (item.getCircle_info()!=null){
                if (item.getCircle_info().getName()!=null) {
                    circle_info_name = item.getCircle_info().getName();
                }
                if (item.getCircle_info().getId()!=null) {
                    circle_info_id = item.getCircle_info().getId();
                }
                if (item.getCircle_info()!=null&&item.getCircle_info().getName()!=null) {
                    ownerCircleName = item.getCircle_info().getName();
                }
            }
        }


        // Final copies are needed because the anonymous click listeners in initListener capture
        // them. They freeze the values as they were at bind time, so a later setRefreshScoreData
        // changes what is shown only after the row is re-bound.
        final String  finalAuthorId=author_userid;//作者的ID
        final String  finalContentId=id;//动态的ID
        final String  finalContentTitle=title;//标题
        final String  finalCircleInfoName=circle_info_name;//圈子名字
        final String  finalCircleInfoId=circle_info_id;//圈子ID
        final String  finalContentAlbumArchiveId=archive_id;//档案馆ID
        final String  finalFace=face;//作者的头像
        final String finalGoodTag=my_score;
        final String finalAuthorName=nickname;

        // The view type is the layout id returned by the MultiItemTypeSupport callbacks above.
        int itemViewType = helper.getLayoutId();
        switch (itemViewType) {
            case R.layout.item_buy_circle_dynamic:
                LinearLayout ll_item_parent = helper.getView(R.id.ll_item_parent);//整个可以跳转

                LinearLayout ll_from_circle = helper.getView(R.id.ll_from_circle);//来自圈子的显示
                TextView tv_circle_name = helper.getView(R.id.tv_circle_name);//来自的圈子的名字

                LinearLayout rl_head = helper.getView(R.id.rl_head);//头部整个部分
                ImageView iv_head = helper.getView(R.id.iv_head);//作者的头像
                ImageView iv_head_identify = helper.getView(R.id.iv_head_identify);//作者的头像标识
                TextView tv_head_name = helper.getView(R.id.tv_head_name);//作者的昵称
                TextView tv_head_time = helper.getView(R.id.tv_head_time);//发表的时间

                LinearLayout ll_head_right = helper.getView(R.id.ll_head_right);
                TextView tv_title = helper.getView(R.id.tv_title);//标题
                TextView tv_content = helper.getView(R.id.tv_content);//内容
                RelativeLayout view_list = helper.getView(R.id.view_list);
                NoScrollGridView gridView = helper.getView(R.id.easy_recyleview_gridview_image_item);
                RecyclerView recycler = helper.getView(R.id.recycler);
                View view_to_touch = helper.getView(R.id.view_to_touch);
                LinearLayout ll_pdf_list = helper.getView(R.id.ll_pdf_list);
                MeasureListView measure_listview = helper.getView(R.id.measure_listview);
                LinearLayout ll_pay_topic_container = helper.getView(R.id.ll_pay_topic_container);
                LinearLayout ll_pay_release = helper.getView(R.id.ll_pay_release);
                ImageView iv_locker = helper.getView(R.id.iv_locker);
                TextView tv_pay_to_release = helper.getView(R.id.tv_pay_to_release);
                TextView tv_unlock_circle_topic = helper.getView(R.id.tv_unlock_circle_topic);

                LinearLayout ll_good = helper.getView(R.id.ll_good);//点赞按钮
                TextView tv_good_amount = helper.getView(R.id.tv_good_amount);//点赞数量
                LinearLayout ll_comment = helper.getView(R.id.ll_comment);//评论按钮
                TextView tv_comment_amount = helper.getView(R.id.tv_comment_amount);//评论数量
                LinearLayout ll_share = helper.getView(R.id.ll_share);//分享
                // 音频处理
                RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
                // Each bind builds a new list of AudiosBean that carries only the length of each
                // audio, plus a new layout manager and AudioAdapter keyed by the row id. The old
                // adapter of a recycled view is therefore replaced.
                if (item != null && item.getAudios() != null && !item.getAudios().isEmpty()) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    List<AudiosBean> audiosBeanList = new ArrayList();
                    if (item.getAudios() != null) {
                        for (BuyCircleDynamicBean.DataBean.RowsBean.AudiosBean audiosBean : item.getAudios()) {
                            AudiosBean audiosBean1 = new AudiosBean();
                            audiosBean1.setLength(audiosBean.getLength());
                            audiosBeanList.add(audiosBean1);
                        }
                    }
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    AudioAdapter audioAdapter = new AudioAdapter(mContext, audiosBeanList);
                    audioAdapter.setThemeId(item.getId());
                    mRecyclerView.setAdapter(audioAdapter);
                } else {
                    // The list is hidden explicitly because row views are recycled. Without this
                    // line, a row with no audio could still show the previous row's audio list.
                    mRecyclerView.setVisibility(View.GONE);
                }



                // 头像
                ImageMethods imageMethods = new ImageMethods();
                imageMethods.setFaceImage(mContext, iv_head, Url.getFaceurl(face));
                //专家标识
                BuyHelper.setExpert(mContext, is_expert, expert_level_name,iv_head_identify);
                //作者昵称
                tv_head_name.setText(nickname);
                //发表时间
                String newDate = NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), create_at);
                // The shown text is the formatted time, three spaces, and then the fixed "sent"
                // string resource.
                tv_head_time.setText(newDate + "   " + mContext.getResources().getString(R.string.send_circle_topic));
                //标题和内容
                BuyHelper.setTitle(mContext, tv_title,tv_content, content, title,summary,type);
                //九宫格图片
                BuyHelper.setNinePictureByZl(mContext, view_list, view_to_touch, recycler, imageUrls, is_longs);
                //PDF文件
                BuyHelper.setPDF(mContext, ll_pdf_list, measure_listview,files);
                //付费
                CommonHelper.setPayTopic(mContext,is_free,need_pay,payer_amount,pay_fee,finalAuthorId,
                        ll_pay_topic_container,ll_pay_release,iv_locker,tv_pay_to_release,tv_unlock_circle_topic);
                //所在圈子
                CreateHelper.setOwnerCircle(mContext,ownerCircleName,ll_from_circle,tv_circle_name);
                //底部点赞数量
                BuyHelper.setGoodAmount(mContext, good_amount, my_score, tv_good_amount);
                //底部评论数量
                BuyHelper.setCommentAmount(mContext, comment_amount,   tv_comment_amount);

                // The position is taken at bind time and becomes index when the like button of
                // this row is tapped.
                initListener(getPosition(helper),item,finalCircleInfoName,finalAuthorName,imageUrls, finalAuthorId, finalContentId, finalContentTitle, finalFace,
                        finalGoodTag, finalContentAlbumArchiveId,finalCircleInfoId, ll_item_parent, rl_head, iv_head, iv_head_identify, tv_head_name, tv_head_time,
                        ll_head_right, tv_title, tv_content,   ll_from_circle,  ll_pay_release, ll_pdf_list,
                        measure_listview,
                        ll_good, ll_comment, ll_share
                );
                break;
            case R.layout.layout_empty_view2:
                LinearLayout ll_empty = helper.getView(R.id.ll_empty);
                TextView btn_tologin = helper.getView(R.id.btn_tologin);

                ll_empty.setVisibility(View.VISIBLE);
                // The login prompt and button appear only when the tag is "from_circle_topic" and
                // the user is not logged in. Every other case shows the generic empty text and
                // hides the button, which resets any state left from an earlier bind.
                if (!TextUtils.isEmpty(tag) && tag.equals("from_circle_topic")) {
                    if (!MindApplication.getInstance().isLogin()) {
                        helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.no_content_login));
                        btn_tologin.setVisibility(View.VISIBLE);
                        btn_tologin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Casting mContext to Activity requires that the adapter was built
                                // with an Activity context, otherwise this throws a
                                // ClassCastException.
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
        }
    }

    /**
     * One click listener is shared by all the passed views and dispatches on the tapped view's id.
     * The ids without their own case (the item parent, the time, the header's right part, the
     * title and the content) fall to default and open the dynamic detail page. Several parameters
     * are passed through but only some are read inside the handler.
     */
    private void initListener(int position,
                              final BuyCircleDynamicBean.DataBean.RowsBean item,
                              final String  finalCircleInfoName,
                              final String  finalNickName,
                              final List<String> imageUrls,

                              final String finalAuthorId,
                              final String finalContentId,
                              final String finalContentTitle,
                              final String finalFace,
                              final String finalGoodTag,
                              final String finalContentAlbumArchiveId,
                              final String  finalCircleInfoId,

                              final LinearLayout ll_item_parent,
                              final LinearLayout rl_head,
                              final ImageView iv_head,
                              final ImageView iv_head_identify,
                              final TextView tv_head_name,
                              final TextView tv_head_time,

                              final LinearLayout ll_head_right,
                              final TextView tv_title,
                              final TextView tv_content,

                              final LinearLayout ll_from_circle,

                              final LinearLayout ll_pay_release,

                              final LinearLayout ll_pdf_list,
                              final MeasureListView measure_listview,
                              final LinearLayout ll_good,
                              final LinearLayout ll_comment,
                              final LinearLayout ll_share) {
        View.OnClickListener innerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author avatar, the expert badge and the nickname all lead to the author's
                // user center, keyed by the author id.
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, finalAuthorId);
                        break;
                    case R.id.ll_comment:
                        // Opening comments needs a logged-in user. Otherwise the login screen
                        // opens instead, and nothing remembers where the user wanted to go.
                        if (!MindApplication.getInstance().isLogin()) {
                            SkipHelper.login2ByZl((Activity) mContext);
                        } else {
                            SkipHelper.skipCircleDynamicComment(mContext, finalContentId, finalContentTitle);
                        }
                        break;
                    // This opens the circle by the circle id, not the dynamic id, unlike the
                    // default branch.
                    case R.id.ll_from_circle://出自圈子的点击事件，跳转到圈子详情
                        SkipHelper.skipCircleWebDetail(mContext,finalCircleInfoId, "圈子详情");
                        break;
                    case R.id.ll_good:
                        // index is set before the callback so that a later setRefreshScoreData
                        // call targets this row. Without a registered listener the tap does
                        // nothing and index stays unchanged.
                        if (listener != null) {
                            index = position;
                            listener.setGoodClick(finalGoodTag, finalContentAlbumArchiveId);
                        }
                        break;
                    // The pay area opens the dynamic detail through skipCircleDynamicWebDetail.
                    // This is a different entry point from the skipCircleWebDetail2 used by the
                    // default branch and by PDF taps.
                    case R.id.ll_pay_release://付费的点击事件
                        SkipHelper.skipCircleDynamicWebDetail(mContext, finalContentId, "动态详情");
                        break;
                    case R.id.ll_share:
                        // The share uses the circle name, the title, the author nickname, the
                        // dynamic id and the avatar captured at bind time. The remaining arguments
                        // are fixed blanks or null.
                        SkipHelper.skipShareByZl(mContext,"dynamic",finalCircleInfoName,"",finalContentTitle,
                                finalNickName,finalContentId,finalFace,null,"","","");
                        break;
                    default:
                        SkipHelper.skipCircleWebDetail2(mContext, finalContentId, "动态详情");
                        break;
                }
            }
        };

        ll_item_parent.setOnClickListener(innerClickListener);
        iv_head.setOnClickListener(innerClickListener);
        iv_head_identify.setOnClickListener(innerClickListener);
        tv_head_name.setOnClickListener(innerClickListener);
        tv_head_time.setOnClickListener(innerClickListener);

        ll_head_right.setOnClickListener(innerClickListener);

        tv_title.setOnClickListener(innerClickListener);
        tv_content.setOnClickListener(innerClickListener);

        ll_from_circle.setOnClickListener(innerClickListener);
        ll_pay_release.setOnClickListener(innerClickListener);

        ll_good.setOnClickListener(innerClickListener);
        ll_comment.setOnClickListener(innerClickListener);
        ll_share.setOnClickListener(innerClickListener);

        // Tapping any PDF entry opens the same dynamic detail page as the default branch, whatever
        // the tapped position is.
        measure_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SkipHelper.skipCircleWebDetail2(mContext, finalContentId, "动态详情");
            }
        });
    }
}
