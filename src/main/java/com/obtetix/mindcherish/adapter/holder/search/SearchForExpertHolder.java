/*
 * Binds an expert search result into a user row and lets the viewer follow or unfollow that user.
 * setData fills the views and copies the row's id and follow flag into the userid and attention
 * fields. The single click listener then reads those fields: when logged in, it flips attention at
 * once, posts the userid to the add or delete friend endpoint, and redraws the button only when
 * the reply code is 0. When logged out, it opens the login screen instead.
 */
package com.obtetix.mindcherish.adapter.holder.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.SearchZhikaBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class SearchForExpertHolder extends BaseViewHolder <SearchZhikaBean.DataBean.RowsBean>{

    private ImageView ivHead;
    private ImageView ivExpert;
    private TextView tvFollow, tvName, tvPosition;
    private String userid;//被关注的人
    /**
     * setData writes this field, and the click listener flips it before sending any request.
     */
    private int attention;//是否关注 0-未关注 1-关注

    public SearchForExpertHolder(ViewGroup itemView) {
        super(itemView, R.layout.view_seaforuser);
        ivHead = $(R.id.iv_seaforuser_head);
        ivExpert = $(R.id.iv_seaforuser_v);
        tvFollow = $(R.id.tv_seaforuser_follow);
        tvName = $(R.id.tv_seaforuser_name);
        tvPosition = $(R.id.tv_seaforuser_position);

    }
    /**
     * The button is restyled only for 0 and 1; any other value leaves its text, color and
     * background as they were.
     */
    private void setAttentionState(){
        if (attention == 1){
            tvFollow.setText(getContext().getResources().getString(R.string.hadattention));
            tvFollow.setTextColor(getContext().getResources().getColor(R.color._999999));
            tvFollow.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_90_gray_bored));
        }else if (attention == 0){
            tvFollow.setText(getContext().getResources().getString(R.string.attention));
            tvFollow.setTextColor(getContext().getResources().getColor(R.color.Primary));
            tvFollow.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_90_primary_bored));
        }
    }
    @Override
    public void setData(SearchZhikaBean.DataBean.RowsBean data) {
        super.setData(data);
        userid = data.getId();
        // getIs_expert must be non-null. Only "1" shows the badge, and the level name picks one of
        // three icons; an unknown name keeps whatever drawable the view already had.
        if (data.getIs_expert().equals("1")) {
            ivExpert.setVisibility(View.VISIBLE);
            if (data.getExpert_level_name().equals("expert")) {
                ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_small));
            }else if (data.getExpert_level_name().equals("talent")) {
                ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_small));
            } else if (data.getExpert_level_name().equals("enterprise")) {
                ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.organization_small));
            }
        }else {
            ivExpert.setVisibility(View.GONE);
        }
        String path = Url.getFaceurl(data.getFace());//头像地址
        new ImageMethods().setFaceImage(getContext(), ivHead, path );

        String name = data.getNickname();
        String company = "";
        // Company and position are always joined with " · ", so an empty company gives " ·
        // position".
        company =  data.getCompany()+" · "+data.getPosition();
        // A failure in the highlighting helper is only printed, and the name and position views
        // keep their earlier text.
        try {
            NormalUtils.setEmText(name,tvName,getContext());
            NormalUtils.setEmText(company,tvPosition,getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
        attention = data.getHasAttention();
        setAttentionState();
        // The same listener object is attached on every bind; it acts on the userid and attention
        // of the row bound last.
        tvFollow.setOnClickListener(onClickListener);
    }

    /**
     * The listener is created once per holder and shared by all the rows this holder binds over
     * time.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (MindApplication.getInstance().isLogin()) {
                Map<String, Object> map = new HashMap<>();
                map.put("userid", userid);
                // A followed user (1) is unfollowed and any other value is followed. The field
                // flips before the request, so the button is redrawn from the new value on code 0,
                // and only a toast with the server message appears otherwise.
                if (attention == 1) {
                    attention = 0;
                    String url = Url.logURL + "/v1/friend/delete" + Url.getLoginUrl();
                    new Myxhttp().Post(url, map, new MyCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            // The reply is parsed into Code, and only its code and msg are read.
                            Code code = new MyGson().Gson(result, Code.class);
                            if (code.getCode() == 0) {
                                setAttentionState();
                            } else {
                                Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    attention = 1;
                    String url = Url.logURL + "/v1/friend/add" + Url.getLoginUrl();
                    new Myxhttp().Post(url, map, new MyCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            Code code = new MyGson().Gson(result, Code.class);
                            if (code.getCode() == 0) {
                                setAttentionState();
                            } else {
                                Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            } else {
                // A logged-out viewer is sent to the login screen with "login" and also gets a
                // toast.
                SignActivityV1.startLogin(getContext(),"login");
                Toast.makeText(getContext(), getContext().getString(R.string.need_login), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
