/*
 * Shows circles in a single-layout list, each row with the circle's image, its name and a "主题 N
 * 成员 M" summary. A tap on a row passes its position, id and name to the listener set through
 * setOnChoosedClickListener2(). The row layout holds two sections, and convert() hides the title
 * section and shows the info section on every bind.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.circle.ChooseCircleBean;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.List;

public class ChooseCircleAdapter extends MultiItemRecycleViewAdapter<ChooseCircleBean.DataBean.RowsBean> {
	private int index = 0;
	private ItemChooseClickListener2 listener;

	public ChooseCircleAdapter(Context context, final List<ChooseCircleBean.DataBean.RowsBean> datas) {
		super(context, datas, new MultiItemTypeSupport<ChooseCircleBean.DataBean.RowsBean>() {
			@Override
			public int getLayoutId(int itemType) {
				return R.layout.item_choose_circle;
			}

			@Override
			public int getItemViewType(int viewtype, ChooseCircleBean.DataBean.RowsBean item) {
				// There is only one layout, so every row uses the same constant view type.
				return 0;
			}
		});
	}

	public interface ItemChooseClickListener2 {
		void onItemChoosedClick2(int position, String id, String title);
	}

	/**
	 * Each bind replaces the container's handler, and the values are captured at bind time.
	 */
	private void initListener(final int position, final Context mContext, final String id, final String title, RelativeLayout rl_container) {
		rl_container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemChoosedClick2(position, id, title);
				}
			}
		});
	}

	public void setOnChoosedClickListener2(ItemChooseClickListener2 itemClickListener) {
		listener = itemClickListener;
	}

	@Override
	public void convert(ViewHolderHelper helper, ChooseCircleBean.DataBean.RowsBean item) {
		//圈子 头像 标题 关注数 主题数
		String id = "";
		String title = "";
		String header = "";
		int dynamicCount = 0;
		int fansCount = 0;
		// With a null item nothing is bound, so a recycled view keeps whatever it showed before.
		if (item != null) {
			LinearLayout ll_title_buy_circle = (LinearLayout) helper.getView(R.id.ll_title_buy_circle);
			RelativeLayout rl_container = (RelativeLayout) helper.getView(R.id.rl_container);
			RelativeLayout rl_circle_container_myinfo = (RelativeLayout) helper.getView(R.id.rl_circle_container_myinfo);
			// The visibility is set on every bind, so the section shown does not depend on the
			// recycled view's earlier state.
			ll_title_buy_circle.setVisibility(View.GONE);
			rl_circle_container_myinfo.setVisibility(View.VISIBLE);

			ShapedImageView pk_circle_image = (ShapedImageView) helper.getView(R.id.pk_circle_image_myinfo);
			if (item.getImage() != null) {
				header = item.getImage();
			}
			if (item.getName() != null) {
				title = item.getName();
			}

			if (item.getId() != null) {
				id = item.getId();
			}

			dynamicCount = item.getDynamic_amount();
			fansCount = item.getFollower_amount();

			//赋值
			ImageMethods ig = new ImageMethods();
			ig.setImageView(mContext, pk_circle_image, header);

			helper.setText(R.id.pk_circle_title_myinfo, title);
			// For example, 3 topics and 10 followers gives "主题 3   成员 10".
			helper.setText(R.id.tv_summary_myinfo, "主题 " + dynamicCount + "   成员 " + fansCount);

			initListener(getPosition(helper), mContext, id, title, rl_container);
		}
	}
}
