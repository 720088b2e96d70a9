/*
 * Binds a mixed "my circles" list of pinned, created, joined and recommended circles, with their
 * section titles and empty placeholders, into a RecyclerView. Each row's type string is mapped to
 * a view-type constant, that constant picks a layout, and convert then dispatches on the inflated
 * layout id to a binder for that section. Title binders count the rows of their section across the
 * whole data list. Item binders read the row's nested bean with empty defaults and attach click
 * handlers. Pin and filter clicks go to an optional TopClickListen, and the chosen filter label is
 * adapter state that setChooseTextState updates before rebinding every row.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.CircleMineResultBean;
import com.obtetix.mindcherish.ui.helper.CircleHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.List;

/**
 * The view-type constants below are what getItemViewType returns; getLayoutId maps them back to
 * layouts, so they only need to be distinct.
 */
public class CircleMineAdapter extends MultiItemRecycleViewAdapter<CircleMineResultBean> {
    // 空白到登录页
    public static final int EMPTY_LOGIN = 0;
    // 置顶空白展示
    public static final int TOP_CIRCLE_EMPTY = 1;
    // 创建空白展示
    public static final int CREATE_CIRCLE_EMPTY = 2;
    // 加入空白展示
    public static final int JOIN_CIRCLE_EMPTY = 3;
    /**
     * Joined-section placeholder that still shows the filter chooser; it uses the join-title
     * binder, so its layout carries both the chooser text and an empty-message text.
     */
    public static final int JOIN_CIRCLE_SHOW_CHOOSE_EMPTY = 4;
    // 置顶标题
    public static final int TOP_CIRCLE_TITLE = 5;
    // 置顶圈子
    public static final int TOP_CIRCLE = 6;
    // 创建圈子标题
    public static final int CREATE_CIRCLE_TITLE = 7;
    // 创建的圈子
    public static final int CREATE_CIRCLE = 8;
    // 加入圈子标题
    public static final int JOIN_CIRCLE_TITLE = 9;
    // 加入的圈子
    public static final int JOIN_CIRCLE = 10;
    // 推荐标题
    public static final int RECOMMENDS_CIRCLE_TITLE = 11;
    // 推荐圈子
    public static final int RECOMMENDS_CIRCLE = 12;

    /**
     * Label of the current join-circle filter, shown by every join-title row and replaced only
     * through setChooseTextState.
     */
    private String chooseTypeStr = "显示全部";
    /**
     * These counts are set each time the matching title row is bound.
     */
    private int topCircleAmount = 0;
    private int circleAmount = 0;

    /**
     * Optional receiver for pin and filter clicks; while it is null those clicks do nothing.
     */
    private TopClickListen listen;

