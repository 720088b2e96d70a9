/*
 * Popup listing the given circles in a vertical recycler view, with back and close icons. The
 * constructor binds views, builds the adapter, wires listeners and then sizes the window. More
 * than three items caps the height at 320dp; otherwise the popup wraps its content. Choosing an
 * item reports its position, id and name to the listener, then dismisses. The host activity is
 * dimmed to 0.7 alpha at construction and restored on dismiss.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.ui.adapter.HomeCreateCircleAdapter;
import com.obtetix.mindcherish.util.DPUtils;

import java.util.List;

public class CustomChooseCirclePopupWindow extends PopupWindow {
    private IRecyclerView irc;
    private HomeCreateCircleAdapter adapter;
    private ImageView iv_back, iv_close;
    private LinearLayout ll_container;
    private Activity context;
    private View mMenuView;
    private OnPopupClickListener listener;
    private List<BuyCircleBean.DataBean.RowsBean> createDataBeanList;

    /**
     * The list must not be null, since its size() is read below; the same list instance is handed
     * to the adapter.
     */
    public CustomChooseCirclePopupWindow(Activity context, List<BuyCircleBean.DataBean.RowsBean> createDataBeanList) {
        super(context);
        this.context = context;
        this.createDataBeanList = createDataBeanList;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mMenuView = inflater.inflate(R.layout.custom_choose_circle_layout, null);
        }

        bindDialogViews(mMenuView);
        initData();
        initListener();
        setContentView(mMenuView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // For example, four items give dip2px(context, 320) pixels of height, while three give
        // WRAP_CONTENT.
        if (createDataBeanList.size() > 3) {
            this.setHeight(DPUtils.dip2px(context, 320));
        } else {
            this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_right_anim);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        setAlphaBg(0.7f);
        // Replaces the white ColorDrawable set just above, because the last background set is the
        // one the popup uses.
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_radius20_white));
    }

    private void bindDialogViews(View view) {
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        irc = (IRecyclerView) view.findViewById(R.id.irc);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
    }

    private void initData() {
        irc.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built only if none exists; in the shown code initData runs once, from the
        // constructor.
        if (adapter == null) {
            adapter = new HomeCreateCircleAdapter(context, createDataBeanList);
        }
        irc.setAdapter(adapter);

    }

    private void initListener() {
        //mPopupWindow消失的时候恢复成原来的透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlphaBg(1f);
                CustomChooseCirclePopupWindow.this.dismiss();
            }
        });
        iv_back.setOnClickListener(onDialogClick);
        iv_close.setOnClickListener(onDialogClick);
        // This must run after initData, which creates the adapter. The item's circleContent is
        // dropped, and only position, id and name reach the listener.
        adapter.setOnChoosedClickListener(new HomeCreateCircleAdapter.ItemChooseClickListener() {
            @Override
            public void onItemChoosedClick(int position, String circleContent, String circleId, String circleName) {
                if (listener != null) {
                    listener.chooseCircle(position, circleId, circleName);
                }
                CustomChooseCirclePopupWindow.this.dismiss();
            }
        });
    }

    private View.OnClickListener onDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Dismissing first runs the dismiss listener, so the window alpha is back to 1
                // before backToPopup is called.
                case R.id.iv_back:
                    dismiss();
                    if (listener != null) {
                        listener.backToPopup();
                    }
                    break;
                // Close does not dismiss the popup itself; it only notifies the listener, and
                // nothing happens if none is set.
                case R.id.iv_close:
                    if (listener != null) {
                        listener.closePopup();
                    }
                    break;
            }
        }
    };

    /**
     * Sets the alpha of the whole activity window: 0.7 at construction and 1 on dismiss.
     */
    public void setAlphaBg(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * The listener is optional. Without it, choosing an item still dismisses the popup, and back
     * still dismisses it.
     */
    public void setOnChooseclickListener(OnPopupClickListener listener) {
        this.listener = listener;
    }

    public interface OnPopupClickListener {
        void closePopup();

        void backToPopup();

        void chooseCircle(int position, String circleId, String circleName);
    }

}
