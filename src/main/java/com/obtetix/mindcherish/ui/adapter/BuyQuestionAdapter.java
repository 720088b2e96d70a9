/*
 * Binds question rows into a list, using an empty-state layout when the list given to the
 * constructor is non-null and has no entries. convert() pulls each row's fields into local values,
 * with empty strings or zero wherever a part is null. It then fills the row through the helper
 * classes and calls initListener(), which attaches click handlers that open screens through
 * SkipHelper. A like tap stores the row's position in index and hands the current my_score and
 * archive id to the registered listener. The host then calls setRefreshScoreData() with the
 * result, which updates that row's score and count and redraws it.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.buy.BuyQuestionBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyQuestionAdapter extends MultiItemRecycleViewAdapter<BuyQuestionBean.DataBean.RowsBean> {
	/**
	 * Position of the row whose like button was tapped last; it starts at 0, so calling
	 * setRefreshScoreData() before any like tap updates row 0.
	 */
	private int index = 0;
	/**
	 * While no listener is set, like taps do nothing and index is not changed.
	 */
	private BottomGoodClickListener listener;
	public BuyQuestionAdapter(Context context, final List<BuyQuestionBean.DataBean.RowsBean> datas) {
		super(context, datas, new MultiItemTypeSupport<BuyQuestionBean.DataBean.RowsBean>() {

			@Override
			public int getLayoutId(int itemType) {
				// Checks the list reference captured by the constructor, not the item, so the
				// choice follows later changes to that same list; a null list gets the normal item
				// layout.
				if (datas != null && datas.size() <= 0) {
					return R.layout.layout_empty_view2;
				} else {
					return R.layout.item_buy_question;
				}
			}

			@Override
			public int getItemViewType(int viewtype, BuyQuestionBean.DataBean.RowsBean item) {
				// The view type is the layout id itself, so convert() can switch on helper.getLayoutId()
				// against layout resource ids. This must return the same id as getLayoutId for the
				// same state.
				if (datas != null && datas.size() <= 0) {
					return R.layout.layout_empty_view2;
				} else {
					return R.layout.item_buy_question;
				}
			}
		});
	}

	/**
	 * Receives the row's my_score value as it was at bind time and its archive id; the host
	 * reports the outcome back through setRefreshScoreData().
	 */
	public interface BottomGoodClickListener {
		void setGoodClick(String state, String id);
	}


	/**
	 * Called on every bind, so each handler replaces the one set on the recycled view before. All
	 * values are captured at bind time, so a tap acts on the data and position from the last bind
	 * of that view.
	 */
	private void initListener(final int position, final BuyQuestionBean.DataBean.RowsBean rowsBean, final String id, final String userName, final List<String> images, final String questionId, final String title, final String fee,
	                          final String headPortrait, final String isGood, final String archiveId, final String circleInfoId, final LinearLayout ll_from_circle,
	                          LinearLayout rl_head, final TextView tv_title, TextView tv_watch_pic, RelativeLayout rl_answer, LinearLayout ll_good, LinearLayout ll_comment, LinearLayout ll_share) {
		ll_from_circle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SkipHelper.skipCircleWebDetail(mContext, circleInfoId, "圈子详情");
			}
		});

		rl_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mContext must be an Activity here, or the cast throws ClassCastException.
				SkipHelper.skipUCenterActivity((Activity) mContext, id);
			}
		});

		tv_watch_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the viewer at the first entry of the list built in convert(); that list
				// may be shorter than the row's image list.
				SkipHelper.skipWatchBigImage((Activity) mContext, images, 0);
			}
		});

		tv_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SkipHelper.skipQuestionWebDetail(mContext, questionId, title);
			}
		});

		// The answer area opens the same question detail as the title does.
		rl_answer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SkipHelper.skipQuestionWebDetail(mContext, questionId, title);
			}
		});

		//点赞
		ll_good.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The position is stored before the listener is called, so the host's later
					// setRefreshScoreData() call updates this row.
					index = position;
					listener.setGoodClick(isGood, archiveId);
				}
			}
		});

		ll_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SkipHelper.skipQuestionComment(mContext, questionId, title);
			}
		});

		ll_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SkipHelper.skipShare(mContext, "question", "", fee, title, userName, questionId, headPortrait, null, "", "", "");
			}
		});
	}


	public void setListener(BottomGoodClickListener listener) {
		this.listener = listener;
	}

	/**
	 * A tag of "0" means the like was removed: my_score is cleared and the count drops, but never
	 * below 0. Any other tag, null included, sets "good" and adds one. For example, a count of 5
	 * becomes 4 with "0" and 6 with "1". notifyItemChanged runs even when the guard skips the
	 * update.
	 */
	public void setRefreshScoreData(String finalGoodTag) {
		if (mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getQuestion_info() != null) {
			// Despite its name, this holds the like count, not the like flag.
			int isGood = mDatas.get(index).getQuestion_info().getGood_amount();
			if ("0".equals(finalGoodTag)) {
				mDatas.get(index).getQuestion_info().setMy_score("");
				mDatas.get(index).getQuestion_info().setGood_amount(isGood > 0 ? isGood - 1 : 0);
			} else {
				mDatas.get(index).getQuestion_info().setMy_score("good");
				mDatas.get(index).getQuestion_info().setGood_amount(isGood + 1);
			}
		}
		notifyItemChanged(index);
	}

	/**
	 * Reads every field first, then binds only the views of the layout the holder was built with.
	 * When the item or its question info is null, the defaults stay, and the row shows empty text
	 * and zero counts.
	 */
	@Override
	public void convert(ViewHolderHelper helper, BuyQuestionBean.DataBean.RowsBean item) {
		//头像
		String faceurl = "";
		//是否专家(专家:0,1)
		String isExpert = "";
		//专家级别名
		String expertLevelName = "";
		//用户/专家名称
		String userName = "";
		//专家id
		String id = "";
		//最新时间
		String updateTime = "";
		//问答id
		String questionId = "";
		//我的问答title id 声音和文字都有
		String title = "";
		//my_score
		String isGood = "";
		//fee 价格
		String fee = "";
		//声音时长
		String voiceTime = "";
		//文字类型标志 0 免费 1 收费 2 版权
		String quizFromType = "";
		//是否免费  0 免费 1 收费
		String isFree = "";
		//回答数量
		String amount = "";
		//我的问答图片数组
		List<String> images = new ArrayList<>();
		//所属圈子id
		String circleId = "";
		// archiveId identifies the row for like taps, and circleName decides how the owning-circle
		// strip is shown.
		String archiveId = "";
		String circleName = "";
		//是声音还是文字（1 声音 0 文字）
		String isVoice = "";
		// needPay and the two counts are ints, so they default to 0 rather than to an empty
		// string.
		int needPay = 0;
		int good = 0; //问答点赞数量
		int comment = 0; //问答评论数量

		if (item != null && item.getQuestion_info() != null) {
			//专家-
			if (item.getQuestion_info().getExpert() != null) {
				if (item.getQuestion_info().getExpert().getFace() != null) {
					faceurl = item.getQuestion_info().getExpert().getFace();
				}
				if (item.getQuestion_info().getExpert().getIs_expert() != null) {
					isExpert = item.getQuestion_info().getExpert().getIs_expert();
				}
				if (item.getQuestion_info().getExpert().getExpert_level_name() != null) {
					expertLevelName = item.getQuestion_info().getExpert().getExpert_level_name();
				}
				if (item.getQuestion_info().getExpert().getNickname() != null) {
					userName = item.getQuestion_info().getExpert().getNickname();
				}
				if (item.getQuestion_info().getExpert().getId() != null) {
					id = item.getQuestion_info().getExpert().getId();
				}
			}
			//详情
			if (item.getQuestion_info().getAnswer() != null) {
				if (item.getQuestion_info().getAnswer().getDate() != null) {
					updateTime = item.getQuestion_info().getAnswer().getDate();
				}
				if (item.getQuestion_info().getAnswer().getIs_voice() != null) {
					isVoice = item.getQuestion_info().getAnswer().getIs_voice();
				}

				if (item.getQuestion_info().getAnswer().getLength() != null) {
					voiceTime = item.getQuestion_info().getAnswer().getLength();
				}
				if (item.getQuestion_info().getAnswer().getContent_flag() != null) {
					quizFromType = item.getQuestion_info().getAnswer().getContent_flag();
				}
			}
			if (item.getQuestion_info().getTitle() != null) {
				title = item.getQuestion_info().getTitle();
			}
			//图片
			if (item.getQuestion_info().getImages() != null && item.getQuestion_info().getImages().size() > 0) {
				// Each image prefers src, converted through ImageMethods.getUrl, and falls back to
				// url as it is. An entry with neither is dropped.
				for (int j = 0; j < item.getQuestion_info().getImages().size(); j++) {
					if (item.getQuestion_info().getImages().get(j).getSrc() != null) {
						images.add(ImageMethods.getUrl(item.getQuestion_info().getImages().get(j).getSrc()));
					} else if (item.getQuestion_info().getImages().get(j).getUrl() != null) {
						images.add(item.getQuestion_info().getImages().get(j).getUrl());
					}
				}
			}
			if (item.getQuestion_info().getId() != null) {
				questionId = item.getQuestion_info().getId();
			}
			if (item.getQuestion_info().getArchive_id() != null) {
				archiveId = item.getQuestion_info().getArchive_id();
			}
			if (item.getQuestion_info().getIs_free() != null) {
				isFree = item.getQuestion_info().getIs_free();
			}
			if (item.getQuestion_info().getGet_fee() != null) {
				fee = item.getQuestion_info().getGet_fee();
			}
			if (item.getQuestion_info().getMy_score() != null) {
				isGood = item.getQuestion_info().getMy_score();
			}

			//所属圈子
			if (item.getQuestion_info().getCircle() != null) {
				if (item.getQuestion_info().getCircle().getId() != null) {
					circleId = item.getQuestion_info().getCircle().getId();
				}
				if (item.getQuestion_info().getCircle().getName() != null) {
					circleName = item.getQuestion_info().getCircle().getName();
				}
			}

			// Joins the visitor count with a localized suffix, for example 12 followed by the
			// person_get_answer text.
			amount = item.getQuestion_info().getVisiter_amount() + mContext.getResources().getString(R.string.person_get_answer);

			needPay = item.getQuestion_info().getNeed_pay();
			good = item.getQuestion_info().getGood_amount();
			comment = item.getQuestion_info().getComment_amount();
		}
		// The value matches the layout ids because of the view types set in the constructor.
		switch (helper.getLayoutId()) {
			case R.layout.item_buy_question:
				LinearLayout ll_from_circle = (LinearLayout) helper.getView(R.id.ll_from_circle);
				TextView tv_circle_name = (TextView) helper.getView(R.id.tv_circle_name);
				LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);
				ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
				ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
				TextView tv_title = (TextView) helper.getView(R.id.tv_title);
				TextView tv_watch_pic = (TextView) helper.getView(R.id.tv_watch_pic);

				RelativeLayout rl_answer = (RelativeLayout) helper.getView(R.id.rl_answer);
				//语音
				RelativeLayout rl_voice = (RelativeLayout) helper.getView(R.id.rl_voice);
				ImageView iv_play_state = (ImageView) helper.getView(R.id.iv_play_state);
				TextView tv_voice_title = (TextView) helper.getView(R.id.tv_voice_title);
				TextView tv_voice_time = (TextView) helper.getView(R.id.tv_voice_time);
				//文字
				RelativeLayout rl_text = (RelativeLayout) helper.getView(R.id.rl_text);
				ImageView iv_text = (ImageView) helper.getView(R.id.iv_text);
				TextView tv_text_title = (TextView) helper.getView(R.id.tv_text_title);
				TextView tv_text_amount = (TextView) helper.getView(R.id.tv_text_amount);

				TextView tv_get_count = (TextView) helper.getView(R.id.tv_get_count);
				//底部数量
				LinearLayout ll_good = (LinearLayout) helper.getView(R.id.ll_good);
				TextView tv_good_amount = (TextView) helper.getView(R.id.tv_good_amount);
				LinearLayout ll_comment = (LinearLayout) helper.getView(R.id.ll_comment);
				TextView tv_comment_amount = (TextView) helper.getView(R.id.tv_comment_amount);
				LinearLayout ll_share = (LinearLayout) helper.getView(R.id.ll_share);
				//所属圈子
				CreateHelper.setOwnerCircle(mContext, circleName, ll_from_circle, tv_circle_name);
				//头像
				ImageMethods ig = new ImageMethods();
				// The raw face value goes through Url.getFaceurl before loading. initListener gets
				// the raw value as the share avatar.
				ig.setFaceImage(mContext, iv_head, Url.getFaceurl(faceurl));
				//专家显示
				BuyHelper.setExpert(mContext, isExpert, expertLevelName, iv_head_identify);
				//用户
				helper.setText(R.id.tv_head_name, userName);
				//时间
				helper.setText(R.id.tv_head_time, NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), updateTime));
				//问答标题
				BuyHelper.setTitle(mContext, tv_title, title);
				//查看大图
				BuyHelper.setWatchBigPic(tv_watch_pic, images);
				//付费部分
				BuyHelper.setVoiceOrTextIsFree(mContext, isVoice, fee, needPay, voiceTime, quizFromType,
						amount, rl_voice, iv_play_state, tv_voice_title, tv_voice_time, rl_text, iv_text, tv_text_title, tv_text_amount, tv_get_count);

				//下部分
				BuyHelper.setGoodAmount(mContext, good, isGood, tv_good_amount);
				BuyHelper.setCommentAmount(mContext, comment, tv_comment_amount);

				//监听部分
				initListener(getPosition(helper), item, id, userName, images, questionId, title, fee, faceurl, isGood, archiveId, circleId, ll_from_circle, rl_head, tv_title, tv_watch_pic, rl_answer, ll_good, ll_comment, ll_share);
				break;
			case R.layout.layout_empty_view2:
				// The empty layout only sets its message, and no listeners are attached.
				helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_qa_get_content));
				break;
			default:
				break;
		}
	}
}
