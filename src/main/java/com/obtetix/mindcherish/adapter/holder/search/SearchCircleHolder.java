/*
 * Binds a circle search result into a list item with a name, summary, image, member count, price
 * label and expired badge. The price label comes from need_pay, role and min_ticket_fee, and the
 * badge comes from role alone.
 */
package com.obtetix.mindcherish.adapter.holder.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.PKCircleListRows;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.widget.ShapedImageView;

public class SearchCircleHolder  extends BaseViewHolder<PKCircleListRows>{

    private ShapedImageView ivImage;
    private TextView tvTitle, tvContent, tvValue, tvAmount, tvMyIcon;

    public SearchCircleHolder(ViewGroup parent) {
        super(parent,R.layout.view_pk_circle);
        ivImage =  $(R.id.pk_circle_image);
        tvTitle = $(R.id.pk_circle_title);
        tvContent = $(R.id.pk_circle_content);
        tvValue = $(R.id.pk_circle_value);
        tvAmount = $(R.id.pk_circle_amount);
        tvMyIcon = $(R.id.pk_circle_my);
    }

    @Override
    public void setData(PKCircleListRows data) {
        super.setData(data);
        // Visibility is reset on each bind because a recycled holder may still carry GONE from an
        // earlier row.
        tvValue.setVisibility(View.VISIBLE);
        tvTitle.setText(data.getName());

        // A non-paying follower sees the joined label in grey. getRole is only read here when
        // need_pay is 0, but it is always read again below.
        if(data.getNeed_pay() == 0 && data.getRole().equals("follower")){
            tvValue.setText(getContext().getString(R.string.had_join));
            tvValue.setTextColor(getContext().getResources().getColor(R.color.black37));
        }else{
            // min_ticket_fee must parse as a float, or parseFloat throws. For example, "9.9" shows
            // "9.9" plus the yuan text in red, "0" shows the free label, and a negative value (or
            // NaN, which fails both tests) hides the label.
            float js = Float.parseFloat(data.getMin_ticket_fee());
            if(js > 0){
                tvValue.setText(data.getMin_ticket_fee()+getContext().getString(R.string.yuan_value));
                tvValue.setTextColor(getContext().getResources().getColor(R.color.RedFree));
            }else{
                if(js == 0){
                    tvValue.setText(getContext().getString(R.string.free));
                    tvValue.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                }else{
                    tvValue.setVisibility(View.GONE);
                }
            }
        }

        String string;
        int anum = data.getFollower_amount();
        // Counts up to 98 show the less_than_99 text, and 99 or more go through getStringNumber;
        // 98 shows the text, while 150 shows the formatted number.
        if(anum < 99){
            string = getContext().getString(R.string.less_than_99);
        }else {
            string = NormalUtils.getStringNumber(anum);
        }
        tvAmount.setText(getContext().getString(R.string.circle_friend)+": "+string);
        tvContent.setText(data.getSummary());

        String role = data.getRole();
        // Only the role "expirer" shows the expired badge; any other role hides it. A null role
        // throws here.
        if(role.equals("expirer")){
            tvMyIcon.setVisibility(View.VISIBLE);
            tvMyIcon.setText(R.string.has_expired);
            tvMyIcon.setBackgroundResource(R.drawable.shape_expired_circle);
        }else {
            tvMyIcon.setVisibility(View.GONE);
        }
        // The image is only loaded when a path is present; otherwise the image view is left
        // untouched.
        if (!TextUtils.isEmpty(data.getImage())) {
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setImageView(getContext(),ivImage,data.getImage());
        }
    }
}
