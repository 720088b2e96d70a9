/*
 * Binds a list of expert recommendation categories, each row showing the category name, an
 * optional icon, up to five answerer faces in a DiscussionAvatarView and the answerer count, or an
 * empty-state text when the list is empty. convert first reads the row bean with empty or zero
 * fallbacks, then fills the item layout. initListener makes the whole row open the expert tag
 * screen for that category.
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
import com.discussionavatarview.DiscussionAvatarView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.ArrayList;
import java.util.List;

public class ExpertChoiceAdapter extends MultiItemRecycleViewAdapter<QuestionChoiceBean.DataBean.RowsBean> {
    private int index = 0;

    /**
     * The type argument goes to the base adapter. Item type equals layout id, and
     * layout_empty_view2 is used only for a non-null empty list.
     */
    public ExpertChoiceAdapter(Context context, final List<QuestionChoiceBean.DataBean.RowsBean> datas, String type) {
        super(context, datas, type, new MultiItemTypeSupport<QuestionChoiceBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    //最普通的ViewType
                    return R.layout.item_expert_choice;
                }
            }

            @Override
            public int getItemViewType(int position, QuestionChoiceBean.DataBean.RowsBean questionChoiceBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    //最普通的ViewType
                    return R.layout.item_expert_choice;
                }
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, final QuestionChoiceBean.DataBean.RowsBean data) {
        String id = "";
        String name = "";//专家推荐分类名称
        String imageUrl = "";//专家推荐图标
        String order_Id = "";//专家推荐说明
        int expertsAmount = 0;//答主数量
        int faceAmount = 0;//显示的头像数量
        ArrayList<String> user_faces = new ArrayList<>();//答主头像
        if (data != null) {
            id = data.getId() != null ? data.getId() : "";
            order_Id = data.getContent() != null ? data.getContent() : "";
            imageUrl = data.getImage() != null ? data.getImage() : "";//专家推荐图标
            name = data.getName() != null ? data.getName() : "";//专家推荐分类名称
            expertsAmount = data.getExpert_amount();//答主数量
            // Faces come from at most the first five users: with 8 users the loop reads indices 0
            // to 4. Any null face among them is skipped, so user_faces can end up shorter than
            // faceAmount.
            if (data.getUser_lists() != null && data.getUser_lists().size() > 0) {
                faceAmount = data.getUser_lists().size();
                faceAmount = data.getUser_lists().size() > 5 ? 5 : data.getUser_lists().size();
                for (int i = 0; i < faceAmount; i++) {
                    if (data.getUser_lists().get(i).getFace() != null) {
                        user_faces.add(data.getUser_lists().get(i).getFace());
                    }
                }
            } else {
                // With no user list the count is forced to 0, so the row reads 0 位答主 whatever
                // expert_amount holds.
                expertsAmount = 0;
            }
        }

        int pos = helper.getLayoutId();
        switch (pos) {
            case R.layout.item_expert_choice:
                LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_parent);
                final TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                DiscussionAvatarView daview = (DiscussionAvatarView) helper.getView(R.id.daview);
                ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);

                tv_name.setText(name);
                // The avatar strip is shown whenever faceAmount is positive, even if every face
                // was null. The count text then gets two leading spaces, e.g. "  12 位答主", while
                // without avatars it reads "12 位答主".
                if (faceAmount > 0) {
                    daview.setVisibility(View.VISIBLE);
                    daview.initDatas(user_faces);
                    tv_content.setText("  " + expertsAmount + " 位答主");
                } else {
                    daview.setVisibility(View.GONE);
                    tv_content.setText(expertsAmount + " 位答主");
                }

                // Both branches set the icon's visibility because holders are recycled; an empty
                // URL hides the icon instead of loading it.
                if (!TextUtils.isEmpty(imageUrl)) {
                    iv_icon.setVisibility(View.VISIBLE);
                    new ImageMethods().setImageView(mContext, iv_icon, imageUrl);
                } else {
                    iv_icon.setVisibility(View.GONE);
                }
                initListener(mContext, id, name, imageUrl, ll_parent);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
        }

    }

    /**
     * The click handler captures this row's id, name and icon URL; convert replaces it on every
     * bind, so a recycled row opens the category it now shows.
     */
    private void initListener(final Context mContext, final String Id, final String name, final String imageUrl, LinearLayout ll_parent) {
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipExpertTagActivity(mContext, Id, name, imageUrl);
            }
        });
    }

}
