/*
 * Turns a list of recommended courses into RecyclerView rows. onCreateViewHolder inflates one row
 * and keeps its child views in a Holder. onBindViewHolder reads the course at that position and
 * turns each missing field into an empty string. It then fills in the cover, the name, and a line
 * joining the teacher's nickname with the section count. Last, initListener makes a tap on the row
 * open the course detail page with that course's id and name.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.ArrayList;
import java.util.List;

public class BatchRecomdCourseAdapter extends RecyclerView.Adapter<BatchRecomdCourseAdapter.Holder>{

    /**
     * The constructor replaces this empty list with the caller's list, which is not copied and may
     * be null, so every read checks for null first.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean.CourseBean> dataList = new ArrayList<>();
    private Context mContext;

    public BatchRecomdCourseAdapter(Context context, List<BatchRecomdListsBean.DataBean.RowsBean.CourseBean> beanList) {
        this.mContext = context;
        this.dataList = beanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached in that case.
        return null != dataList ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // If the position is out of range or the entry is null, bean stays null. The row is still
        // bound with empty strings, so a recycled row does not keep the previous item's text.
        BatchRecomdListsBean.DataBean.RowsBean.CourseBean bean = null;
        if (null != dataList && dataList.size() > position){
            if (null != dataList.get(position)){
                bean = dataList.get(position);
            }
        }
        // 封面
        String cover = "";
        // 共几节
        String section_amount = "";
        // 标题
        String name = "";
        // id 主键
        String id = "";
        // 主讲老师
        String teacherName = "";

        if (null != bean) {
            if (null != bean.getCover()) {
                cover = bean.getCover();
            }
            if (null != bean.getSection_amount()) {
                section_amount = bean.getSection_amount();
            }
            if (null != bean.getName()) {
                name = bean.getName();
            }
            if (null != bean.getId()) {
                id = bean.getId();
            }
            // Both the owner and its nickname are checked, because a course may have no owner
            // object.
            if (null != bean.getOwner() && null != bean.getOwner().getNickname()) {
                teacherName = bean.getOwner().getNickname();
            }
        }

        new ImageMethods().setImageView(mContext, holder.iv,cover);
        holder.tvTitle.setText(name);
        // Example: nickname "A" and section_amount "12" give "A  共 12 节". With no bean the text
        // becomes "  共  节".
        holder.tvContent.setText(teacherName + "  " + "共 " + section_amount + " 节");
        // The layout is shared with other recommendation rows, so the description view is hidden
        // on every course bind.
        holder.tvDesc.setVisibility(View.GONE);//节目大纲-视频描述

        // The listener is set again on each bind and replaces the one from the row's previous
        // item, so a tap uses this position's id and name.
        initListener(name,id,holder);
    }

    /**
     * title and id are captured by the anonymous listener, so they must stay unchanged locals.
     */
    private void initListener(String title,String id, Holder holder) {
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到课程详情
                SkipHelper.skipCourseWebDetail(mContext, id, title);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed so
        // the layout params of the XML root still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_batch_recomd, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * findViewById runs once per inflated row here, and later binds reuse the cached views.
     */
    public class Holder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        ImageView iv;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDesc;//课程中无视频描述

        private Holder(@NonNull View itemView) {
            super(itemView);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
