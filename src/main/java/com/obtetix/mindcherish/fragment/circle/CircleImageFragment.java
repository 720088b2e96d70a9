/*
 * Lets a user pick up to nine images, write text and optionally set a paid fee, then uploads the
 * images in parallel and hands the result to the host SendCircleActivity. Edits to the text, the
 * image grid and the two switches each report back to the activity as they happen, through
 * setSendAble, setDynomicChargeFee and setFreeInner. On send, sendImageCircle puts one placeholder
 * per image in urlList, and a pool task for each image compresses and uploads it. Each upload's
 * onFinished calls checkIsFinish, which posts the joined URLs only once every entry is marked
 * uploaded. Any failure shuts the pool down and closes the progress dialog.
 */
package com.obtetix.mindcherish.fragment.circle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleActivity;
import com.obtetix.mindcherish.activity.circle.activity.ImageGridCustomActivity;
import com.obtetix.mindcherish.activity.helper.TxtUploadHelper;
import com.obtetix.mindcherish.adapter.ImagePickerAdapter;
import com.obtetix.mindcherish.bean.CodeUpload;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.XhttpUtils;
import com.obtetix.mindcherish.util.GlideImageLoader;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_circle_image)
public class CircleImageFragment extends Fragment implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    private static final String TAG = "CircleImageFragment";
    /**
     * Position value that onItemClick treats as the add tile, which opens the picker instead of
     * acting on a selected image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the picker launch in onItemClick; onActivityResult accepts picker results
     * only with this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @ViewInject(R.id.et_setmoney)
    private EditText et_setmoney;
    @ViewInject(R.id.tv_send_circle_image_num)
    private TextView tvNum;
    @ViewInject(R.id.pk_circle_image_edit)
    private EditText editText;

    @ViewInject(R.id.pk_circle_image_recycle)
    private RecyclerView recyclerView;
    @ViewInject(R.id.ll_switch)
    private LinearLayout ll_switch;

    @ViewInject(R.id.tv_inner_free_descrip)
    private TextView tv_inner_free_descrip;

    @ViewInject(R.id.switch_topay)
    private Switch switch_topay;

    @ViewInject(R.id.tv_ask_help)
    private TextView tv_ask_help;

    @ViewInject(R.id.switch_free_innner)
    private Switch switch_free_innner;

    @ViewInject(R.id.ll_disp)
    private LinearLayout ll_disp;

    @ViewInject(R.id.rl_setmoney)
    private RelativeLayout rl_setmoney;
    private boolean is_to_pay = false;
    /**
     * Text limits read from the application config in onCreateView; setSendIcon compares
     * contentLength against them.
     */
    public int TITLE_LENGTH_MAX;
    public int TITLE_LENGTH_MIN;
    private ImagePickerAdapter adapter;
    private boolean isOwner = false;;
    /**
     * Current selection; the adapter and the picker result handling both work on this same list.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Length of the text as measured by TxtUploadHelper, which may differ from the raw character
     * count used for the 3000 warning.
     */
    private int contentLength = 0;
    private TextWatcher textWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any text enables sending. Cleared text keeps sending enabled only while at least one
            // image is selected.
            contentLength = TxtUploadHelper.uploadChangeTxtSize(s.toString());
            if (s.toString().length() > 0) {
                // The warning checks the raw string length, while the counter below shows the
                // helper's measured size out of 3000.
                if (s.toString().length() > 3000) {
                    Toast.makeText(getActivity(), "字数过多，请重新编辑", Toast.LENGTH_SHORT).show();
                }

                tvNum.setText(contentLength + "/3000");
                tvNum.setVisibility(View.VISIBLE);
                ((SendCircleActivity) getActivity()).setSendAble(0,true);
            } else {
                tvNum.setVisibility(View.GONE);
                if(null!=selImageList&&selImageList.size()>0) {
                    ((SendCircleActivity) getActivity()).setSendAble(0,true);
                }else {
                    ((SendCircleActivity) getActivity()).setSendAble(0,false);
                }
            }

        }
    };
    private TextWatcher textWatcher_fee = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty or blank input is ignored, so clearing the field leaves the last fee the
            // activity was given.
            if (s != null && s.toString().trim().length() > 0) {
                int setMoney = Integer.valueOf(s.toString());

                // Writing a clamped value back into the field runs this watcher again. For
                // example, typing 250 shows the toast and sets "200", and that second pass falls
                // to the else branch and reports 200 to the activity.
                if (setMoney > 200) {
                    Toast.makeText(getActivity(), "所输金额不得高于200元", Toast.LENGTH_SHORT).show();
                    et_setmoney.setText("200");
                } else if (setMoney == 0) {
                    Toast.makeText(getActivity(), "所输金额不得低于1元", Toast.LENGTH_SHORT).show();
                    et_setmoney.setText("1");
                } else {
                    if (getActivity() instanceof SendCircleActivity) {
                        ((SendCircleActivity) getActivity()).setDynomicChargeFee(setMoney);
                    }

                }
            }
        }
    };
    /**
     * Used both as the picker's selection limit and as the adapter's capacity.
     */
    private int maxImgCount = 9;
    ArrayList<String> imagePathList = new ArrayList<>();

    /**
     * Five worker threads, so at most five images compress and upload at once; onUploadError can
     * shut it down, and sendImageCircle recreates it.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(5);

    /**
     * Runs after every single upload finishes, so it must tolerate partial progress. It walks
     * urlList in selection order and returns at the first entry not yet uploaded. Only the call
     * that sees all entries done builds the comma list and posts. For example, with three images
     * where entries 0 and 2 are done, it returns at entry 1. When entry 1 later finishes it yields
     * "u0,u1,u2".
     */
    private void checkIsFinish() {
        String url = "";
        for (int j = 0; j < urlList.size(); j++) {
            if (urlList.get(j).isUpLoad) {
                if (j != 0) {
                    url = url + ",";
                }
                url = url + urlList.get(j).imageUrl;
            } else {
                return;
            }
        }
        m_pDialog.dismiss();
        ((SendCircleActivity) getActivity()).sendCircle("image", editText.getText().toString(), url);
    }


    /**
     * One slot per selected image, holding the upload state and server path at that image's index
     * so the final URL order matches the selection order whatever order uploads finish in.
     */
    private class ImageMap {
        boolean isUpLoad;
        String imageUrl;

        ImageMap(boolean isUpload, String imageUrl) {
            this.isUpLoad = isUpload;
            this.imageUrl = imageUrl;
        }
    }

    private void initImagePicker() {
        // The settings go onto the picker's shared instance, so they also apply to later picker
        // screens opened from elsewhere.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);   //显示拍照按钮
        imagePicker.setSaveRectangle(false);
        imagePicker.setSelectLimit(maxImgCount);        //选中数量限制
        imagePicker.setCrop(false);          //不裁剪
    }

    private void initWidget() {

        //创建集合
        selImageList = new ArrayList<>();

        //创建适配器
        adapter = new ImagePickerAdapter(getActivity(), selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three-column grid; the adapter gets the same list object that onActivityResult and
        // onItemClick change.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result code is accepted only together with its matching request code:
        // RESULT_CODE_ITEMS (1004) from the picker, 1005 from the preview. Either one replaces the
        // whole selection rather than adding to it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The picker returns its full current selection under this key, and the block
                // below replaces the old list with it.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    setSendIcon();
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    setSendIcon();
                }

            }
        }

    }

    public CircleImageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Injection must come first, so the annotated view fields are set before the widget setup
        // and listeners below use them.
        View view = x.view().inject(this, inflater, container);
        initImagePicker();
        initWidget();
        ConfigData config = MindApplication.getInstance().getConfigData();
        // Reads the image-title limits from the application's config; a config missing these rules
        // would fail here at view creation.
        TITLE_LENGTH_MAX = config.getRules().getCircle_dynamic().getImage_title().getMaxLength();
        TITLE_LENGTH_MIN = config.getRules().getCircle_dynamic().getImage_title().getMinLength();

        editText.addTextChangedListener(textWatcher);
        tv_ask_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WebDetailActivity.startActivity(CircleImageFragment.this.getActivity(),
                        "/message/chat?id=",
                        CircleImageFragment.this.getString(R.string.mc_help_id), CircleImageFragment.this.getString(R.string.mc_help));

            }
        });
        switch_topay.setChecked(false);

        switch_topay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calling setChecked with the state the switch already has does not fire this
                // listener again. Turning paying off hides the fee views and resets the activity's
                // fee to 0.
                if (isChecked) {
                    is_to_pay = true;
                    switch_topay.setChecked(true);
                    rl_setmoney.setVisibility(View.VISIBLE);
                    ll_disp.setVisibility(View.VISIBLE);
                    tv_inner_free_descrip.setVisibility(View.VISIBLE);
                    switch_free_innner.setVisibility(View.VISIBLE);
                } else {
                    is_to_pay = false;
                    switch_topay.setChecked(false);
                    rl_setmoney.setVisibility(View.GONE);
                    ll_disp.setVisibility(View.GONE);
                    switch_free_innner.setVisibility(View.GONE);
                    tv_inner_free_descrip.setVisibility(View.GONE);
                    ((SendCircleActivity) getActivity()).setDynomicChargeFee(0);
                }

            }
        });

        switch_free_innner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reported to the activity as 1 when checked and 0 when unchecked.
                int is_free_inner = 0;
                if (isChecked) {
                    switch_free_innner.setChecked(true);
                    is_free_inner = 1;

                } else {
                    switch_free_innner.setChecked(false);

                }
                ((SendCircleActivity) getActivity()).setFreeInner(is_free_inner);
            }
        });

        tv_ask_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WebDetailActivity.startActivity(CircleImageFragment.this.getActivity(),
                        "/message/chat?id=",
                        CircleImageFragment.this.getString(R.string.mc_help_id), CircleImageFragment.this.getString(R.string.mc_help));

            }
        });
        et_setmoney.addTextChangedListener(textWatcher_fee);

        // If the activity already knows the pay setting, it is applied to the switch now;
        // otherwise the activity is asked to load the circle data.
        if(((SendCircleActivity) getActivity()).isNeedPayset()){
            setSwitch(((SendCircleActivity) getActivity()).getIsNeedPay());
        }else{
            ((SendCircleActivity) getActivity()).getCircleData();
        }
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The current selection is passed to the picker so it opens with these images already
        // chosen.
        if (position == IMAGE_ITEM_ADD) {
            //打开选择,本次允许选择的数量
            try {
                Intent intent = new Intent(getActivity(), ImageGridCustomActivity.class);
                intent.putExtra("IMAGES",selImageList);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "选择失败，请重新选择", Toast.LENGTH_SHORT).show();
            }
        } else {
            //点击关闭按钮时移除该图片
            if (view.getId() == R.id.image_item_grid_close) {
                // Here position is an index into selImageList; only a tap on the close icon
                // removes an image, while any other tap only refreshes the send state.
                selImageList.remove(position);
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
            setSendIcon();

        }

    }

    private void setSendIcon() {
        if (editText != null) {
            boolean canSend = false;
            // The lower bound is exclusive and the upper inclusive. With a minimum of 0 and
            // maximum 3000, a length of 0 and no images gives false, while any selected image
            // allows sending whatever the text length.
            if (contentLength > TITLE_LENGTH_MIN && contentLength <= TITLE_LENGTH_MAX) {
                canSend = true;
            } else if (selImageList != null && selImageList.size() > 0) {
                canSend = true;
            }
            ((SendCircleActivity) getActivity()).setSendAble(0,canSend);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Only the owner sees the pay switch row. INVISIBLE keeps the fee rows' space in the
        // layout, unlike GONE, which the switch listener uses.
        if (isOwner == true) {
            ll_switch.setVisibility(View.VISIBLE);
            if (is_to_pay) {
                rl_setmoney.setVisibility(View.VISIBLE);
                ll_disp.setVisibility(View.VISIBLE);
            } else {
                rl_setmoney.setVisibility(View.INVISIBLE);
                ll_disp.setVisibility(View.INVISIBLE);
            }
        } else {
            ll_switch.setVisibility(View.GONE);
        }
    }

    List<ImageMap> urlList;
    protected ProgressDialog m_pDialog;

    /**
     * Entry point for sending. With images it shows a blocking dialog and starts one upload task
     * per image; without images it posts text only, with a null URL, and does nothing when the
     * text is empty as well.
     */
    public void sendImageCircle() {
        if (selImageList != null && selImageList.size() > 0) {
            setProgressBar();
            m_pDialog.show();
            // A failed earlier send leaves the pool shut down, so a fresh one is needed before new
            // tasks can be queued.
            if (executorService.isShutdown()) {
                executorService = Executors.newFixedThreadPool(5);
            }
            // A new placeholder list for each send, so one slot per index exists before any task
            // can write its result.
            urlList = new ArrayList<>();
            for (int i = 0; i < selImageList.size(); i++) {
                urlList.add(new ImageMap(false, ""));
                final int index = i;
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Compression runs on the worker thread, and the returned path of the
                        // compressed file is what gets uploaded.
                        String imgUrl = new ImageMethods().compressionImage(selImageList.get(index).path);
                        imagePathList.add(imgUrl);
                        uploadImage(imgUrl, index);
                    }
                });
            }
        } else {
            if (contentLength > 0) {
                ((SendCircleActivity) getActivity()).sendCircle("image", editText.getText().toString(), null);
            }
        }

    }


    private void onUploadError() {
        // Shutting the pool down stops it taking new tasks; sendImageCircle makes a new pool for
        // the next send.
        executorService.shutdown();
        Toast.makeText(getContext(), "发布失败，请稍后再试", Toast.LENGTH_SHORT).show();
        m_pDialog.dismiss();
    }

    /**
     * The dialog cannot be cancelled, so it stays up until checkIsFinish or onUploadError
     * dismisses it.
     */
    private void setProgressBar() {
        m_pDialog = new ProgressDialog(getContext(), R.style.MyProgressDialogTheme);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("发布中");
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
    }

    public void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    /**
     * Maps the activity's value the other way round from the switch: 0 checks the switch and
     * reports 1, and any other value unchecks it and reports 0. If the switch state changes, its
     * listener also reports the same value first.
     */
    public void setSwitch(int is_free){
        int is_free_innner = 1;
        if (is_free == 0) {
            switch_free_innner.setChecked(true);
            is_free_innner = 1;
        } else {
            switch_free_innner.setChecked(false);
            is_free_innner = 0;
        }
        ((SendCircleActivity) getActivity()).setFreeInner(is_free_innner);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    private void uploadImage(String path, final int postion) {

        // The upload URL is built from the base log URL, the image upload path and the login query
        // string.
        String url = Url.logURL + "/v1/upload/image3" + Url.getLoginUrl();

        File logfile = new File(path);
        // If the compressed file is not there, nothing is requested and the send is reported as
        // failed.
        if (!logfile.exists()) {
            // This branch runs on a pool thread, so the error handling, which shows a toast and
            // dismisses the dialog, is posted to the UI thread.
            android.app.Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onUploadError();
                    }
                });
            }
            return;
        }


        RequestParams rp = new RequestParams(url);

        XhttpUtils.setHeaders(rp);
        // Multipart body: the file goes under "image", and "save_path" tells the server the target
        // folder.
        rp.setMultipart(true);

        rp.addBodyParameter("image", logfile);
        rp.addParameter("save_path", "images");
        x.http().post(rp, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                onUploadError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error; after an error the failed slot is still
                // marked not uploaded, so checkIsFinish returns without posting.
                checkIsFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson gson = new MyGson();
                CodeUpload upload = gson.Gson(result, CodeUpload.class);
                // A non-zero code counts as failure; a zero code stores the returned server path
                // in this image's own slot.
                if (upload.getCode() != 0) {
                    onUploadError();
                } else {
                    ImageMap imageMap = new ImageMap(true, upload.getData().getPath());
                    urlList.set(postion, imageMap);
                }
            }
        });
    }
}
