/*
 * Feedback form hosted by SettingActivity. The send button posts the typed text to the suggestion
 * endpoint and, on a zero response code, thanks the user and returns to the settings fragment.
 * Back returns to settings without sending, and both buttons first hide the keyboard.
 */
package com.obtetix.mindcherish.fragment.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_suggestion)
public class SuggestionFragment extends NormalFragment {


    @ViewInject(R.id.edit_suggest)
    private EditText edit;

    /**
     * Request body, rebuilt on each send with a single content entry.
     */
    private Map<String,Object> map;

    @Event(value = {R.id.suggest_back,R.id.suggest_send})
    private void onEvent(View view){
        NormalUtils.HideKeyboard(view);
        switch (view.getId()) {
            case R.id.suggest_back:
                ((SettingActivity)getActivity()).setFra("setting");
                break;
            case R.id.suggest_send:

                String suggest = edit.getText().toString();

                // Only empty text is rejected here, and the text is sent as typed, without
                // trimming.
                if(TextUtils.isEmpty(suggest)){
                    Toast.makeText(getActivity(), "请输入建议内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                String URL = Url.logURL + "/v1/suggestion/add"+new Url().getLoginUrl();

                map = new HashMap<>();

                map.put("content",suggest);


                new Myxhttp().Post(URL, map, new MyCallBack<String>() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The response may arrive after the fragment is detached, in which case
                        // nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }

                        Code code = new MyGson().Gson(result,Code.class);
                        // Code 0 means accepted. Any other code shows the server's message and
                        // leaves the form open with its text.
                        if(code.getCode() == 0){
                            Toast.makeText(getActivity(), "感谢你的建议", Toast.LENGTH_SHORT).show();
                            ((SettingActivity)getActivity()).setFra("setting");
                        }else{
                            Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
                        }


                    }
                });


                break;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);

        return view;
    }
}
