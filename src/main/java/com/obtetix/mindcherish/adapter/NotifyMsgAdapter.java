package com.obtetix.mindcherish.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.NotifyListRows;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.Calendar;

/**
 * Shows notification rows. Each row has the notifier's name followed by the notice title in two
 * colours, the content and the notifier's face. The row also carries an expert badge, a date
 * formatted by its year, and a delete button. Taps on the name or face open the notifier's user
 * center. Taps on delete go to the ItemDeleteListen set through setOnItemDeleteClickListener, with
 * the row data and its current adapter position.
 */
public class NotifyMsgAdapter extends RecyclerArrayAdapter<NotifyListRows> {
    /**
     * Optional; delete taps do nothing while it is null.
     */
    private ItemDeleteListen deleteListen;

    public NotifyMsgAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotifyMsgHolder(parent);
    }

    public class NotifyMsgHolder extends BaseViewHolder<NotifyListRows> {
        private LinearLayout llNotifycontent;
        private TextView name;
        private TextView content;
        private TextView time;
        private TextView delete;
        private ImageView head, vIcon;
        /**
         * Held on the recycled holder; they start empty and setData overwrites them only with
         * non-null values from the bound row.
         */
        private String userId = "", nameStr = "", title = "";

        public NotifyMsgHolder(ViewGroup parent) {
            super(parent, R.layout.view_msg_notify);
            llNotifycontent = (LinearLayout) $(R.id.ll_notifycontent);
            name = $(R.id.msg_notify_name);
            content = $(R.id.msg_notify_content);
            time = $(R.id.msg_notify_time);
            delete = $(R.id.msg_notify_delete);
            head = $(R.id.msg_notify_face);
            vIcon = $(R.id.msg_notify_v);
        }

        /**
         * Builds one text from two parts: the name coloured black80, then the action coloured
         * black54 directly after it.
         */
        private void setSpan(String name, String action, TextView tv) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            SpannableString nameString = new SpannableString(name);
            nameString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.black80)), 0, name.length(), 0);
            ssb.append(nameString);
            SpannableString actionString = new SpannableString(action);
            actionString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.black54)), 0, action.length(), 0);
            ssb.append(actionString);
            tv.setText(ssb);
        }

        /**
         * Only the name and face ids act; both open the user center for the userId stored by the
         * latest setData.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.msg_notify_name:
                    case R.id.msg_notify_face:
                        SkipHelper.skipUCenterActivity((Activity) getContext(), userId);
                        break;
                    default:
                        break;
                }
            }
        };

        @Override
        public void setData(final NotifyListRows data) {
            super.setData(data);
            // For a null row, nothing is drawn, but the click listeners below are still attached.
            if (data != null) {
                if (data.getNotifier() != null) {
                    if (data.getNotifier().getId() != null) {
                        userId = data.getNotifier().getId();
                    }
                    if (data.getNotifier().getNickname() != null) {
                        nameStr = data.getNotifier().getNickname();
                    }
                }
                if (data.getData() != null) {
                    if (data.getData().getTitle() != null) {
                        title = data.getData().getTitle();
                    }
                }

                // Two spaces are added to the name so that it stays apart from the title in the
                // combined text.
                setSpan(nameStr + "  ", title, name);
                // These lines check getData() and getNotifier() for null, like the guarded reads
                // above.
                content.setText(data.getData() != null ? data.getData().getContent() : null);
                if (data.getNotifier() != null) {
                    new ImageMethods().setFaceImage(getContext(), head, data.getNotifier().getFace());
                }
                // The badge is shown only when is_expert is exactly "1"; the level name then
                // chooses among three icons.
                if (data.getNotifier() != null && "1".equals(data.getNotifier().getIs_expert())) {
                    vIcon.setVisibility(View.VISIBLE);
                    if (data.getNotifier().getExpert_level_name().equals("expert")) {
                        vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_small));
                    } else if (data.getNotifier().getExpert_level_name().equals("talent")) {
                        vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_small));
                    } else if (data.getNotifier().getExpert_level_name().equals("enterprise")) {
                        //机构     enterprise
                        vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.organization_small));
                    }
                } else {
                    vIcon.setVisibility(View.GONE);
                }
                // The year of the date is compared with the current year. For example, a
                // difference of 1 or more selects activity_time_pattern, and 0 or less selects
                // trends_time_pattern.
                try {
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    String lastYear = NormalUtils.getFormatDateTime("yyyy", data.getData().getDate());
                    int y = currentYear - Integer.parseInt(lastYear);
                    if (y > 0) {
                        time.setText(NormalUtils.getFormatDateTime(getContext().getString(R.string.activity_time_pattern), data.getData().getDate()));
                    } else {
                        time.setText(NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), data.getData().getDate()));
                    }
                } catch (Exception e) {
                    // Any failure above, such as a missing date object or an unparsable year,
                    // falls back to trends_time_pattern, or to null text when getData() is null.
                    time.setText(data.getData() == null ? null : NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), data.getData().getDate()));
                }
            }

            name.setOnClickListener(onClickListener);
            head.setOnClickListener(onClickListener);
            // A new delete listener is attached on each bind so that it holds this row's data.
            // getAdapterPosition is read at tap time, so it reflects moves made after binding.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListen != null) deleteListen.onItemDeleteListener(data, getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemDeleteClickListener(ItemDeleteListen onItemDeleteClickListener) {
        this.deleteListen = onItemDeleteClickListener;
    }

    public interface ItemDeleteListen {
        void onItemDeleteListener(NotifyListRows data, int position);
    }
}
