/*
 * Base fragment with helpers for a TabLayout whose tabs already exist. createMyTabCustomView gives
 * each tab an inflated custom view with a title and an image, and setMySelectedTextSizeByZl styles
 * one such view as selected or not. Tab i pairs with titles[i] and list[i] by index, so a shorter
 * list only means those tabs show text.
 */
package com.obtetix.mindcherish.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

/**
 * 普通碎片基类：子类在 onCreateView 中自行加载或注入布局
 */
public class NormalFragment extends Fragment {

    /*
     * 给每个 TAB 设置自定义样式（iframe 有图片或无名称时显示图片，其余显示标题），并选中 tabPos
     * */
    protected void createMyTabCustomView(String[] titles, TabLayout tabLayout, int tabPos, List<HomeClassifyListBean.DataBean.RowsBean> list) {
        if (titles != null) {
            // Bounded by both titles and existing tabs, so extra titles are ignored and extra tabs
            // keep their default view.
            for (int i = 0; i < titles.length && i < tabLayout.getTabCount(); i++) {
                // Inflated with a null parent, so the item layout's root layout params are
                // dropped.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item_qa, null);
                TextView tvTabName = view.findViewById(R.id.tv_tab_name);
                ImageView ivTabImg = view.findViewById(R.id.iv_tab_img);
                tvTabName.setText(titles[i]);
                // A missing or short list gives null, and that tab shows text only.
                HomeClassifyListBean.DataBean.RowsBean row = list != null && list.size() > i ? list.get(i) : null;
                // Image mode is used for iframe rows that have an image or no name. Example: type
                // iframe with an empty image and an empty name still switches to the image view,
                // which then loads nothing.
                if (row != null && "iframe".equals(row.getType()) && (!TextUtils.isEmpty(row.getImage()) || TextUtils.isEmpty(row.getName()))) {
                    tvTabName.setVisibility(View.GONE);
                    ivTabImg.setVisibility(View.VISIBLE);
                }
                // Styled before being attached, with the icon visibility already set so the image
                // branch can see it.
                setMySelectedTextSizeByZl(i == tabPos, i, tvTabName, ivTabImg, list);
                tabLayout.getTabAt(i).setCustomView(view);
            }
        }
        // Selection runs even when titles is null, as long as tabPos is a valid index.
        if (tabLayout.getTabAt(tabPos) != null) {
            tabLayout.getTabAt(tabPos).select();
        }
    }

    /*
     * 选中 未选中TAB：标题加粗放大，图片 TAB 换成选中态图片
     * */
    protected void setMySelectedTextSizeByZl(boolean isSelected, int position, TextView mTabTitle, ImageView mTabIcon, List<HomeClassifyListBean.DataBean.RowsBean> list) {
        mTabTitle.setSelected(isSelected);
        mTabTitle.getPaint().setFakeBoldText(isSelected);
        // Sizes are in sp, the default unit of setTextSize: 24 when selected, 16 otherwise.
        mTabTitle.setTextSize(isSelected ? 24 : 16);
        mTabTitle.setTextColor(getResources().getColor(isSelected ? R.color.color_black_333333 : R.color._a6a9b6));
        // Loads only for tabs in image mode that have a matching row.
        if (mTabIcon != null && mTabIcon.getVisibility() == View.VISIBLE && list != null && list.size() > position && list.get(position) != null) {
            // A selected tab prefers the activation image and falls back to image when activation
            // is empty.
            String image = isSelected && !TextUtils.isEmpty(list.get(position).getActivation()) ? list.get(position).getActivation() : list.get(position).getImage();
            if (!TextUtils.isEmpty(image)) {
                // Glide is tied to this fragment, so the load follows the fragment's lifecycle.
                Glide.with(this).load(image).into(mTabIcon);
            }
        }
    }
}