    /**
     * tags goes straight to the superclass; the type-support object decides for each row which
     * layout is inflated.
     */
    public CircleMineAdapter(Context context, List<CircleMineResultBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<CircleMineResultBean>() {
            @Override
            public int getLayoutId(int itemTpye) {
                // Each section has its own layout, except the pinned, created and joined item
                // types, which share one item layout and therefore one binder.
                if (itemTpye == TOP_CIRCLE_EMPTY) {
                    return R.layout.layout_top_circle_empty;
                } else if (itemTpye == CREATE_CIRCLE_EMPTY) {
                    return R.layout.layout_create_circle_empty;
                } else if (itemTpye == JOIN_CIRCLE_EMPTY) {
                    return R.layout.layout_join_circle_empty;
                } else if (itemTpye == JOIN_CIRCLE_SHOW_CHOOSE_EMPTY) {
                    return R.layout.layout_join_circle_show_choose_empty;
                } else if (itemTpye == TOP_CIRCLE_TITLE) {
                    return R.layout.layout_top_circle_title;
                } else if (itemTpye == CREATE_CIRCLE_TITLE) {
                    return R.layout.layout_create_circle_title;
                } else if (itemTpye == JOIN_CIRCLE_TITLE) {
                    return R.layout.layout_join_circle_title;
                } else if (itemTpye == RECOMMENDS_CIRCLE_TITLE) {
                    return R.layout.layout_recommends_circle_title;
                } else if (itemTpye == TOP_CIRCLE || itemTpye == CREATE_CIRCLE || itemTpye == JOIN_CIRCLE) {
                    return R.layout.layout_item_circle;
                } else if (itemTpye == RECOMMENDS_CIRCLE) {
                    return R.layout.layout_recommends_circle;
                } else {
                    // EMPTY_LOGIN and any unknown value land here. The layout depends on login
                    // state when the view is inflated, and convert tells the two apart by layout
                    // id: the logged-out layout gets the login button, the other gets only the
                    // empty view.
                    if (!MindApplication.getInstance().isLogin()) {
                        return R.layout.layout_empty_view3;
                    } else {
                        return R.layout.layout_empty_view;
                    }
                }
            }

            // Kept as a field of the anonymous object and reset to empty at the start of each
            // in-range lookup.
            String type = "";

            @Override
            public int getItemViewType(int position, CircleMineResultBean rowsBean) {
                // The type is read from the constructor's list by position rather than from the
                // rowsBean argument.
                if (datas != null && datas.size() > position) {
                    type = "";
                    if (datas.get(position) != null && datas.get(position).getType() != null) {
                        // The type field belongs to this anonymous object and is reset above, so a
                        // null row or null type falls back to an empty string.
                        type = datas.get(position).getType();
                    }
                }
                // type is never null here, so the string switch cannot throw. An empty or
                // unmatched type returns EMPTY_LOGIN; a row typed "foo", for example, falls to the
                // login or empty layout.
                switch (type) {
                    case "top_circle_empty":
                        return TOP_CIRCLE_EMPTY;
                    case "create_circle_empty":
                        return CREATE_CIRCLE_EMPTY;
                    case "join_circle_empty":
                        return JOIN_CIRCLE_EMPTY;
                    case "join_circle_show_choose_empty":
                        return JOIN_CIRCLE_SHOW_CHOOSE_EMPTY;
                    case "top_circle_title":
                        return TOP_CIRCLE_TITLE;
                    case "create_circle_title":
                        return CREATE_CIRCLE_TITLE;
                    case "join_circle_title":
                        return JOIN_CIRCLE_TITLE;
                    case "recommends_circle_title":
                        return RECOMMENDS_CIRCLE_TITLE;
                    case "top_circle":
                        return TOP_CIRCLE;
                    case "create_circle":
                        return CREATE_CIRCLE;
                    case "join_circle":
                        return JOIN_CIRCLE;
                    case "recommends_circle":
                        return RECOMMENDS_CIRCLE;
                }
                return EMPTY_LOGIN;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, CircleMineResultBean rowsBean) {
        // Defaulting to an empty string lets the binders call equals and switch on type without
        // null checks.
        String type = "";
        if (rowsBean != null && rowsBean.getType() != null) {
            type = rowsBean.getType();
        }
        // Dispatch is by inflated layout rather than by view type. Pinned, created and joined
        // items share layout_item_circle, and that binder splits them again by the type string.
        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view3:
                initViewEmptyLogin(type, helper, rowsBean);
                break;
            // These three layouts are static and need no binding.
            case R.layout.layout_top_circle_empty:
            case R.layout.layout_join_circle_empty:
            case R.layout.layout_recommends_circle_title:
                break;
            case R.layout.layout_top_circle_title:
                initViewTopTitle(type, helper, rowsBean);
                break;
            case R.layout.layout_create_circle_empty:
                initViewCreateEmpty(type, helper, rowsBean);
                break;
            case R.layout.layout_create_circle_title:
                initViewCreateTitle(type, helper, rowsBean);
                break;
            case R.layout.layout_join_circle_title:
                initViewJoinTitle(type, helper, rowsBean);
                break;
            case R.layout.layout_item_circle:
                initViewItemCircle(type, helper, rowsBean);
                break;
            // Shares the join-title binder, which also fills the empty message because the type is
            // join_circle_show_choose_empty.
            case R.layout.layout_join_circle_show_choose_empty:
                initViewJoinTitle(type, helper, rowsBean);
                break;
            case R.layout.layout_recommends_circle:
                initViewRecommendsCircle(type, helper, rowsBean);
                break;
            // Reached by layout_empty_view, the logged-in fallback.
            default:
                initViewEmpty(type, helper, rowsBean);
                break;
        }
    }

    /**
     * 转为登录页
     */
    private void initViewEmptyLogin(String type, ViewHolderHelper helper, CircleMineResultBean rowsBean) {
        // The login button is made visible explicitly, and its click handler needs the adapter's
        // context to be an Activity.
        helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
        Button btnLogin = (Button) helper.getView(R.id.btn_tologin);
        btnLogin.setVisibility(View.VISIBLE);
        initListenerEmpty(getPosition(helper), btnLogin);
    }

    /**
     * Fallback binder for the logged-in empty layout: it only makes the empty container visible.
     */
    private void initViewEmpty(String type, ViewHolderHelper helper, CircleMineResultBean rowsBean) {
        LinearLayout llEmpty = (LinearLayout) helper.getView(R.id.view_empty);
        llEmpty.setVisibility(View.VISIBLE);
    }

    private void initViewTopTitle(String type, ViewHolderHelper helper, CircleMineResultBean rowsBean) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        // Reset before counting so a rebind does not add to the previous count. The loop walks all
        // of mDatas, not just nearby rows, so three top_circle rows anywhere give 置顶（3/6）.
        topCircleAmount = 0;
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                // Rows with a null type are skipped rather than compared.
                if (mDatas.get(i).getType() != null && mDatas.get(i).getType().equals("top_circle")) {
                    topCircleAmount++;
                }
            }
        }
        tvTitle.setText("置顶（" + topCircleAmount + "/6）");
    }

    /**
     * Makes the whole create placeholder clickable so it opens circle creation for the current
     * user.
     */
    private void initViewCreateEmpty(String type, ViewHolderHelper helper, CircleMineResultBean rowsBean) {

        LinearLayout llContainer = (LinearLayout) helper.getView(R.id.ll_container);
        initListenerCreateEmpty(llContainer);
    }

    private void initViewCreateTitle(String type, ViewHolderHelper helper, CircleMineResultBean rowsBean) {
        TextView tvCreateNum = (TextView) helper.getView(R.id.tv_create_circle_num);
        View viewCreate = helper.getView(R.id.view_create);
        // Recounted from scratch on each bind. With two create_circle rows the title is the
        // create-title string followed by （2/5） and view_create is hidden; with none, view_create
        // is shown.
        circleAmount = 0;
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getType() != null && mDatas.get(i).getType().equals("create_circle")) {
                    circleAmount++;
                }
            }
        }
        tvCreateNum.setText(mContext.getResources().getString(R.string.create_circle_title) + "（" + circleAmount + "/5）");
        if (circleAmount > 0) {
            viewCreate.setVisibility(View.GONE);
        } else {
            viewCreate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves both the joined-section title and the show-choose empty row. The label always comes
     * from chooseTypeStr, so it reflects the last setChooseTextState call.
     */
    private void initViewJoinTitle(String type, ViewHolderHelper helper, CircleMineResultBean rowsBean) {
        TextView tvChoose = (TextView) helper.getView(R.id.tv_choose);
        tvChoose.setText(chooseTypeStr);
        if (!TextUtils.isEmpty(type) && type.equals("join_circle_show_choose_empty")) {
            TextView tvEmpty = (TextView) helper.getView(R.id.tv_empty);
            CircleHelper.setJoinCircleEmpty(mContext, chooseTypeStr, tvEmpty);
        }
        // The type is captured so that the click handler later knows which listener method to
        // call.
        initListenerJoinTitle(getPosition(helper), type, tvChoose);
    }

    private void initViewItemCircle(String type, ViewHolderHelper helper, CircleMineResultBean rowsBean) {
        // All three nested beans are read, but only the one matching the row's type is bound; a
        // missing bean stays null and initItemData then shows empty defaults.
        BuyCircleBean.DataBean.RowsBean topCircle = null;
        BuyCircleBean.DataBean.RowsBean createCircle = null;
        BuyCircleBean.DataBean.RowsBean joinCircle = null;

        if (rowsBean != null) {
            if (rowsBean.getTopRowsBean() != null) {
                topCircle = rowsBean.getTopRowsBean();
            }
            if (rowsBean.getCreateRowsBean() != null) {
                createCircle = rowsBean.getCreateRowsBean();
            }
            if (rowsBean.getJoinRowsBean() != null) {
                joinCircle = rowsBean.getJoinRowsBean();
            }
        }

        LinearLayout llContainer = (LinearLayout) helper.getView(R.id.ll_container);
        ShapedImageView iv = (ShapedImageView) helper.getView(R.id.iv);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        LinearLayout llMore = (LinearLayout) helper.getView(R.id.ll_more);
        View red_point = helper.getView(R.id.red_point);
        // type is one of these three here, because only they map to layout_item_circle.
        if (type.equals("top_circle")) {
            initItemData(type, helper, topCircle, llContainer, iv, tvTitle, tvContent, llMore, red_point);
        } else if (type.equals("create_circle")) {
            initItemData(type, helper, createCircle, llContainer, iv, tvTitle, tvContent, llMore, red_point);
        } else if (type.equals("join_circle")) {
            initItemData(type, helper, joinCircle, llContainer, iv, tvTitle, tvContent, llMore, red_point);
        }
    }

    private void initViewRecommendsCircle(String type, ViewHolderHelper helper, CircleMineResultBean rowsBean) {
        LinearLayout llContainer = (LinearLayout) helper.getView(R.id.ll_container);
        ShapedImageView ivImage = (ShapedImageView) helper.getView(R.id.pk_circle_image);
        TextView tvTitle = (TextView) helper.getView(R.id.pk_circle_title);
        TextView tvContent = (TextView) helper.getView(R.id.pk_circle_content);
        TextView tvAmount = (TextView) helper.getView(R.id.pk_circle_amount);

        // Defaults keep the views filled when the recommendation bean or its fields are null; the
        // counts fall back to 0.
        String id = "";
        String image = "";
        String name = "";
        String summary = "";
        int dynamicAmount = 0;
        int followerAmount = 0;
        if (rowsBean != null && rowsBean.getRecommendsRowsBean() != null) {
            id = rowsBean.getRecommendsRowsBean().getId() != null ? rowsBean.getRecommendsRowsBean().getId() : "";
            image = rowsBean.getRecommendsRowsBean().getImage() != null ? rowsBean.getRecommendsRowsBean().getImage() : "";
            name = rowsBean.getRecommendsRowsBean().getName() != null ? rowsBean.getRecommendsRowsBean().getName() : "";
            summary = rowsBean.getRecommendsRowsBean().getSummary() != null ? rowsBean.getRecommendsRowsBean().getSummary() : "";
            dynamicAmount = rowsBean.getRecommendsRowsBean().getDynamic_amount();
            followerAmount = rowsBean.getRecommendsRowsBean().getFollower_amount();
        }
        new ImageMethods().setImageView(mContext, ivImage, image);
        // An empty name leaves the title view as it is.
        if (!TextUtils.isEmpty(name)) {
            try{
                // setEmText fills the title first, and when the flag contains "r", setSpanString
                // is applied to the text now shown. If either step throws, setSpanString is tried
                // again on the raw name.
                NormalUtils.setEmText(name, tvTitle, mContext);
                if(!TextUtils.isEmpty(rowsBean.getRecommendsRowsBean().getFlag()) && rowsBean.getRecommendsRowsBean().getFlag().contains("r")){
                    com.obtetix.mindcherish.activity.circle.helper.CircleHelper.setSpanString(tvTitle.getText().toString(),rowsBean.getRecommendsRowsBean().getFlag(), tvTitle, mContext);
                }

            }catch (Exception e){
                e.printStackTrace();
                com.obtetix.mindcherish.activity.circle.helper.CircleHelper.setSpanString(name,rowsBean.getRecommendsRowsBean().getFlag(), tvTitle, mContext);
            }
        }
        tvContent.setText(summary);
        // Topic and member counts are each formatted by getStringNumber and joined into one line.
        tvAmount.setText("主题 " + NormalUtils.getStringNumber(dynamicAmount) + "  成员 " + NormalUtils.getStringNumber(followerAmount));
        initListenerRecommendsCircle(getPosition(helper), id, llContainer);
    }

    /**
     * 赋值
     */
    private void initItemData(String type, ViewHolderHelper helper, BuyCircleBean.DataBean.RowsBean  data, LinearLayout llContainer, ShapedImageView iv, TextView tvTitle, TextView tvContent, LinearLayout llMore, View red_point) {
        // Every field starts with a default so that null data or null circle_info still binds:
        // is_top defaults to "0" and the count to 0.
        String circle_id = "";
        String is_top = "0";
        String circle_image = "";
        String circle_title = "";
        String circle_content = "";
        String circle_role = "";
        String circle_owner = "";
        int circle_dynamic_amount = 0;
        if (data != null) {
            circle_id = data.getCircle_id() != null ? data.getCircle_id() : "";
            is_top = data.getIs_top() != null ? data.getIs_top() : "0";
            if (data.getCircle_info() != null) {
                circle_image = data.getCircle_info().getImage() != null ? data.getCircle_info().getImage() : "";
                circle_title = data.getCircle_info().getName() != null ? data.getCircle_info().getName() : "";
                circle_content = data.getCircle_info().getSummary() != null ? data.getCircle_info().getSummary() : "";
                circle_role = data.getCircle_info().getRole() != null ? data.getCircle_info().getRole() : "";
                circle_dynamic_amount = data.getCircle_info().getLastest_dynamic_amount();
                // The content passed on is the latest-dynamic text, which replaces the summary
                // read just above.
                circle_content = data.getCircle_info().getLastest_dynamic_content() != null ? data.getCircle_info().getLastest_dynamic_content() : "";
                circle_owner = (data.getCircle_info().getOwner() != null && data.getCircle_info().getOwner().getNickname() != null) ? data.getCircle_info().getOwner().getNickname() : "";
            }
        }
        new ImageMethods().setImageView(mContext, iv, circle_image);
        tvTitle.setText(circle_title);
        // CircleHelper decides the content text and the red point's display from the dynamic
        // count, content and role.
        CircleHelper.setCircleMineContent(mContext, circle_dynamic_amount, circle_content, circle_role, tvContent, red_point);
        // The pin state and title are passed on for the more-area listener call.
        initListenerItemCircle(type, getPosition(helper), circle_id, is_top, circle_title, llContainer, llMore, red_point);
    }

    /**
     * The cast requires the adapter's context to be an Activity; any other Context makes the click
     * throw ClassCastException.
     */
    private void initListenerEmpty(int position, Button btnLogin) {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipHelper.login3((Activity) mContext, 2);
            }
        });
    }

    private void initListenerCreateEmpty(LinearLayout llContainer) {
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is read when the click happens, not at bind time, and turned into a
                // string by concatenation.
                SkipHelper.skipCreateCircleWebDetail(mContext, MindApplication.getInstance().getUserid() + "", "");
            }
        });
    }

    private void initListenerJoinTitle(int position, String type, TextView tvChoose) {

        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listen != null) {
                    // Checked at click time against the captured type: the placeholder row calls
                    // setChooseJoinType2Click and the title row calls setChooseJoinTypeClick, and
                    // both receive the chooser TextView.
                    if (!TextUtils.isEmpty(type) && type.equals("join_circle_show_choose_empty")) {
                        listen.setChooseJoinType2Click(tvChoose);
                    } else {
                        listen.setChooseJoinTypeClick(tvChoose);
                    }
                }
            }
        });
    }

    private void initListenerItemCircle(String type, int position, String id, String isTopCircle, String circleName, LinearLayout llContainer, LinearLayout llMore, View red_point) {
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the dot on the clicked view at once, before navigating; only the view
                // changes, not the row's data.
                if (red_point != null && red_point.getVisibility() == View.VISIBLE) {
                    //当点击的时候 删除红点
                    red_point.setVisibility(View.GONE);
                }
                SkipHelper.skipCircleWebDetail(mContext, id, "");
            }
        });

        // The more area only reports the circle id, pin state string and name to the listener.
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listen != null) {
                    listen.setTopClick(id, isTopCircle, circleName);
                }
            }
        });
    }

    /**
     * The parameter named ivImage is the row's container, so a click anywhere on the card opens
     * the circle detail.
     */
    private void initListenerRecommendsCircle(int position, String id, LinearLayout ivImage) {
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipHelper.skipCircleWebDetail(mContext, id, "");
            }
        });
    }

    /**
     * Converts the chosen filter code to a label through CircleHelper and updates the given
     * chooser at once; tvChoose may be null. notifyDataSetChanged then rebinds every row, so join
     * titles and the empty message pick up the new label.
     */
    public void setChooseTextState(String chooseType, TextView tvChoose) {
        chooseTypeStr = CircleHelper.setChooseType(mContext, chooseType);
        if (tvChoose != null) {
            tvChoose.setText(chooseTypeStr);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; passing null makes pin and filter clicks do nothing.
     */
    public void setListen(TopClickListen listen) {
        this.listen = listen;
    }

    /**
     * Callbacks for actions the adapter leaves to its host: pinning from an item's more area and
     * the two filter choosers.
     */
    public interface TopClickListen {
        void setTopClick(String cirleId, String isTop, String circleName);

        void setChooseJoinTypeClick(TextView tvChoose);

        void setChooseJoinType2Click(TextView tvChoose);

    }
}
