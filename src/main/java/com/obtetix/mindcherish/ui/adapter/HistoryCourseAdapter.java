/*
 * Binds a course browsing-history list in which each HistoryResultBean becomes one of three rows:
 * a date header when it carries time_line_at, a course card when it does not, or an empty-state
 * view when the list passed in is empty. The type support given to the constructor maps each bean
 * to a view type and each view type to a layout. convert then reads the bean's nested content into
 * local strings and fills whichever layout the helper was inflated with. Tapping a course card
 * opens its web detail page by content id.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

/**
 * description:课程浏览历史
 */


public class HistoryCourseAdapter extends MultiItemRecycleViewAdapter<HistoryResultBean> {
    private BottomGoodClickListener listener;
    private int index = 0;

    /**
     * Callback taking a favorite id and a prompt string; setListener stores it in the listener
     * field.
     */
    public interface BottomGoodClickListener{
        void setGoodClick(String favoriteId, String prompt);
    }


    public HistoryCourseAdapter(Context context, final List<HistoryResultBean> datas, String tag) {
        super(context, datas, tag, new MultiItemTypeSupport<HistoryResultBean>() {
            @Override
            public int getItemViewType(int position, HistoryResultBean bean) {
                // Reads the list given to the constructor, which the anonymous class captures as
                // final. An empty non-null list yields type 0, which getLayoutId maps to the empty
                // view. A null list skips this check.
                if (datas!=null&&datas.size()<=0){
                    return 0;
                }
                // Beans with a time line value are date headers (type 1). Any other bean,
                // including null, is a course card (type 2); for example, a bean whose
                // time_line_at is null renders item_buy_course.
                if (bean == null || bean.getTime_line_at() == null) {
                    return 2;
                }
                return 1;
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 1) {
                    return R.layout.item_title_home_fastnews;
                } else if (itemType == 2) {
                    return R.layout.item_buy_course;
                }else {
                    return R.layout.layout_empty_view2;
                }
            }
        });
    }



    /**
     * Runs on each bind of a card and replaces any listener the recycled block had, so a reused
     * card opens the course id of the row now bound to it. The page title passed along is the
     * goodclasses string.
     */
    private void initListener(final Context mContext, final String id,LinearLayout ll_class_parent) {
        ll_class_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipCourseWebDetail(mContext,id,mContext.getResources().getString(R.string.goodclasses));
            }
        });
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, HistoryResultBean rowsBean) {

        //=============== 属性声明 ================
        String section_type =  "";
        // Every field starts as an empty string or zero, so missing parts of the bean reach the
        // views as blank text instead of null.
        String title = "";
        String thumb = "";
        String owner = "";
        String  play_section_title = "";
        String  section_amount = "";
        String  time_line_at = "";
        int  payer_amount = 0;
        String  id = "";

        //=============== 属性赋值 ================
        if(rowsBean  != null) {

            FavoriteListBean2.DataBean.RowsBean tmpBean = null;
            if (rowsBean.getRowsBean() != null){
                tmpBean = rowsBean.getRowsBean();
            }

            if (tmpBean != null) {
                if (tmpBean.getContent() != null) {

                    if (tmpBean.getContent().getSection_type() != null){
                        section_type =  tmpBean.getContent().getSection_type();
                    }

                    if (tmpBean.getContent().getId() != null){
                        id = tmpBean.getContent().getId();
                    }

                    // The cover is read only when thumb is non-null but empty. Thumb "" with cover
                    // "c.png" gives "c.png", while a null thumb leaves thumb as "" and the cover
                    // is never read.
                    if (tmpBean.getContent().getThumb() != null){
                        thumb = tmpBean.getContent().getThumb();

                        if(TextUtils.isEmpty(thumb)){
                            if (tmpBean.getContent().getCover() != null){
                                thumb = tmpBean.getContent().getCover();
                            }
                        }
                    }

                    if (tmpBean.getContent().getName() != null){
                        title = tmpBean.getContent().getName();
                    }

                    if (tmpBean.getContent().getOwner() != null){
                        if (tmpBean.getContent().getOwner().getNickname() != null){
                            owner = tmpBean.getContent().getOwner().getNickname();
                        }
                    }

                    if (tmpBean.getContent().getSection_amount() != null){
                        section_amount = tmpBean.getContent().getSection_amount();
                    }

                    if (tmpBean.getContent().getPlay_section() != null) {
                        if (tmpBean.getContent().getPlay_section().getTitle() != null) {
                            play_section_title = tmpBean.getContent().getPlay_section().getTitle();
                        }
                    }
                    // A primitive read with no null guard; it stays 0 when content is absent.
                    payer_amount = tmpBean.getContent().getPayer_amount();

                }
            }

            // Only header rows have this value, since getItemViewType gives type 1 just to beans
            // that carry it; card rows leave it as "".
            if(rowsBean.getTime_line_at() != null){
                time_line_at = rowsBean.getTime_line_at();
            }

        }

        // helper.getLayoutId() returns the layout id chosen by getLayoutId, so each case must match one of
        // the three layouts returned there.
        switch (helper.getLayoutId()) {
            case R.layout.item_title_home_fastnews:
                TextView tv_time = (TextView) helper.getView(R.id.tv_title);
                // The header shows the time line value formatted through
                // NormalUtils.getFastNewsDateTime.
                tv_time.setText(NormalUtils.getFastNewsDateTime(mContext,time_line_at));
                break;
            case R.layout.item_buy_course:

                //区块
                LinearLayout ll_class_parent= (LinearLayout) helper.getView(R.id.ll_class_parent);

                ImageView  iv_icon = (ImageView) helper.getView(R.id.iv_icon);
                TextView tv_play_icon = (TextView) helper.getView(R.id.tv_play_icon);

                TextView  tv_numbooking = (TextView) helper.getView(R.id.tv_numbooking);

                //设置封面
                new ImageMethods().setImageView(mContext,iv_icon,thumb);

                //共享方法区
                //设置播放信息
                BuyHelper.setCoursePlayIcon(mContext,section_type,tv_play_icon);

                // Title and owner nickname go straight into the card's text views. The cover comes
                // from ImageMethods, while the play icon and booking count come from BuyHelper,
                // using the section type, play section title, payer amount and section amount
                // gathered above.
                helper.setText(R.id.tv_name, title);
                helper.setText(R.id.tv_content,owner);

                //设置预约人数额
                BuyHelper.setCourseNumBooking(mContext,"0",
                        play_section_title,payer_amount,section_amount,tv_numbooking);


                //设置整体事件
                initListener(mContext, id,ll_class_parent);

                break;
            case R.layout.layout_empty_view2:
                // The empty-state row only sets its message from the empty_course_content string
                // resource.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_course_content));
                break;
        }

    }

}
