/*
 * Asks for a new password twice and submits it after checks on the device. The text watcher
 * enables the next button once both fields have at least 6 characters. onEvent then checks for
 * empty fields, a length of 6 to 16 and that the two entries match, and calls changerPSW.
 * changerPSW posts MD5 hashes of both entries. On success it opens MainActivity if it is not
 * already running, goes back and shows a confirmation.
 */
package com.obtetix.mindcherish.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.LoginBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//修改新密码
@ContentView(R.layout.fragment_change_psw)
public class ChangePSWFragment extends NormalFragment {

    @ViewInject(R.id.new_pass_et2)
    private EditText editPSW1;
    @ViewInject(R.id.new_pass_et3)
    private EditText editPSW2;
    @ViewInject(R.id.new_pass_next)
    private TextView tvNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = x.view().inject(this, inflater, container);
        editPSW2.addTextChangedListener(pswTextWatcher);
        // Starts unclickable; only pswTextWatcher makes the button clickable.
        tvNext.setClickable(false);
        return rootView;
    }

    @Event({R.id.new_pass_next, R.id.new_pass_back})
    private void onEvent(View view) {
        switch (view.getId()) {
            case R.id.new_pass_back:
                getActivity().onBackPressed();
                break;
            case R.id.new_pass_next:
                String et1 = editPSW1.getText().toString();
                String et2 = editPSW2.getText().toString();
                if (et1.isEmpty() || et2.isEmpty()) {
                    Toast.makeText(getActivity(), R.string.tips_of_empty_code, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first entry's length is checked, because the equality check below makes
                // the second entry the same. For example, "abc12" (5 characters) fails here and is
                // never sent.
                if (et1.length() > 16 || et1.length() < 6) {
                    Toast.makeText(getActivity(), R.string.tips_of_code_length, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!et1.equals(et2)) {
                    Toast.makeText(getActivity(), R.string.tips_of_different_code, Toast.LENGTH_SHORT).show();
                    return;
                }
                changerPSW(et1, et2);

                break;
        }
        NormalUtils.HideKeyboard(view);
    }

    /**
     * Attached only to editPSW2, so typing in the first field alone does not change the button. It
     * takes effect on the next edit of the second field.
     */
    private TextWatcher pswTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= 6 && editPSW1.getText().length() >= 6) {
                tvNext.setBackgroundResource(R.drawable.shape_btn_primary);
                tvNext.setClickable(true);
            } else {
                tvNext.setBackgroundResource(R.drawable.shape_btn_primary_cant);
                tvNext.setClickable(false);
            }
        }
    };

    //密码改变
    protected void changerPSW(String psw1, String psw2) {
        String url = Url.logURL + "/v1/user/changepwd" + Url.getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        // is_hash set to 1 goes with the MD5 hex digests below, so the plain passwords are never
        // put in the request.
        map.put("is_hash", 1);
        map.put("password", MD5.md5(psw1));
        map.put("password2",  MD5.md5(psw2));
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LoginBean bean = new MyGson().Gson(result, LoginBean.class);
                // Codes 0 and 2 both count as success. MainActivity is started before going back,
                // so leaving this screen still leaves the user on a main screen.
                if (bean.getCode() == 0 || bean.getCode() == 2) {
                    if (!AppManager.getAppManager().hasActivity(MainActivity.class)) {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                    getActivity().onBackPressed();
                    Toast.makeText(getActivity(), R.string.tips_of_code_changed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
