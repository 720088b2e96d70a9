/*
 * Binds an author search result into a user row and lets the viewer follow or unfollow that
 * author. setData shows the avatar and expert badge, highlights the name and the company/position
 * line in fixed colors, and copies the author's id and follow flag into userid and attention. The
 * shared click listener reads those two fields: for a logged-in viewer it flips attention, posts
 * the userid to the add or delete friend endpoint, and restyles the button only on reply code 0,
 * showing the server message otherwise. A logged-out viewer is sent to the login screen. The
 * button style exists only for flag values 0 and 1.
 */
package com.obtetix.mindcherish.adapter.holder.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class SearchForUserHolder extends BaseViewHolder<AuthorEntity>{
    private LinearLayout searchuser_ll;
    private ImageView ivHead;
    private ImageView ivExpert;
    private TextView tvFollow, tvName, tvPosition;
    private String userid;//被关注的人
    /**
     * setData writes this field, and the click listener flips it before each request.
     */
    private int attention;//是否关注 0-未关注 1-关注

    public SearchForUserHolder(ViewGroup itemView) {
        super(itemView, R.layout.view_seaforuser);
        searchuser_ll = $(R.id.searchuser_ll);
        ivHead = $(R.id.iv_seaforuser_head);
        ivExpert = $(R.id.iv_seaforuser_v);
        tvFollow = $(R.id.tv_seaforuser_follow);
        tvName = $(R.id.tv_seaforuser_name);
        tvPosition = $(R.id.tv_seaforuser_position);

    }
    /**
     * The button is restyled only for 0 and 1; any other value leaves its look unchanged.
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
    public void setData(AuthorEntity data) {
        super.setData(data);
        userid = data.getId();
        // getIs_expert must be non-null. Only "1" shows the badge, with expert, talent and
        // enterprise each picking an icon; any other level name keeps the view's previous
        // drawable.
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
        // The avatar path is built from the face field and loaded through the face-image loader.
        String path = Url.getFaceurl(data.getFace());//头像地址
        new ImageMethods().setFaceImage(getContext(), ivHead, path );

        String name = data.getNickname();
        String company = "";
        // The line is built only when company or position is non-empty; each empty part becomes
        // "", and the two are joined with two spaces. For example, company "A" with no position
        // gives "A  ", and both empty leave "".
        if (!TextUtils.isEmpty(data.getCompany()) || !TextUtils.isEmpty(data.getPosition())) {
            company = TextUtils.isEmpty(data.getCompany())?"":data.getCompany();
            company = company+"  "+(TextUtils.isEmpty(data.getPosition())?"":data.getPosition());
        }
        // The name and company line get different highlight colors. A failure in the helper is
        // only printed, and the views keep their previous text.
        try {
            NormalUtils.setEmTextByColor(name,tvName,getContext(),getContext().getResources().getColor(R.color.black_33));
            NormalUtils.setEmTextByColor(company,tvPosition,getContext(),getContext().getResources().getColor(R.color._a6a9b6));
        }catch (Exception e){
            e.printStackTrace();
        }
        attention = data.getHasAttention();
        setAttentionState();
        // The same listener is attached on every bind, so a click acts on the author bound last.
        tvFollow.setOnClickListener(onClickListener);
    }

    /**
     * The listener is created once per holder and reads userid and attention at click time, not at
     * bind time.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (MindApplication.getInstance().isLogin()) {
                Map<String, Object> map = new HashMap<>();
                map.put("userid", userid);
                // A followed author (1) is unfollowed and any other value is followed. Both
                // requests send only the userid and add the login part to the URL.
                if (attention == 1) {
                    attention = 0;
                    String url = Url.logURL + "/v1/friend/delete" + Url.getLoginUrl();
                    new Myxhttp().Post(url, map, new MyCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            // Only the reply's code and msg are read. Code 0 redraws the button
                            // from the already flipped field; any other code shows msg and leaves
                            // the button as it was.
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
                // Without a login, no request is sent: the login screen opens with "login" and a
                // need-login toast is shown.
                SignActivityV1.startLogin(getContext(),"login");
                Toast.makeText(getContext(), getContext().getString(R.string.need_login), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
