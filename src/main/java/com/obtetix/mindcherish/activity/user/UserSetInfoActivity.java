/*
 * Lets the signed-in user view and edit their profile and change their avatar. getEdit loads the
 * editable profile, setUserInfo fills the form and the string fields, and text watchers and picker
 * dialogs keep those fields in step with the user's edits. The confirm button runs checkInfo and
 * then SureClick, which posts the fields; on success updateInfo reloads the basic profile into the
 * local database before the screen closes. A new avatar comes from WeChat, the gallery or the
 * camera: a picked image is compressed and uploaded by UploadHead, and the returned address, or
 * the WeChat image URL, is set as the face through UploadHeadByWx.
 */
package com.obtetix.mindcherish.activity.user;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.helper.SendCircleStateHelper;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.CodeFace;
import com.obtetix.mindcherish.bean.CodeUpload;
import com.obtetix.mindcherish.bean.MyInfoBean;
import com.obtetix.mindcherish.bean.UserEditBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.XhttpUtils;
import com.obtetix.mindcherish.update.WXUserInfo;
import com.obtetix.mindcherish.update.dialog.CustomBottomPersonalDataPopupWindow;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.TimeUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow;
import com.obtetix.mindcherish.widget.CenterDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_user_info)
public class UserSetInfoActivity extends NormalActivity {
    /**
     * Rebuilt by setProgressbar before each show; UploadHead and updateInfo dismiss it in their
     * onFinished callbacks.
     */
    protected ProgressDialog m_pDialog;
    private final String IMAGE_HEAD_NAME = "userheadImage.jpg";
    /**
     * Set true once an image upload or face change succeeds; SureClick reads it to pick its
     * failure toast.
     */
    private boolean ischange = false;
    /**
     * Upper bound for the description length in checkInfo, which also needs at least 10
     * characters.
     */
    private int maxDescriptionSize = 300;
    @ViewInject(R.id.iv_userhead)
    private ImageView head;
    @ViewInject(R.id.user_info_tvsex)
    private TextView tvSex;
    @ViewInject(R.id.user_info_company)
    private EditText etCompany;
    @ViewInject(R.id.user_info_name)
    private EditText etName;
    @ViewInject(R.id.user_info_tvdate)
    private TextView tvDate;
    @ViewInject(R.id.user_info_description)
    private EditText etDescription;
    @ViewInject(R.id.user_info_position)
    private EditText etPosition;
    @ViewInject(R.id.user_info_tvarea)
    private TextView tvArea;
    @ViewInject(R.id.user_info_sex)
    private RelativeLayout user_info_sex;

    @ViewInject(R.id.user_info_tvdepartment)
    private TextView tvDepartment;
    @ViewInject(R.id.user_info_tvinstitution)
    private TextView tvInstitution;
    @ViewInject(R.id.user_info_sure)
    private ImageView ivConfirm;

    @ViewInject(R.id.prl_userinfo)
    private CoordinatorLayout llContainer;

    @ViewInject(R.id.user_info_expert_hint)
    private TextView tvExpertHint;
    @ViewInject(R.id.user_info_guide_hint1)
    private TextView tvGuideHint1;
    @ViewInject(R.id.user_info_guide_hint2)
    private TextView tvGuideHint2;

    CustomBottomPopupWindow popupWindow;
    CustomBottomPersonalDataPopupWindow mPopupWindow;
    private TimePickerView pvCustomLunar;
    /**
     * Local store that updateInfo writes the refreshed profile and user status into with
     * saveOrUpdate.
     */
    private DbManager db = MySingleDB.getDb();

