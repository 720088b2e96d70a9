/*
 * Binds circle rows to a RecyclerView, choosing between an empty-state layout and a circle card
 * layout that also holds two footer sections. CircleFindRightFragmentV1 appends marker rows whose
 * layout type is footer_load or footer_finish. For those rows, convert hides the card and handles
 * the footers; every other row gets a filled card. Setters supply the label id used by the click
 * jump, whether this column is the last one, and whether only the first three cards stay visible.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.List;

public class CircleFindListAdapterV1 extends MultiItemRecycleViewAdapter<FindCircleListsBean.DataBean.RowsBean> {

    /**
     * These are marker values for a row's layout type. convert compares against the same literals,
     * and the fragment tags the row it appends after a full page with footer_load.
     */
    public static final String footer_load = "footer_load";
    public static final String footer_finish = "footer_finish";

    //圈子条目跳转时携带的id
    private String left_lable_id = "";

    private int index = 0;

    public boolean isNeedShowMoreCircle; //是否需要显示更多圈子，默认不显示

    /**
     * The empty check reads the datas list captured here. The fragment refills that list in place,
     * so the check sees its current size.
     */
    public CircleFindListAdapterV1(Context mContext, List<FindCircleListsBean.DataBean.RowsBean> datas) {
        super(mContext, datas, new MultiItemTypeSupport<FindCircleListsBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int position) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_circle_find_v1;
                }
            }

            // The layout resource id doubles as the view type, so convert can switch on
            // helper.getLayoutId(). Keep this method and getLayoutId in step.
            @Override
            public int getItemViewType(int position, FindCircleListsBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_circle_find_v1;
                }
            }
        });
    }

    /**
     * Rows are recycled, so each bind replaces the container's click listener. The jump then uses
     * this row's id plus the label id set on the adapter.
     */
    private void initListener(int position, String id, LinearLayout llContainer) {
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //区分用zl 接口
                SkipHelper.skipCircleWebDetailByZl(mContext, id, left_lable_id);
            }
        });
    }

    private boolean isLastItemPos;

    /**
     * Sets whether this tab is the last column, not whether more circles are shown.
     */
    public void setLastItemPos(boolean isLastItemPos) {
        this.isLastItemPos = isLastItemPos;
    }

    /**
     * Used as the second argument of each card's click jump. The fragment sets it to its own label
     * id before attaching the adapter.
     */
    public void setLeft_lable_id(String left_lable_id) {
        this.left_lable_id = left_lable_id;
    }

    /**
     * Read only during binding, so rows already on screen change only after they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setNeedShowMoreCircle(boolean needShowMoreCircle) {
        isNeedShowMoreCircle = needShowMoreCircle;
    }

    @Override
    public void convert(final ViewHolderHelper helper, FindCircleListsBean.DataBean.RowsBean item) {

        // Every row type shares the card layout, so which section shows is decided per row from
        // its layout type.
        switch (helper.getLayoutId()) {
            case R.layout.item_circle_find_v1:
                LinearLayout ll_container = (LinearLayout) helper.getView(R.id.ll_container);
                LinearLayout footer_load = (LinearLayout) helper.getView(R.id.footer_load);
                LinearLayout footer_finish = (LinearLayout) helper.getView(R.id.footer_finish);

                // A footer_load row shows only the loading footer, with the card hidden.
                if ("footer_load".equals(item.getLayout_Type())) {
                    footer_load.setVisibility(View.VISIBLE);
                    ll_container.setVisibility(View.GONE);
                    footer_finish.setVisibility(View.GONE);
                } else if ("footer_finish".equals(item.getLayout_Type())) {
                    ll_container.setVisibility(View.GONE);
                    footer_load.setVisibility(View.GONE);
                    if (isLastItemPos) {
                        footer_finish.setVisibility(View.GONE);
                    } else {
                        footer_finish.setVisibility(View.GONE);
                    }
                } else {
                    ll_container.setVisibility(View.VISIBLE);
                    footer_load.setVisibility(View.GONE);
                    footer_finish.setVisibility(View.GONE);
                    // Null fields become "" so the emptiness checks and the string building below
                    // never see null.
                    String id = item.getId() != null ? item.getId() : "";
                    String img = item.getImage() != null ? item.getImage() : "";
                    String summary = item.getSummary() != null ? item.getSummary() : "";
                    String name = item.getName() != null ? item.getName() : "";
                    int dynamic_amount = item.getDynamic_amount(); //主题额
                    int follower_amount = item.getFollower_amount(); //成员额
                    String mNum;
                    // Counts under 100 show a fixed text instead of the number. For example, 40
                    // shows that text and 250 shows "250".
                    if (follower_amount < 100) {
                        mNum = "小于 99";
                    } else {
                        mNum = follower_amount + "";
                    }
                    //圈子
                    ShapedImageView imageView = (ShapedImageView) helper.getView(R.id.iv);
                    TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                    TextView tv_summary = (TextView) helper.getView(R.id.tv_summary);
                    TextView tv_member_count = (TextView) helper.getView(R.id.tv_member_count);

                    // When more circles are requested and SpecialDetailAdapter.isOne is false,
                    // only adapter positions 0, 1 and 2 keep their card visible. Later rows
                    // collapse to nothing.
                    if (isNeedShowMoreCircle && !SpecialDetailAdapter.isOne) {
                        if (helper.getAdapterPosition()==0 || helper.getAdapterPosition()==1 || helper.getAdapterPosition()==2) {
                            ll_container.setVisibility(View.VISIBLE);
                        } else {
                            ll_container.setVisibility(View.GONE);
                        }
                    } else {
                        ll_container.setVisibility(View.VISIBLE);
                    }
                    new ImageMethods().setImageView(mContext, imageView, img);
                    if (!TextUtils.isEmpty(name)) {
                        try {
                            // The name is rendered first. If the flag contains "r", the rendered
                            // text is re-spanned with the flag.
                            NormalUtils.setEmText(name, tv_title, mContext);
                            if (!TextUtils.isEmpty(item.getFlag()) && item.getFlag().contains("r")) {
                                CircleHelper.setSpanString(tv_title.getText().toString(), item.getFlag(), tv_title, mContext);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If rendering fails, the raw name is spanned with the flag so the
                            // title is not left blank.
                            CircleHelper.setSpanString(name, item.getFlag(), tv_title, mContext);
                        }
                    } else {
                        tv_title.setText("");
                    }
                    if (!TextUtils.isEmpty(summary)) {
                        try {
                            // The summary is rendered in the _a6a9b6 color. If that fails, it
                            // falls back to spanning the raw summary with the flag.
                            NormalUtils.setEmTextByColor(summary, tv_summary, mContext,mContext.getResources().getColor(R.color._a6a9b6));
                        } catch (Exception e) {
                            e.printStackTrace();
                            CircleHelper.setSpanString(summary, item.getFlag(), tv_summary, mContext);
                        }
                    } else {
                        tv_summary.setText("");
                    }
                    // With dynamic_amount 12 and follower_amount 250, this shows "主题 12" and "成员
                    // 250" separated by spaces.
                    tv_member_count.setText("主题 " + dynamic_amount + "       成员 " + mNum);
                    initListener(getPosition(helper), id, ll_container);
                }
                break;
            // Shown when the captured list is empty; it only sets the empty-content string.
            case R.layout.layout_empty_view2: //空数据时显示
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
            default:
                break;
        }
    }
}
