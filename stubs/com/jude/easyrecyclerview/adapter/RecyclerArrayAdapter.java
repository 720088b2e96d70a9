// Stand-in for com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter (EasyRecyclerView 4.4.x): a list adapter with
// header and footer rows and one paging footer. The footer shows the "more" layout after rows were added (and calls onMoreShow()
// when it comes into view), the "error" layout after pauseMore() and the "no more" layout after stopMore() or after
// an add of no rows.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    private static final int TYPE_HEADER = -10000;
    private static final int TYPE_FOOTER_ITEM = -15000;
    private static final int TYPE_FOOTER = -20000;

    private static final int STATUS_INITIAL = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_PAUSE = 2;
    private static final int STATUS_NOMORE = 3;

    protected List<T> mObjects;
    protected Context mContext;
    protected OnItemClickListener mItemClickListener;
    private final ArrayList<ItemView> headers = new ArrayList<>();
    private final ArrayList<ItemView> footers = new ArrayList<>();

    private int mMoreRes;
    private int mNoMoreRes;
    private int mErrorRes;
    private OnMoreListener mOnMoreListener;
    private OnNoMoreListener mOnNoMoreListener;
    private OnErrorListener mOnErrorListener;
    private int mStatus = STATUS_INITIAL;
    private boolean mFooterShown;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
        mObjects = new ArrayList<>();
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public Context getContext() {
        return mContext;
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(headers.size() + getCount() + footers.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void add(T object) {
        mObjects.add(object);
        setStatus(STATUS_MORE);
        // This stub rebinds every row with notifyDataSetChanged() after add(), addAll() and
        // insertAll(), where the library notifies only the inserted range.
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        setStatus(collection == null || collection.isEmpty() ? STATUS_NOMORE : STATUS_MORE);
        notifyDataSetChanged();
    }

    public void insertAll(Collection<? extends T> collection, int index) {
        if (collection != null) {
            mObjects.addAll(index, collection);
        }
        setStatus(collection == null || collection.isEmpty() ? STATUS_NOMORE : STATUS_MORE);
        notifyDataSetChanged();
    }

    public void remove(T object) {
        int position = mObjects.indexOf(object);
        if (position >= 0) {
            remove(position);
        }
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    public void clear() {
        mObjects.clear();
        setStatus(STATUS_INITIAL);
        notifyDataSetChanged();
    }

    public void setMore(@LayoutRes int res, OnMoreListener listener) {
        mMoreRes = res;
        mOnMoreListener = listener;
    }

    public void setNoMore(@LayoutRes int res) {
        setNoMore(res, null);
    }

    public void setNoMore(@LayoutRes int res, OnNoMoreListener listener) {
        mNoMoreRes = res;
        mOnNoMoreListener = listener;
    }

    public void setError(@LayoutRes int res, OnErrorListener listener) {
        mErrorRes = res;
        mOnErrorListener = listener;
    }

    public void pauseMore() {
        setStatus(STATUS_PAUSE);
        notifyDataSetChanged();
    }

    public void resumeMore() {
        setStatus(STATUS_MORE);
        notifyDataSetChanged();
    }

    public void stopMore() {
        setStatus(STATUS_NOMORE);
        notifyDataSetChanged();
    }

    private void setStatus(int status) {
        mStatus = status;
        mFooterShown = false;
    }

    private int getFooterRes() {
        switch (mStatus) {
            case STATUS_MORE:
                return mMoreRes;
            case STATUS_PAUSE:
                return mErrorRes;
            case STATUS_NOMORE:
                return mNoMoreRes;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + getCount() + footers.size() + (getFooterRes() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        int footerPosition = position - headers.size() - getCount();
        if (footerPosition >= 0 && footerPosition < footers.size()) {
            return TYPE_FOOTER_ITEM - footerPosition;
        }
        if (footerPosition >= 0) {
            return TYPE_FOOTER - getFooterRes();
        }
        return getViewType(position - headers.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER && viewType > TYPE_HEADER - headers.size()) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        if (viewType <= TYPE_FOOTER_ITEM && viewType > TYPE_FOOTER_ITEM - footers.size()) {
            return new BaseViewHolder(footers.get(TYPE_FOOTER_ITEM - viewType).onCreateView(parent));
        }
        if (viewType == TYPE_FOOTER - getFooterRes() && getFooterRes() != 0) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(getFooterRes(), parent, false);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFooterClick();
                }
            });
            return new BaseViewHolder(footer);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (mItemClickListener != null && position >= 0 && position < getCount()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
        } else if (position >= headers.size() + getCount() + footers.size()) {
            onFooterShow();
        } else if (position >= headers.size() + getCount()) {
            footers.get(position - headers.size() - getCount()).onBindView(holder.itemView);
        } else {
            holder.setData(getItem(position - headers.size()));
        }
    }

    private void onFooterShow() {
        if (mFooterShown) {
            return;
        }
        mFooterShown = true;
        final int status = mStatus;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (status != mStatus) {
                    return;
                }
                if (status == STATUS_MORE && mOnMoreListener != null) {
                    mOnMoreListener.onMoreShow();
                } else if (status == STATUS_PAUSE && mOnErrorListener != null) {
                    mOnErrorListener.onErrorShow();
                } else if (status == STATUS_NOMORE && mOnNoMoreListener != null) {
                    mOnNoMoreListener.onNoMoreShow();
                }
            }
        });
    }

    private void onFooterClick() {
        if (mStatus == STATUS_MORE && mOnMoreListener != null) {
            mOnMoreListener.onMoreClick();
        } else if (mStatus == STATUS_PAUSE && mOnErrorListener != null) {
            mOnErrorListener.onErrorClick();
        } else if (mStatus == STATUS_NOMORE && mOnNoMoreListener != null) {
            mOnNoMoreListener.onNoMoreClick();
        }
    }
}
