/*
 * Shows a category list where index marks the selected row. The tags string picks one of two
 * layouts for all rows at once. setRefreshData() moves the selection and rebinds every row, and
 * setRefreshDataV1() swaps in a new list. In the plain layout, the selected row gets orange text,
 * a white background and a visible tab marker. In the drag-menu layout, every row has a white
 * background and a visible tab, and only the text colour marks the selection: dark for the
 * selected row, grey for the rest.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

public class ChooseClassifyLeftListAdapter extends MultiItemRecycleViewAdapter<HomeClassifyListBean.DataBean.RowsBean> {
	private int index = 0;

	public ChooseClassifyLeftListAdapter(Context context, final List<HomeClassifyListBean.DataBean.RowsBean> datas,
	                                     final String tags) {
		// tags is passed to the superclass as well as being captured for the layout choice below.
		super(context, datas, tags, new MultiItemTypeSupport<HomeClassifyListBean.DataBean.RowsBean>() {
			@Override
			public int getItemViewType(int viewtype, HomeClassifyListBean.DataBean.RowsBean item) {
				// A null, empty or different tag selects the plain layout, and both methods must
				// agree on the choice.
				if (!TextUtils.isEmpty(tags) && tags.equals("from_grid_drag_menu")) {
					return R.layout.item_left_grid_drag_menu_classify;
				} else {
					return R.layout.item_left_choose_classify;
				}
			}

			@Override
			public int getLayoutId(int itemType) {
				if (!TextUtils.isEmpty(tags) && tags.equals("from_grid_drag_menu")) {
					return R.layout.item_left_grid_drag_menu_classify;
				} else {
					return R.layout.item_left_choose_classify;
				}

			}
		});
	}

	public void setRefreshData(int leftPos) {
		// Selection is by position, so the marked row moves if the list order changes.
		index = leftPos;
		notifyDataSetChanged();
	}

	public void setRefreshDataV1(List<HomeClassifyListBean.DataBean.RowsBean> list) {
		// The given list replaces mDatas as a reference, so later changes to it show up at the
		// next refresh.
		mDatas = list;
		notifyDataSetChanged();
	}

	@Override
	public void convert(ViewHolderHelper helper, HomeClassifyListBean.DataBean.RowsBean item) {
		int viewItem = helper.getLayoutId();
		// These defaults apply only when the layout id matches neither case below.
		int textColor = mContext.getResources().getColor(R.color.color_black_333333);
		int bgColor = mContext.getResources().getColor(R.color._f5f6f8);
		String title = "";
		if (item != null) {
			if (item.getName() != null) {
				title = item.getName();
			}
		}
		// These views are looked up before the switch, so both layouts must contain ll_container,
		// view_tab and tv_classify.
		LinearLayout ll_container = (LinearLayout) helper.getView(R.id.ll_container);
		View view_tab = helper.getView(R.id.view_tab);
		TextView tv_classify = (TextView) helper.getView(R.id.tv_classify);

		switch (viewItem) {
			case R.layout.item_left_choose_classify:
				if (getPosition(helper) == index) {
					textColor = mContext.getResources().getColor(R.color._ffa42f);
					bgColor = mContext.getResources().getColor(R.color.white);
					view_tab.setVisibility(View.VISIBLE);
				} else {
					textColor = mContext.getResources().getColor(R.color.color_black_333333);
					bgColor = mContext.getResources().getColor(R.color._f5f6f8);
					view_tab.setVisibility(View.GONE);
				}
				break;
			case R.layout.item_left_grid_drag_menu_classify:
				view_tab.setVisibility(View.VISIBLE);
				bgColor = mContext.getResources().getColor(R.color.white);
				if (getPosition(helper) == index) {
					textColor = mContext.getResources().getColor(R.color.color_black_333333);
				} else {
					textColor = mContext.getResources().getColor(R.color._999999);
				}
				break;
		}

		tv_classify.setText(title);
		ll_container.setBackgroundColor(bgColor);
		tv_classify.setTextColor(textColor);
	}
}
