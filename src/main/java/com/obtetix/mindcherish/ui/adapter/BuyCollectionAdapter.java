/*
 * Binds "collection" rows (cover, name, tag, enrolment and course counts, optional price) into a
 * RecyclerView, or one empty-state layout when the list is empty. convert copies the nullable
 * fields into defaults and decides whether the row is visible. When the show-first-three flag is
 * on and SpecialDetailAdapter.isOne is false, only positions 0 to 2 stay visible. The price
 * appears only for the two classroom tags. A tap on the row opens the collection detail page for
 * the row's id.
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
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class BuyCollectionAdapter extends MultiItemRecycleViewAdapter<BuyCollectionBean.DataBean.RowsBean> {
    private BottomGoodClickListener listener;//点赞点击的回调
    /**
     * When this is true and SpecialDetailAdapter.isOne is false, convert hides every row after the
     * third. The setter refreshes all rows so the new rule applies to views that are already
     * bound.
     */
    public boolean isNeedShowMoreZhuanLan;//是否只显示前三个专栏
    public void setNeedShowMoreZhuanLan(boolean isNeedShowMoreZhuanLan) {
        this.isNeedShowMoreZhuanLan = isNeedShowMoreZhuanLan;
         notifyDataSetChanged();
    }

    public interface BottomGoodClickListener {
        void setGoodClick(String goodTag, String archive_id);
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    private int index = 0;

    public BuyCollectionAdapter(Context context, List<BuyCollectionBean.DataBean.RowsBean> datas,String tags) {
        // Both callbacks check the captured datas list on every call. A non-null empty list gives
        // the empty layout, while a null or non-empty list gives the collection item layout. The
        // ids double as view types for the switch in convert.
        super(context, datas, tags, new MultiItemTypeSupport<BuyCollectionBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int getItemViewType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_collection;
            }

            @Override
            public int getItemViewType(int position, BuyCollectionBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_collection;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final BuyCollectionBean.DataBean.RowsBean item) {
        String id = "";//专辑ID
        String cover = "";//封面图片路径
        String contentName = "";//专辑的名字
        String content_tag = "";//分类标签
        String pay_mode = "";//付费类型
        String price = "";//专辑的费用
        int payer_amount = 0;//专辑已经报名的人数
        int course_amount = 0;//课程的数量


        if (item != null) {
            if (item.getId() != null) {
                id = item.getId();
            }
            // The thumb is used first, and cover is consulted only when thumb is non-null but
            // empty. For example, thumb "" with a cover set gives the cover, but a null thumb
            // leaves cover as "" even when getCover() has a value.
            if (item.getThumb() != null) {
                cover = item.getThumb();
                if (TextUtils.isEmpty(cover)&&item.getCover()!=null){
                    cover=item.getCover();
                }
            }
            if (item.getName() != null) {
                contentName = item.getName();
            }
            if (item.getContype()!=null) {
                content_tag = item.getContype();
            }
            if (item.getPay_mode() != null) {
                pay_mode = item.getPay_mode();
            }
            if (item.getPrice() != null) {
                price = item.getPrice();
            }
            payer_amount = item.getPayer_amount();//已报名人数
            course_amount = item.getCourse_amount();//课程数量
        }

        int itemViewType = helper.getLayoutId();
        switch (itemViewType) {
            case R.layout.item_buy_collection:
                LinearLayout ll_collection_parent = helper.getView(R.id.ll_collection_parent);//整一个item都可以进行跳转
                ImageView iv_icon = helper.getView(R.id.iv_icon);//图片
                TextView tv_content = helper.getView(R.id.tv_content);
                TextView tv_numbooking = helper.getView(R.id.tv_numbooking);
                TextView tv_money = helper.getView(R.id.tv_money);//价格
                // Hidden rows stay in the adapter and are only set to GONE. For example, with five
                // rows, positions 3 and 4 are still bound but take no space.
                if (isNeedShowMoreZhuanLan){
                    if (SpecialDetailAdapter.isOne){
                        ll_collection_parent.setVisibility(View.VISIBLE);
                    }else {
                        //只显示三个
                        if (helper.getAdapterPosition() ==0
                                ||helper.getAdapterPosition() ==1
                                ||helper.getAdapterPosition() == 2
                                ) {
                            ll_collection_parent.setVisibility(View.VISIBLE);
                        } else {//隐藏其余的
                            ll_collection_parent.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Visibility is reset to VISIBLE because views are recycled, and a view hidden
                    // at a later position could otherwise stay hidden when it is reused.
                    ll_collection_parent.setVisibility(View.VISIBLE);
                }

                //封面
                ImageMethods imageMethods = new ImageMethods();
                imageMethods.setImageView(mContext, iv_icon, cover);

                helper.setText(R.id.tv_name, contentName);
                // Plain text is set first so the name shows even if setEmText fails. Any exception
                // puts the plain name back.
                if (!TextUtils.isEmpty(contentName)) {
                    try {
                        NormalUtils.setEmText(contentName, (TextView) helper.getView(R.id.tv_name), mContext);
                    } catch (Exception e) {
                        helper.setText(R.id.tv_name,contentName);
                    }
                }
                BuyHelper.setContentAndNumBooking(mContext, content_tag, payer_amount, course_amount, tv_content, tv_numbooking);
                // The price appears only for the "from_classroom_live" and "from_classroom_course"
                // tags. A null, empty or other tag hides it.
                if (!TextUtils.isEmpty(tag)) {
                    if (tag.equals("from_classroom_live")
                            ||tag.equals("from_classroom_course")) {//课堂直播或课程时才显示价格
                        BuyHelper.setMoneyVisible(mContext,pay_mode, price, tv_money);
                    }else {//其他情况隐藏价格
                        tv_money.setVisibility(View.GONE);
                    }
                }else {//其他情况隐藏价格
                    tv_money.setVisibility(View.GONE);
                }

                initListener(mContext, id, ll_collection_parent);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_collection_content));
                break;
        }

    }

    /**
     * Each bind attaches a new listener that captures this row's id and replaces the one left on a
     * recycled view.
     */
    private void initListener(final Context mContext, final String id,
                              final LinearLayout ll_collection_parent) {
        ll_collection_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipCollectionWebDetail(mContext,id,mContext.getResources().getString(R.string.columntobooking));
            }
        });
    }
}
