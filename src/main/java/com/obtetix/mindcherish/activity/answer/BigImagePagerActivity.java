/*
 * Shows images full screen in a pager. Callers pass a URL list and a start index through the
 * static starters. initView rewrites URLs that contain "/w/" to request a thumbnail size, then
 * feeds them to an adapter that loads each page with Glide into a zoomable PhotoView. A row of
 * indicator dots is built and kept in step with the selected page. Tapping an image or pressing
 * back closes the viewer with a fade animation.
 */
package com.obtetix.mindcherish.activity.answer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.helper.HolderHelper;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图查看
 */
public class BigImagePagerActivity extends MVPBaseActivity<BasePresenter> implements BaseView{

	/**
	 * These are the intent keys used by the starters. initView reads the URL list with the literal
	 * "imgurls", so it must stay equal to INTENT_IMGURLS.
	 */
	public static final String INTENT_IMGURLS = "imgurls";
	public static final String INTENT_POSITION = "position";
	private LinearLayout guideGroup;
	private List<View> guideViewList = new ArrayList<>();

	/**
	 * 添加引导页
	 *
	 * @param guideGroup
	 * @param startPos   起始位置
	 * @param listImage  图片地址列表
	 */
	private void addGuideView(LinearLayout guideGroup, int startPos, ArrayList<String> listImage) {
		// A null or empty list adds no dots.
		if (listImage == null || listImage.size() <= 0) {
			return;
		}
		guideViewList.clear();
		for (int i = 0; i < listImage.size(); i++) {
			View view = new View(BigImagePagerActivity.this);
			view.setBackgroundResource(R.drawable.selector_guide_bg);
			boolean isSelector = false;
			// Only the dot at startPos begins selected; the selector background draws the selected
			// state.
			if (i == startPos) {
				isSelector = true;
			}
			view.setSelected(isSelector);
			// 生成布局参数
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
					getResources().getDimensionPixelSize(R.dimen.gudieview_width),
					getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));
			// The 10 is in pixels, not dp, so dot spacing varies with screen density.
			mParams.setMargins(10, 0, 0, 0);
			guideGroup.addView(view, mParams);
			guideViewList.add(view);
		}
	}

	/**
	 * 打开大图浏览
	 *
	 * @param activity    activity对象
	 * @param position    起始位置
	 */
	public static void startImagePagerActivity(Activity activity, List<String> listUrl, final int position) {
		Intent intent = new Intent(activity, BigImagePagerActivity.class);
		// The list is copied because putStringArrayListExtra accepts only an ArrayList.
		intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(listUrl));
		intent.putExtra(INTENT_POSITION, position);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
	}


	/**
	 * 打开大图浏览，并等待返回结果
	 *
	 * @param activity    activity对象
	 * @param position    起始位置
	 */
	public static void startImagePagerActivityForResult(Activity activity, List<String> listUrl, final int position) {
		Intent intent = new Intent(activity, BigImagePagerActivity.class);
		intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(listUrl));
		intent.putExtra(INTENT_POSITION, position);
		// Uses request code 1, so the caller's onActivityResult can tell when the viewer returns.
		activity.startActivityForResult(intent, 1);
		activity.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
	}

	@Override
	protected boolean isShowToolbar() {
		return false;
	}

	@Override
	protected void initToolbar() {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		ViewPager mPager = (ViewPagerFixed) findViewById(R.id.pager);

		guideGroup = (LinearLayout) findViewById(R.id.guideGroup);

		int position = getIntent().getIntExtra(INTENT_POSITION, 0);
		// The URL extra must be present, because the loop below reads its size.
		ArrayList<String> listImage = getIntent().getStringArrayListExtra("imgurls");
		ArrayList<String> list = new ArrayList<>();
		String string = "";
		for (int i = 0; i < listImage.size(); i++) {
			// For a URL containing "/w/", the query "?imageMogr2/thumbnail/" is appended with the
			// size from HolderHelper.serviceImgSize(url, 2); other URLs are used as they are.
			if (listImage.get(i).contains("/w/")) {
				String s = HolderHelper.serviceImgSize(listImage.get(i), 2);
				string = listImage.get(i) + "?imageMogr2/thumbnail/" + s;
			} else {
				string = listImage.get(i);
			}
			list.add(string);
		}

		ImageAdapter imageAdapter = new ImageAdapter(this);
		imageAdapter.setDatas(list);

		mPager.setAdapter(imageAdapter);

		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				// Selects only the dot whose index matches the new page and clears all the others.
				for (int j = 0; j < guideViewList.size(); j++) {
					View view = guideViewList.get(j);
					view.setSelected(j == i);
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		// Jumping to the start page happens before the dots exist, so the listener loop has
		// nothing to update; addGuideView selects the start dot itself from startPos.
		mPager.setCurrentItem(position);
		addGuideView(guideGroup, position, list);
	}


	@Override
	protected BaseView getView() {
		return this;
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.act_image_pager;
	}

	private class ImageAdapter extends PagerAdapter {

		private List<String> datas;
		private LayoutInflater inflater;
		private Context context;

		public ImageAdapter(Context context) {
			datas = new ArrayList<>();
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The page view returned by instantiateItem is the key object, so it can be removed
			// directly, and isViewFromObject only has to compare references.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			if (null == datas) {
				return 0;
			}
			return datas.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object arg1) {
			return view.equals(arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {

			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			if (imageLayout != null) {
				PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
				imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
					@Override
					public void onPhotoTap(View arg0, float arg1, float arg2) {
						BigImagePagerActivity.this.finish();
						overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
					}
				});

				// A spinner is added in code to each page and hidden once Glide either succeeds or
				// fails. Returning false from both callbacks lets Glide go on to set the image or
				// its error handling.
				final ProgressBar loading = new ProgressBar(context);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER;
				loading.setLayoutParams(layoutParams);

				// The cast requires the root of item_pager_image to be a FrameLayout, so that the
				// spinner can be centred with gravity.
				FrameLayout failContinue = (FrameLayout) imageLayout;
				failContinue.addView(loading);

				String url = datas.get(position);

				loading.setVisibility(View.VISIBLE);

				Glide.with(context)
						.load(url)
						.listener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								loading.setVisibility(View.GONE);
								return false;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								loading.setVisibility(View.GONE);
								return false;
							}
						})
						.into(imageView);
				view.addView(imageLayout, 0);
			}

			return imageLayout;
		}

		/**
		 * Passing null keeps the current list, so getCount never sees a null list set from
		 * outside.
		 */
		public void setDatas(List<String> datas) {
			if (null != datas) {
				this.datas = datas;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so that the viewer closes with the same fade used when it
		// opens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();

			overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);

			return true;
		} else {
			return super.onKeyDown(keyCode, event);

		}
	}
}
