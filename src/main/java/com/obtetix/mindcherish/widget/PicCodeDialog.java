/*
 * Asks the user to type the characters of a server-supplied image code in an AlertDialog, and
 * passes a non-empty entry to onPicCodeClick.OnSure before closing. show() builds the view, starts
 * fetching the image and then opens the dialog, so the picture appears once the GET request
 * answers. Tapping the picture fetches a new one through the same request. The response is parsed
 * into SMSImageBean, and its image field is decoded either from an inline base64 data string or
 * through ShareHelper.returnBitMap. Only OnSure is called from this class.
 */
package com.obtetix.mindcherish.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.bean.bean2.SMSImageBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.Base64Object;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class PicCodeDialog {

    private Context context;
    private onPicCodeClick onClickListener;

    public EditText login_edit_image_code;
    public TextView tv_sure_button;
    public TextView pay_fail_title;
    public ImageView btnImage;

    private AlertDialog dialog;

    public PicCodeDialog(Context context,onPicCodeClick onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public interface onPicCodeClick {
        void OnFail();
        void OnSure(String code);
    }

    private AlertDialog Builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_picture_code_dialog, null);

        tv_sure_button = (TextView) view.findViewById(R.id.tv_sure_button);
        login_edit_image_code = (EditText) view.findViewById(R.id.login_edit_image_code);
        btnImage = (ImageView) view.findViewById(R.id.login_edit_image_image);
        btnImage.setOnClickListener(imageClick);

        tv_sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // An empty entry keeps the dialog open and shows a short toast prompt instead of
                // calling OnSure.
                String string = login_edit_image_code.getText().toString();
                if(string == null || string.isEmpty()){
                    Toast.makeText(context,"请输入数字验证码",Toast.LENGTH_SHORT).show();
                }else{
                onClickListener.OnSure(string);
                    dismiss();
                }

            }
        });



        dialog = builder.create();


        dialog.setView(view);


        return dialog;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Tapping the picture requests a new image, which replaces the shown one on success.
     */
    private View.OnClickListener imageClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setAccountVerify2();
        }
    };

    //获取图片
    public void setAccountVerify2() {

        Map<String, String> params = new HashMap<String, String>();

        // A fresh millisecond timestamp under key t makes each request's parameters differ from
        // the last one's.
        params.put("t", String.valueOf(System.currentTimeMillis()));

        String url = Url.logURL + "/v1/account/verify2" + new Url().getLoginUrl();

        Myxhttp mxhttp = new Myxhttp();


        mxhttp.Get(url, params, new MyCallBack<String>(){
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                MyGson gson = new MyGson();

                SMSImageBean bean = gson.Gson(result, SMSImageBean.class);

                if(bean == null){
                    return;
                }

                // Only a response code of 0 with a data object updates the image. Any other code
                // shows the server's message as a toast when one is present. A body that does not
                // parse (null bean) is ignored.
                if(bean.getCode() == 0){
                    if(bean.getData() != null){
                        String sms = bean.getData().getCode_base64();

                        Bitmap bmp = null;

                        if (sms != null) {
                            // A data URI such as data:image/png;base64,XXXX is decoded from the
                            // text after the first base64, marker, and anything else goes to
                            // ShareHelper.returnBitMap. A null bitmap leaves the previous picture
                            // in place.
                            if (sms.contains("data:") && sms.contains("base64,")) {
                                bmp = Base64Object.base64ToBitmap(sms.split("base64,")[1]);
                            } else {
                                bmp = ShareHelper.returnBitMap(sms);
                            }
                            if (bmp != null) {
                                btnImage.setImageBitmap(bmp);
                            }
                        }


                    }
                }else{
                    if(bean.getMsg() != null){
                        Toast.makeText(context,bean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Builder() must run first so that btnImage exists before the image request started here can
     * answer.
     */
    public void show() {
        dialog = Builder();

        setAccountVerify2();

        dialog.show();
    }

    private void getImageCode(){
    }

}