    /**
     * Tells the shared setDialog callback which field a tap belongs to; each choice method sets it
     * before it opens its dialog.
     */
    private int selectTag;
    /**
     * The fields from nickname to institution hold what SureClick sends. setUserInfo fills them
     * from the server, then the watchers in setEditListener and the setDialog callback keep them
     * current.
     */
    private String nickname = "";
    private String company = "";
    private String position = "";
    private String description = "";
    private String birthday = "";
    /**
     * "1" is shown as 女 and "2" as 男; any other value counts as not chosen.
     */
    private String sex = "";
    /**
     * The index of the chosen region in areaArray, kept as a string. "0" is the placeholder entry
     * and means no region, so "3" stands for the fourth entry of the list.
     */
    private String area = "0";
    private String department = "";
    private String institution = "";
    private Url url = new Url();
    /**
     * Static and reassigned by bindSDK and by umAuthListener's onComplete before each use.
     */
    private static UMShareAPI umShareAPI;
    private static final String TAG = "UserSetInfoActivity";
    private MyInfoData data;
    private Myxhttp myxhttp = new Myxhttp();
    private ExecutorService executorService = Executors.newFixedThreadPool(1);
    private MyGson myGson = new MyGson();
    /**
     * 点击的类型标签
     **/
    private int SEX = 0;
    private int AREAR = 1;
    private int INSTITUTION = 2;
    private int DEPARTMENT = 3;
    private int HEAD = 4;
    /**
     * Images returned by the picker. onActivityResult replaces its contents, and only the first
     * element is uploaded.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Holds the WeChat avatar URL from bindWechat, or a local file path once bytesToFile has run.
     */
    private String headUrlWx;
    private String type = "";
    /**
     * Set after a successful edit, so SureClick's onFinished runs updateInfo instead of finishing
     * at once.
     */
    private boolean isRefreshInfo = false;
    /**
     * Written by toList with the index of the matching entry, or 0 when there is no match.
     */
    private int selectposition;
    /**
     * Built once in onCreate and used when the server's face URL is bound in setUserInfo.
     */
    private ImageOptions headoptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and the @Event click handler. It must run before any view
        // field is touched.
        x.view().inject(this);
        setStatusTransparent(false);
        SendCircleStateHelper.initImagePicker(1);
        headoptions = new ImageMethods().HeadOptions();
        // Entries are separated by the full-width comma "，", so the split below must use that same
        // character. Index 0 is the placeholder, so every region's index equals the area code that
        // is sent.
        String dtStr = "选择地区，北京，上海，天津，重庆，河北，山西，内蒙古，辽宁，吉林，黑龙江，江苏，浙江，安徽，福建，江西，山东，河南，湖北，湖南，广东，广西，海南，四川，贵州，云南，西藏，陕西，甘肃，宁夏，青海，新疆，香港，澳门，台湾";
        areaStr = "选择地区，北京，上海，天津，重庆，河北，山西，内蒙古，辽宁，吉林，黑龙江，江苏，浙江，安徽，福建，江西，山东，河南，湖北，湖南，广东，广西，海南，四川，贵州，云南，西藏，陕西，甘肃，宁夏，青海，新疆，香港，澳门，台湾";
        areaArray = dtStr.split("，");
        // The birthday picker is built up front so the date row can show it straight away.
        initLunarPicker();
        // The profile request runs first and setEditListener attaches the watchers after it.
        // setUserInfo assigns the fields itself as well, so fields and form agree in either order.
        getEdit();
        setEditListener();
    }

    String[] areaArray;
    private String areaStr;

    /**
     * 获取编辑时的用户信息
     */
    private void getEdit() {
        // mode "edit" asks for the editable profile. The parsed data is also kept in the data
        // field for choiceDate.
        String url = Url.logURL + "/v1/user/get" + Url.getLoginUrl();
        Map<String, String> params = new HashMap<>();
        params.put("mode", "edit");
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Get(url, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserEditBean myInfoBean = new MyGson().Gson(result, UserEditBean.class);
                data = myInfoBean.getData();
                setUserInfo(data);

            }
        });
    }

    /**
     * 设置数据
     */
    private void setUserInfo(MyInfoData data) {

        // When data is null nothing is filled and every field keeps its default.
        if (data != null) {
            // Experts see the change hint in a 40dp row. For everyone else the text is cleared and
            // the row shrinks to a 10dp spacer.
            if (data.getIs_expert().equals("1")) {
                tvExpertHint.setText(getString(R.string.hint_of_change_info));
                //文本宽高
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DPUtils.dip2px(UserSetInfoActivity.this, 40));
                tvExpertHint.setLayoutParams(layoutParams);
            } else {
                tvExpertHint.setText("");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DPUtils.dip2px(UserSetInfoActivity.this, 10));
                tvExpertHint.setLayoutParams(layoutParams);
            }
            //guestep==1的时候显示优惠卷 优惠卷
            if (data.getGuidestep() != null && data.getGuidestep().equals("1")) {
                tvGuideHint1.setText(getString(R.string.hint_of_required_data_get_coupon));
                tvGuideHint2.setText(getString(R.string.continue_to_improve_data));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvGuideHint1.setLayoutParams(layoutParams);
                tvGuideHint2.setLayoutParams(layoutParams);
            } else {
                tvGuideHint1.setText("");
                tvGuideHint2.setText("");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DPUtils.dip2px(UserSetInfoActivity.this, 10));
                tvGuideHint1.setLayoutParams(layoutParams);
                tvGuideHint2.setLayoutParams(layoutParams);
            }

            // The field is assigned inside the test, so a null or empty nickname from the server
            // also ends up in the field. checkInfo then rejects it as empty.
            if (!TextUtils.isEmpty(nickname = data.getNickname())) {
                etName.setText(nickname);
            }
            if (!TextUtils.isEmpty(company = data.getCompany())) {
                // The placeholder appears as a grey hint rather than as text, but company still
                // holds the placeholder. checkInfo therefore accepts it and SureClick sends it
                // unless the user types something.
                if (company.equals("公司暂无")) {
                    etCompany.setHint(company);
                    etCompany.setHintTextColor(getResources().getColor(R.color.grayend));
                } else {
                    etCompany.setText(company);
                }
            }
            if (!TextUtils.isEmpty(position = data.getPosition())) {
                // Same placeholder handling as company: the hint is shown, and position keeps the
                // placeholder value.
                if (position.equals("职位暂无")) {
                    etPosition.setHint(position);
                    etPosition.setHintTextColor(getResources().getColor(R.color.grayend));
                } else {
                    etPosition.setText(position);
                }
            }
            if (!TextUtils.isEmpty(description = data.getDescription())) {
                etDescription.setText(description);
            }
            // A null or blank face leaves the head image as the layout set it.
            if (data.getFace() != null && !data.getFace().trim().isEmpty()) {
                x.image().bind(head, data.getFace(), headoptions);
            }
            if (!TextUtils.isEmpty(department = data.getDepartment())) {
                tvDepartment.setText(department);
            }
            // When the server's sex is null, tvSex is left untouched and sex keeps its previous
            // value.
            if (data.getSex()!=null){
		// The value is trimmed before the compare, so " 2" still shows 男; blank or unknown codes
		// show the prompt text.
		if (!(sex = data.getSex().trim()).isEmpty()) {
                if (sex.equals("1")) {
                    tvSex.setText("女");
                } else if (sex.equals("2")) {
                    tvSex.setText("男");
                } else {
                    tvSex.setText("请选择");
                }
            } else {
                tvSex.setText("请选择");
            }
	    }

            if (!TextUtils.isEmpty(institution = data.getInstitution())) {
                tvInstitution.setText(institution);
            }
            // "0000-00-00" means no birthday. The row stays empty, but birthday keeps that value,
            // and SureClick leaves it out of the request.
            if (!(birthday = data.getBirthday()).equals("0000-00-00")) {
                tvDate.setText(birthday);
            }
            if (!TextUtils.isEmpty(area = data.getArea()) && !area.equals("0")) {
                // The code is used directly as an array index, so area "2" shows the third entry
                // of areaArray.
                tvArea.setText(areaArray[Integer.parseInt(area)]);
            } else {
                tvArea.setText("选择地区");
            }
        }
    }

    /**
     * The two checks run on their own. When WeChat is installed an OAuth verify starts with
     * umAuthListener. Then, if share_media is already authorised, that authorisation is deleted
     * through deletAuthListener.
     */
    public void bindSDK(SHARE_MEDIA share_media) {
        umShareAPI = UMShareAPI.get(this);
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            umShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
        if (umShareAPI.isAuthorize(this, share_media)) {//删除授权
            umShareAPI.deleteOauth(this, share_media, deletAuthListener);
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // A successful verify goes on to fetch the platform profile, which umAuthListener1
        // receives.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            umShareAPI = UMShareAPI.get(UserSetInfoActivity.this);
            umShareAPI.getPlatformInfo(UserSetInfoActivity.this, share_media, umAuthListener1);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };
    /**
     * 授权监听
     */
    private UMAuthListener umAuthListener1 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // Only WeChat results are handled: type becomes "wx" and the profile map goes to
        // bindWechat, which reads its avatar URL.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> res) {
            //获取账号信息
            if (platform == SHARE_MEDIA.WEIXIN) {
                type = "wx";
                bindWechat(res);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            throwable.printStackTrace();
            String msg = getResources().getString(R.string.get_weixin_login_msg_failure);
            Toast.makeText(UserSetInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            String msg = getResources().getString(R.string.get_weixin_login_msg_cancel);
            Toast.makeText(UserSetInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Callbacks for the deleteOauth call in bindSDK; only errors are acted on, and they are just
     * printed.
     */
    private UMAuthListener deletAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * The list is 男 at index 0 and 女 at index 1. The preselected row is 1 only for sex "1", so an
     * unset sex preselects 男.
     */
    private void choiceSex() {
        selectTag = SEX;
        int select = 0;
        if (sex.equals("1")) {//1为女 2为男
            select = 1;
        }
        setDialog(toList("男，女", sex), select);
    }

    private void choiceArea() {
        selectTag = AREAR;

        // An empty or "0" area preselects the placeholder row; any other code is the row index
        // itself.
        if (TextUtils.isEmpty(area) || area.equals("0")) {
            setDialog(areaArray, 0);
        } else {
            setDialog(areaArray, Integer.parseInt(area));
        }
    }

    /**
     * 选择机构
     */
    private void choiceInstitution() {
        // toList and getArrayPos split the same string, so the preselected index lines up with the
        // items. An institution not in the list preselects row 0.
        selectTag = INSTITUTION;
        setDialog(toList("生产加工企业，贸易型企业，学术研究，银行，基金公司，投资公司，开采冶炼企业，独立个人，航运相关，券商期货，传媒资讯，仓储物流，交易所，政府协会，其他机构，咨询公司", institution),
                getArrayPos("生产加工企业，贸易型企业，学术研究，银行，基金公司，投资公司，开采冶炼企业，独立个人，航运相关，券商期货，传媒资讯，仓储物流，交易所，政府协会，其他机构，咨询公司", institution));
    }

    /**
     * 部门
     */
    private void choiceDepaterment() {
        selectTag = DEPARTMENT;
        // Same pattern as institutions: the current department is preselected, or row 0 when it is
        // not found.
        setDialog(toList("期货部，交易研究部，资金管理部，生产技术部，研发部，市场部，采购部，工程部，客户服务部，结算部，行政人事，总裁办，其他部门", department),
                getArrayPos("期货部，交易研究部，资金管理部，生产技术部，研发部，市场部，采购部，工程部，客户服务部，结算部，行政人事，总裁办，其他部门", department));
    }

    @Event({R.id.user_info_date, R.id.user_info_back,
            R.id.user_info_sex, R.id.user_info_area,
            R.id.user_info_department, R.id.user_info_institution, R.id.user_info_head,
            R.id.user_info_sure, R.id.user_info_profile_example})
    private void onclick(View view) {
        switch (view.getId()) {
            case R.id.user_info_back:
                finish();
                break;
            case R.id.user_info_date:
                // The null check guards clicks that arrive before initLunarPicker has built the
                // picker.
                if (pvCustomLunar != null) {
                    pvCustomLunar.show();
                }
                break;
            case R.id.user_info_sex:
                choiceSex();
                break;
            case R.id.user_info_area:
                choiceArea();
                break;
            case R.id.user_info_department:
                choiceDepaterment();
                break;
            case R.id.user_info_institution:
                choiceInstitution();
                break;
            case R.id.user_info_sure:
                checkInfo();
                break;
            case R.id.user_info_head:
                // selectTag is set before the permission request. The avatar popup opens only
                // after storage and camera access are granted.
                selectTag = HEAD;
                XXPermissionsHelper.requestPermission(UserSetInfoActivity.this, new OnPermissionCallbacks() {

                    @Override
                    public void onGranted() {
                        initBottomPopup("photo");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);

                break;
            case R.id.user_info_profile_example:
                showExample();
                break;
        }
    }

    /**
     * When the file does not exist the method does nothing at all: no dialog and no request.
     */
    private void UploadHead(final String filepath) {
        final File file = new File(filepath);
        if (file.exists()) {
            setProgressbar(getString(R.string.uploading_head));
            m_pDialog.show();
            RequestParams params = new RequestParams(Url.logURL + "/v1/upload/image3" + Url.getLoginUrl());
            // Adds the app's common headers before the multipart body is built.
            XhttpUtils.setHeaders(params);
            params.setMultipart(true);
            params.addBodyParameter("image", file);
            params.addParameter("save_path", "images");
            LogUtils.log("tag", "测试路径 " + Url.logURL + "/v1/upload/image3" + Url.getLoginUrl());
            // A success posts the returned image address as the new face through UploadHeadByWx. A
            // non-zero code shows the server message instead.
            x.http().post(params, new MyCallBack<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        CodeUpload codeUpload = myGson.Gson(result, CodeUpload.class);
                        if (codeUpload.getCode() == 0) {
                            // ischange becomes true here, on a successful upload, before the face
                            // change itself has answered.
                            ischange = true;
                            String src = codeUpload.getData().getSrc();
                            UploadHeadByWx(src);
                        } else {
                            Toast.makeText(UserSetInfoActivity.this, codeUpload.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // onFinished runs after both success and error, so the non-cancelable dialog
                    // always closes.
                    m_pDialog.dismiss();
                }
            });
        }
    }

    /**
     * Sets the user's face to the given address. It is called both with a WeChat image URL and
     * with the src returned by UploadHead.
     */
    private void UploadHeadByWx(final String filepath) {
        String headurl = Url.logURL + "/v1/user/changeface2" + Url.getLoginUrl();
        Map<String, Object> params = new HashMap<>();
        // The user id is turned into a string by appending an empty string.
        params.put("id", MindApplication.getInstance().getUserid() + "");
        params.put("face_url", filepath);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Post(headurl, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    CodeFace codeFace = myGson.Gson(result, CodeFace.class);
                    // Code 0 means the face was changed; any other code shows the server's
                    // message.
                    if (codeFace.getCode() == 0) {
                        ischange = true;
                        StringUtil.showCenterToast(getResources().getString(R.string.upload_success_head));
                    } else {
                        Toast.makeText(UserSetInfoActivity.this, codeFace.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 判断是否允许提交
     */
    private void checkInfo() {
        // Checks run in order and stop at the first failure with its toast, so nickname is
        // reported before company, and company before position.
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(this, R.string.tips_of_empty_nickname, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(company)) {
            Toast.makeText(this, R.string.tips_of_empty_company, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(position)) {
            Toast.makeText(this, R.string.tips_of_empty_position, Toast.LENGTH_SHORT).show();
            return;
        }

        // The description must be 10 to 300 characters inclusive. With 9 characters it is
        // rejected, with 300 it passes, and with 301 it is rejected.
        if (description == null || description.length() < 10 || description.length() > maxDescriptionSize) {
            Toast.makeText(this, R.string.tips_of_user_data, Toast.LENGTH_SHORT).show();
            return;
        }
        // A tap that counts as a fast double click is dropped, so only one edit request goes out.
        if (!DoubleClickUtils.isFastDoubleClick()) {
            SureClick();
        }
    }

    /**
     * 确认提交
     */
    public void SureClick() {
        // nickname, company, position and description are always sent; the optional fields are
        // added only when set.
        String url = Url.logURL + "/v1/user/edit" + Url.getLoginUrl();
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("company", company);
        params.put("position", position);
        params.put("description", description);
        // The stored code goes out as a character: "1" sends 女, "2" sends 男, and anything else
        // sends an empty string.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("1")) {
                params.put("sex", "女");
            } else if (sex.equals("2")) {
                params.put("sex", "男");
            } else {
                params.put("sex", "");
            }
        } else {
            params.put("sex", "");
        }

        // Left out when null or "0000-00-00", the value setUserInfo reads as no birthday.
        if (birthday != null) {
            if (!birthday.equals("0000-00-00")) {
                params.put("birthday", birthday);
            }
        }
        if (!TextUtils.isEmpty(institution)) {
            params.put("institution", institution);
        }
        if (!TextUtils.isEmpty(department)) {
            params.put("department", department);
        }
        // Sent as the numeric code string, for example "5", and left out when empty or "0".
        if (!TextUtils.isEmpty(area)) {
            if (!area.equals("0")) {
                params.put("area", area);
            }
        }
        myxhttp.Post(url, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = myGson.Gson(result, Code.class);
                // A response that parses to null shows no toast and leaves isRefreshInfo false.
                if (code != null) {
                    if (code.getCode() == 0) {
                        isRefreshInfo = true;
                        Toast.makeText(UserSetInfoActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        // When the avatar already changed in this session, a failed edit shows the
                        // local head update message instead of the server's.
                        if (ischange) {
                            Toast.makeText(UserSetInfoActivity.this, R.string.local_head_update, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(UserSetInfoActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs after success and after error. A successful edit goes through
                // updateInfo, which finishes the screen itself; every other outcome finishes at
                // once.
                if (isRefreshInfo) {
                    updateInfo();
                } else {
                    finish();
                }
            }
        });
    }

    public void bindWechat(Map<String, String> res) {
        // The avatar is read from the "iconurl" key of the profile map that the share SDK
        // delivers.
        headUrlWx = res.get("iconurl");
        LogUtils.log("tag", "headUrlWx " + headUrlWx);
        if (TextUtils.isEmpty(headUrlWx)) {
            StringUtil.showCenterToast("获取微信头像为空~");
        } else {
            //调用接口上传到服务器并且更新UI
            UploadHeadByWx(headUrlWx);
            x.image().bind(head, headUrlWx, new ImageMethods().HeadOptions());
        }
    }

    public void bindWechat(WXUserInfo wxUserInfo) {
        // Same flow as the map overload, with the URL taken from the WeChat user info object.
        headUrlWx = wxUserInfo.getHeadimgurl();
        LogUtils.log("tag", "headUrlWx " + headUrlWx);
        if (TextUtils.isEmpty(headUrlWx)) {
            StringUtil.showCenterToast("获取微信头像为空~");
        } else {
            UploadHeadByWx(headUrlWx);
            x.image().bind(head, headUrlWx, new ImageMethods().HeadOptions());
        }
    }

    /**
     * 通过微信接口获取用户信息并绑定头像
     */
    private void getUserInfo(String access_token, String openid) {
        // Posts the access token and openid to WeChat's user info endpoint. The screen finishes on
        // failure and also after any response.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("access_token", access_token).add("openid", openid).build();
        Request request = new Request.Builder().url("https://api.weixin.qq.com/sns/userinfo").post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed straight into WXUserInfo. enqueue delivers this callback on
                // an OkHttp worker thread, not on the main thread.
                WXUserInfo info = new Gson().fromJson(response.body().string(), new TypeToken<WXUserInfo>() {
                }.getType());
                if (info != null) {
                    bindWechat(info);
                }
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS carries the picker's chosen images. Any other result is passed to the
        // share SDK when data is present.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                // Request codes REQUEST_CODE_TAKE_PHOTO and REQUEST_CODE both replace the current
                // selection with the returned images.
                if (requestCode == SendCircleStateHelper.REQUEST_CODE_TAKE_PHOTO) {
                    selImageList.clear();
                    selImageList.addAll(images);
                } else if (requestCode == REQUEST_CODE) {  //添加图片返回
                    selImageList.clear();
                    selImageList.addAll(images);
                }
            }
            // Runs whenever selImageList holds an image, so a picker result with no images
            // re-uploads the earlier pick. Only the first image is compressed and sent.
            if (selImageList != null && selImageList.size() > 0) {
                ImageMethods imageMethods = new ImageMethods();
                String s = imageMethods.compressionImage(selImageList.get(0).path);
                pushCamera(s);
            }
        } else {
            if (data != null) {
                // Results that did not come from the picker go to the share SDK so that its auth
                // listeners can complete.
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void pushCamera(String path) {
        // The upload starts first, and the local file is shown at once without waiting for the
        // server.
        UploadHead(path);
        x.image().bind(head, path, new ImageMethods().HeadOptions());
    }

    private void initBottomPopup(String type) {
        // The popup sits at the bottom of llContainer, and ADJUST_RESIZE lets the window resize
        // when the keyboard opens.
        mPopupWindow = new CustomBottomPersonalDataPopupWindow(UserSetInfoActivity.this, type, "");
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(llContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindow.setOnPopupClickListener(new CustomBottomPersonalDataPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv0ClickListener(String infoStr) {
                // The first option takes the avatar from WeChat, the second opens the gallery, the
                // third opens the camera; the fourth does nothing.
                bindSDK(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void setTv1ClickListener(String infoStr) {
                startImage();
            }

            @Override
            public void setTv2ClickListener(String infoStr) {
                startCamera();
            }

            @Override
            public void setTv3ClickListener(String infoStr) {
            }
        });
    }


    private void choiceDate() {
        Calendar calendar = Calendar.getInstance();
        long date = 0;
        // Reads the birthday from data, which getEdit has to have loaded before this runs.
        String bir = data.getBirthday();
        if (!TextUtils.isEmpty(bir)) {
            date = NormalUtils.getTimestamp("yyyy-MM-dd", bir);
        }
        // A negative timestamp falls back to today. An empty birthday leaves date at 0, so the
        // calendar opens at epoch time 0.
        if (date < 0) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(new Date(date));
        }

        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int mon, int day) {
                // The picker's month is zero-based, hence the +1. Picking 20 May 1990 gives mon 4
                // and stores "1990-5-20", without zero padding.
                String time = year + "-" + (mon + 1) + "-" + day;
                birthday = time;
                tvDate.setText(time);
                tvDate.setTextColor(getResources().getColor(R.color.black87));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void setDialog(final CharSequence[] item, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A single tap applies the choice and closes the dialog; there is no confirm button.
        builder.setSingleChoiceItems(item, position, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                String selectText = item[which].toString();
                if (selectTag == AREAR) { //选择地区
                    // Tapping the placeholder row 0 changes nothing. Any other row stores its
                    // index, so tapping row 3 sets area to "3".
                    if (which != 0) {
                        area = which + "";
                        tvArea.setText(selectText);
                        tvArea.setTextColor(getResources().getColor(R.color.black87));
                    }
                } else if (selectTag == SEX) {
                    // The text is mapped back to a code: 男 becomes "2", 女 becomes "1", and
                    // anything else clears sex.
                    if (selectText.equals("男")) {
                        sex = "2";
                    } else if (selectText.equals("女")) {
                        sex = "1";
                    } else {
                        sex = "";
                    }
                    tvSex.setText(selectText);
                    tvSex.setTextColor(getResources().getColor(R.color.black87));
                } else if (selectTag == INSTITUTION) {
                    institution = selectText;
                    tvInstitution.setText(selectText);
                    tvInstitution.setTextColor(getResources().getColor(R.color.black87));
                } else if (selectTag == DEPARTMENT) {
                    department = selectText;
                    tvDepartment.setText(selectText);
                    tvDepartment.setTextColor(getResources().getColor(R.color.black87));
                } else if (selectTag == HEAD) {
                    // When the tag is HEAD, row 0 opens the gallery and every other row opens the
                    // camera, once the permissions are granted.
                    XXPermissionsHelper.requestPermission(UserSetInfoActivity.this, new OnPermissionCallbacks() {

                        @Override
                        public void onGranted() {
                            initChoosePicOrCamera(which);
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA);

                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void initChoosePicOrCamera(int which) {
        // Only 0 chooses the gallery; every other value goes to the camera.
        if (which == 0) {
            startImage();
        } else {
            startCamera();
        }
    }

    /**
     * Compared against the request code in onActivityResult to spot results from the image picker.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * 跳转到全局的图片选择器
     */
    private void startImage() {
        // Passes the current selection list to the shared picker setup.
        SendCircleStateHelper.initTakePhotoSelector(this, selImageList);
    }

    private void startCamera() {
        SendCircleStateHelper.initTakeCamera(this);
    }

    private void setProgressbar(String msg) {
        // A new dialog replaces the old reference on each call. It cannot be cancelled, so only
        // the callbacks that dismiss it can close it.
        m_pDialog = new ProgressDialog(this, R.style.MyProgressDialogTheme);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage(msg);
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
    }

    private String[] toList(String tag, String select) {
        // Splits on the full-width comma "，". toList("男，女", "女") returns two items and sets
        // selectposition to 1; a null or unmatched select leaves it at 0.
        String[] strings = tag.split("，");
        selectposition = 0;
        if (select != null) {
            for (int i = 0; i < strings.length; i++) {
                if (select.equals(strings[i])) {
                    selectposition = i;
                    break;
                }
            }
        }
        return strings;
    }

    /**
     * 下标
     */
    private int getArrayPos(String tag, String select) {
        // Works like toList but returns the index: getArrayPos("男，女", "女") gives 1, and an
        // unmatched value gives 0.
        String[] strings = tag.split("，");
        int pos = 0;
        if (select != null) {
            for (int i = 0; i < strings.length; i++) {
                if (select.equals(strings[i])) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    private void initLunarPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this sets the earliest date to 1 February 1970.
        endDate.set(1970, 1, 1);
        Calendar calendar = Calendar.getInstance();
        // The latest date is today, built from the NormalUtils year, month and day parts with the
        // month moved to zero-based.
        calendar.set(Integer.parseInt(NormalUtils.getNowDateYear()), Integer.parseInt(NormalUtils.getNowDateMonth()) - 1, Integer.parseInt(NormalUtils.getNowDateDay()));                //时间选择器
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = TimeUtils.getTime(date);
                birthday = time;
                tvDate.setText(time);
                tvDate.setTextColor(getResources().getColor(R.color.black87));
            }
        })
                .setDate(startDate)
                .setRangDate(endDate, calendar)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the chosen date before the
                                // picker closes; cancel only dismisses it.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .build();


    }

    public byte[] getUrlFileData(String strUrl) {

        byte[] bt = null;
        try {
            URL url = new URL(strUrl);
            HttpURLConnection httpUrl = (HttpURLConnection) url.openConnection();

            httpUrl.connect();

            InputStream is = httpUrl.getInputStream();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Reads the whole response into memory in 1024-byte chunks until read returns -1.
            byte[] buff = new byte[1024];
            int len = 0;
            while ((len = is.read(buff)) != -1) {
                bos.write(buff, 0, len);
            }
            is.close();
            bt = bos.toByteArray();
            bos.close();
        } catch (Exception e) {
            // Any exception is logged and null is returned.
            LogUtils.log("tag", "异常 " + e.getMessage());
        }
        return bt;
    }

    /**
     * 把字节写入外部存储的头像文件，并记下其路径
     */
    public File bytesToFile(byte[] bytes) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            // The name is built from the current milliseconds plus "_head.jpg" inside the "puoke"
            // directory of external storage.
            file = new File(Environment.getExternalStorageDirectory(), "/puoke/" + System.currentTimeMillis() + "_head.jpg");
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Even when the write threw, file is non-null here, so headUrlWx gets the path and the
        // file is returned.
        if (file != null) {
            headUrlWx = file.getAbsolutePath();
        }
        return file;
    }

    private void updateInfo() {
        setProgressbar(getString(R.string.update_local_information));
        m_pDialog.show();
        String url = Url.logURL + "/v1/user/get" + Url.getLoginUrl();
        Map<String, String> params = new HashMap<>();
        // mode "basic" asks for the full basic profile, including the user status block that is
        // saved below.
        params.put("mode", "basic");
        new Myxhttp().Get(url, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    MyInfoBean myInfoBean = new MyGson().Gson(result, MyInfoBean.class);
                    // On code 0 the app-wide expert name, user id and username are updated and
                    // both records are saved locally. A non-numeric id throws and is caught below.
                    if (myInfoBean.getCode() == 0) {
                        MindApplication.setExpertName(myInfoBean.getData().getExpert_level_name());
                        MyInfoData myInfoData = myInfoBean.getData();
                        MyInfoData.UserStatusBean userstat = myInfoData.getUserstat();


                        db.saveOrUpdate(myInfoData);//更新本地信息
                        db.saveOrUpdate(userstat);
                        MindApplication.getInstance().setUserid(Integer.parseInt(myInfoData.getId()));
                        MindApplication.getInstance().setUserName(myInfoData.getUsername());


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog closes and the screen finishes after success and failure alike.
                m_pDialog.dismiss();
                finish();
            }
        });
    }

    private void showExample() {
        CenterDialog centerDialog = new CenterDialog(UserSetInfoActivity.this);
        centerDialog.setType("example");
        centerDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 3 is handled here, and it looks only at the first grant result; every
        // other code goes to the superclass.
        switch (requestCode) {
            case REQUESTCODE_CAM_PERMITION:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(this, "开启相机权限再拍照吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Allowed as a case label because a final field with a constant initializer is a compile-time
     * constant.
     */
    private final int REQUESTCODE_CAM_PERMITION = 3;

    private void setEditListener() {
//简介
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change copies the full text into description; the length limit is only
                // checked in checkInfo.
                description = s.toString();
            }
        });
        // The cursor stays hidden until the first touch on the field.
        etDescription.setCursorVisible(false);
        etDescription.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etDescription.setCursorVisible(true);
                }
                // Returning false leaves the touch to the EditText, so focus and editing still
                // work.
                return false;
            }
        });
// 姓名
        etName.setCursorVisible(false);
        etName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etName.setCursorVisible(true);
                }
                return false;
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps nickname equal to the field text for checkInfo and SureClick.
                nickname = s.toString();
            }
        });
//公司
        etCompany.setCursorVisible(false);
        etCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etCompany.setCursorVisible(true);
                }
                return false;
            }
        });
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing over the placeholder hint replaces the placeholder value that setUserInfo
                // left in company.
                company = s.toString();
            }
        });
//职位
        etPosition.setCursorVisible(false);
        etPosition.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etPosition.setCursorVisible(true);
                }
                return false;
            }
        });
        etPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps position equal to the field text, in the same way as company.
                position = s.toString();
            }
        });


    }

}
