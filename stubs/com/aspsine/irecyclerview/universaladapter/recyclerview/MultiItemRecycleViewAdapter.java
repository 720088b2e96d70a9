// Stand-in for com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter (universal adapter of
// the IRecyclerView library): a list adapter whose rows take their view type and layout from a MultiItemTypeSupport and
// are bound by convert(); keeps the list it is given, its paging state, a load animation and a row click listener.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.animation.BaseAnimation;
import com.aspsine.irecyclerview.bean.PageBean;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiItemRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    protected List<T> mDatas;
    protected String tag;
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;
    private final PageBean mPageBean = new PageBean();
    private OnItemClickListener mOnItemClickListener;
    private BaseAnimation mLoadAnimation;
    private int mLastAnimatedPosition = -1;
    // rows before this adapter's first row in the RecyclerView's adapter (IRecyclerView's header rows)
    private int mPositionOffset;

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<T>();
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, String tag, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this(context, datas, multiItemTypeSupport);
        this.tag = tag;
    }

    public abstract void convert(ViewHolderHelper helper, T t);

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderHelper.get(mContext, parent, mMultiItemTypeSupport.getLayoutId(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final ViewHolderHelper holder, int position) {
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            mPositionOffset = holder.getAdapterPosition() - position;
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getPosition(holder);
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, mDatas.get(position), position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getPosition(holder);
                    return mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, mDatas.get(position), position);
                }
            });
        }
        convert(holder, mDatas.get(position));
        if (mLoadAnimation != null && position > mLastAnimatedPosition) {
            for (Animator animator : mLoadAnimation.getAnimators(holder.itemView)) {
                animator.setDuration(300).start();
            }
            mLastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The holder's index in this adapter's data.
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - mPositionOffset;
    }

    public PageBean getPageBean() {
        return mPageBean;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void openLoadAnimation(BaseAnimation animation) {
        mLoadAnimation = animation;
    }

    public List<T> getAll() {
        return mDatas;
    }

    public int getSize() {
        return mDatas.size();
    }

    public T get(int position) {
        return mDatas.get(position);
    }

    public void addAll(List<T> elements) {
        mDatas.addAll(elements);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> elements) {
        List<T> copy = new ArrayList<>(elements);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
