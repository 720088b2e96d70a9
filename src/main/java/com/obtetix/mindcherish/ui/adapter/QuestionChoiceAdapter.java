/*
 * Backs a RecyclerView of question rows. It shows one item_question_choice layout per row, or an
 * empty-state layout with a text message when the list given to the constructor is empty. convert
 * copies each row's fields into local values with empty-string and zero defaults, then fills the
 * title, introduction and a combined date-and-count line. It also loads an optional icon and wires
 * a tap on the row to open a choice screen through SkipHelper with that row's id, name and
 * content.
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
import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class QuestionChoiceAdapter extends MultiItemRecycleViewAdapter<QuestionChoiceBean.DataBean.RowsBean> {

    private int index = 0;

    public QuestionChoiceAdapter(Context context, final List<QuestionChoiceBean.DataBean.RowsBean> datas, final String tags) {
        super(context, datas, tags,new MultiItemTypeSupport<QuestionChoiceBean.DataBean.RowsBean>() {
            @Override
            public int getItemViewType(int position, QuestionChoiceBean.DataBean.RowsBean rowsBean) {
                // The check reads the list captured at construction, so assigning a different list
                // to the adapter later does not change which layout is chosen; a null list gives
                // the item layout.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_question_choice;
            }

            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_question_choice;
            }
        });
    }

    private void initListener(final Context mContext, final String id, final String name, final String content, LinearLayout ll_parent){

        // The listener captures the strings passed in at bind time, so a tap sends the values of
        // the row as it was last bound.
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SkipHelper.skipZDChoiceActivity(mContext,id,name,content);

            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, QuestionChoiceBean.DataBean.RowsBean data) {

        int answerAmount = 0;
        int gettedAmount = 0;
        String id = "";
        String content = "";
        String image = "";
        String name = "";
        String introduction = "";
        String createAt = "";

        // A null row leaves every value at its default, so the item still binds with empty text
        // and zero counts.
        if (data != null){
            if (data.getId() != null){
                id = data.getId();
            }

            if (data.getContent() != null){
                content = data.getContent();
            }

            if (data.getImage() != null){
                image = data.getImage();
            }

            if (data.getName() != null){
                name = data.getName();
            }

            if (data.getIntroduction() != null){
                introduction = data.getIntroduction();
            }

            if (data.getCreate_at() != null){
                createAt = data.getCreate_at();
            }

            answerAmount = data.getAnswer_amount();
            gettedAmount = data.getGeted_amount();
        }

        switch (helper.getLayoutId()){

            case R.layout.layout_empty_view2:

                helper.setText(R.id.tv_empty,mContext.getResources().getString(R.string.empty_content));
                break;

            case R.layout.item_question_choice:

                LinearLayout ll_parent = ((LinearLayout) helper.getView(R.id.ll_parent));

                TextView tv_name = ((TextView) helper.getView(R.id.tv_name));
                TextView tv_summary = ((TextView) helper.getView(R.id.tv_summary));
                TextView tv_content = ((TextView) helper.getView(R.id.tv_content));
                ImageView iv_icon = ((ImageView) helper.getView(R.id.iv_icon));

                tv_name.setText(name);
                tv_summary.setText(introduction);

                StringBuffer sb = new StringBuffer();

                // Joins the date, the answer count and the Get count with four spaces between
                // them; for example, answer_amount 12 and geted_amount 3 give the formatted date,
                // then "12  回答", then "3  Get".
                sb.append(NormalUtils.getSimpleFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day),createAt)).append("    ");
                sb.append(answerAmount).append("  回答").append("    ");
                sb.append(gettedAmount).append("  Get");

                tv_content.setText(sb.toString());

                // The else branch hides the icon so that a recycled row which showed an image for
                // an earlier item does not keep it.
                if (!TextUtils.isEmpty(image)){

                    iv_icon.setVisibility(View.VISIBLE);

                    ImageMethods im = new ImageMethods();

                    im.setImageView(mContext,iv_icon,image);
                }else {
                    iv_icon.setVisibility(View.GONE);
                }

                initListener(mContext,id,name,content,ll_parent);

                break;
        }

    }
}
