/*
 * EditText whose content is a string in which pictures are literal img tags covered by
 * AlignImageSpan drawings. setImage decodes a picked image and uploadImage saves it, compressing
 * it when large, and posts it as multipart data. On a zero result code, insertPic places the
 * returned path as an image span at the cursor. getHtmlText and getHtmlTextWithNewLine wrap each
 * text run between images in paragraph tags, and getTextLength counts only the text. A progress
 * dialog is shown during the upload and dismissed when the request finishes.
 */
package com.obtetix.mindcherish.widget.ritchedit;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.CodeUpload;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.XhttpUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ImageEditText extends AppCompatEditText {
    private static final String TAG ="ImageEditText" ;
    protected ProgressDialog m_pDialog;
    /**
     * Matches an img tag with a quoted src, in any letter case and across line breaks; at least
     * one character must follow the closing quote before the '>'.
     */
    Pattern imagePattern = Pattern.compile("<img\\s+[^>]*?src=\".*?\"[^>]+>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    public ImageEditText(Context context) {
        super(context);
        init();
    }

    public ImageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @NonNull
    private String getHtmlTxt(String html) {
        Matcher matcher = imagePattern.matcher(html);
        boolean isFind = matcher.find();
        String replaced = html;
        if (isFind) {
            replaced = matcher.replaceAll("[img]");
        }
        String spilt = "\\[img\\]";
        //以[img]为分隔符
        String[] content = replaced.split(spilt);
        int from = 0;
        for (String result : content) {
            if (!result.trim().isEmpty()) {
                // The search resumes after the last wrapped part, so each run is found in order.
                int index = html.indexOf(result, from);
                int indexLast = index + result.length();
                String str1 = html.substring(0, index);
                result = "<p>" + html.substring(index, indexLast) + "<br></p>";
                String str2 = html.substring(indexLast, html.length());
                html = str1+result+str2;
                from = str1.length() + result.length();
            }
        }
        return html;
    }

    private float getImageWidth() {
        // Content width, i.e. view width minus horizontal padding; from API 17 start/end padding
        // is used, which follows layout direction.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? getWidth() - getPaddingStart() - getPaddingEnd() : getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private void init() {
        // Extra line spacing of a quarter of the text size; from API 16 it is applied only if no
        // spacing was already set.
        float textsize = getTextSize() / 4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (getLineSpacingExtra() == 0) {
                setLineSpacing(textsize, 1);
            }
        } else {
            setLineSpacing(textsize, 1);
        }
    }

    private void safeEdit() {
        // Inserts a newline at the cursor only when the text is non-empty and its first character
        // is not already a newline.
        if (!TextUtils.isEmpty(getText()) && getText().charAt(0) != '\n') {
            getText().insert(getSelectionStart(), ("\n"));
        }
    }

    private void setPragrassbar() {
        // A new non-cancelable dialog is built for each upload.
        m_pDialog = new ProgressDialog(getContext(), R.style.MyProgressDialogTheme);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("加载中");
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);

    }

    private void uploadImage(final Bitmap bitmap) {
        setPragrassbar();
        m_pDialog.show();
        String imagePath = null;
        //判断图片大小，超过300k 就压缩
        if (bitmap.getByteCount() / 1024 > 300) {
            imagePath = new ImageMethods().saveFacemap(bitmap, getContext());
        } else {
            imagePath = new ImageMethods().saveImage(bitmap);
        }
        //上传图片
        String upload = Url.logURL + "/v1/upload/msimditor" + new Url().getLoginUrl();
        // When no file was saved, the dialog is closed and nothing is uploaded.
        if (imagePath == null || !new File(imagePath).exists()) {
            m_pDialog.dismiss();
            return;
        }
        File file = new File(imagePath);
        long size = file.length() / 1024;
        if (file.exists()) {
            RequestParams params = new RequestParams(upload);
            XhttpUtils.setHeaders(params);
            params.setMultipart(true);
            params.addBodyParameter("userfile", file);
            x.http().post(params, new MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    CodeUpload codeUpload = new MyGson().Gson(result, CodeUpload.class);
                    if (codeUpload.getCode() == 0) {//上传成功
                        // The tag stores the server's path while the span draws the local bitmap.
                        insertPic(codeUpload.getData().getPath(), bitmap);
                    } else {
                        Toast.makeText(getContext(), "上传失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    Toast.makeText(getContext(), "上传失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // Runs after either success or error, so the dialog closes in both cases.
                    m_pDialog.dismiss();

                }
            });

        }
    }


    public String getHtmlText() {
        // Removes every newline before wrapping, so lines the user split join into one run;
        // getHtmlTextWithNewLine keeps them.
        String text = getText().toString().replaceAll("\n","").trim();
        return getHtmlTxt(text);
    }
    public String getHtmlTextWithNewLine() {
        String text = getText().toString();
        return getHtmlTxt(text);
    }

    public SpannableString getImageSpannableString(String imgUrl, Bitmap incomingBitmap) {
        // Returns null for a null bitmap or empty URL; callers skip the insert then.
        if (incomingBitmap == null || TextUtils.isEmpty(imgUrl)) {
            return null;
        }
        SpannableString spannable;
        // Scales to fill the content width: a 1000 px width and a 500 px bitmap give 2.0. Before
        // layout the width is 0, so the unscaled bitmap is used with empty bounds and a span width
        // of 0.
        float scale_w = getImageWidth() / incomingBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_w);
        Bitmap newbitmap = scale_w > 0 ? Bitmap.createBitmap(incomingBitmap, 0, 0, incomingBitmap.getWidth(), incomingBitmap.getHeight(), matrix, true) : incomingBitmap;
        Drawable drawable = new BitmapDrawable(getResources(), newbitmap);
        drawable.setBounds(scale_w > 0 ? new Rect(0, 0, newbitmap.getWidth(), newbitmap.getHeight()) : new Rect());
        // Images align to the top of their line.
        AlignImageSpan span = new AlignImageSpan(drawable, AlignImageSpan.ALIGN_TOP);
        // The covered text is the literal tag, so getText().toString() carries the tag; the space
        // before '>' lets imagePattern match it.
        String str = "<img src=\"" + imgUrl + "\" >";
        spannable = new SpannableString(str);
        // Exclusive on both sides, so text typed at either edge does not join the span.
        spannable.setSpan(span, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public int getTextLength() {
        String text = getText().toString();
        // "ab\n<img src=\"u\" >\ncd" loses the tag and newlines, giving a count of 4.
        Matcher matcher = imagePattern.matcher(text);
        boolean isFind = matcher.find();
        String inputterText = text;
        if (isFind) {
            inputterText = matcher.replaceAll("").trim();
        }
        int postFate = inputterText.replace("\n", "").length();
        return postFate;
    }


    public void insertPic(String imgUrl, Bitmap bitmap) {
        safeEdit();
        SpannableString spannable = getImageSpannableString(imgUrl, bitmap);

        if (null != spannable) {
            int pos = getSelectionStart();
            Editable text = getEditableText();
            // A cursor that is missing or at the end appends the image.
            if (pos < 0 || pos >= text.length()) {
                text.append(spannable);
            } else {
                text.insert(pos, spannable);
            }
            // Setting the text again re-lays out the spans; the cursor then moves to the end.
            setText(text);
            setSelection(text.length());
        }

    }

    public void insertText(String at) {
        safeEdit();
        int pos = getSelectionStart();
        Editable text = getEditableText();
        text.insert(pos, at);
    }

    public void onImageSpanClick() {
        Log.i(TAG, "onImageSpanClick: ");
        Spanned text = getText();
        ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
        int index = getSelectionStart();
        // A cursor inside or at either edge of a span moves past it. When the span ends the text,
        // a newline is appended first so end + 1 is a valid position: a span 0 to 20 in 20
        // characters gives selection 21.
        for (ImageSpan image : imageSpans) {
            int start = text.getSpanStart(image);
            int end = text.getSpanEnd(image);
            if (index >= start && index <= end) {
                if (end >= text.length()) {
                    append("\n"); //在末尾补\n
                }
                setSelection(end + 1); //光标移动到\n后面
            }
        }
    }
    /**
     * Y of the last ACTION_DOWN, compared against later moves.
     */
    float oldY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                oldY=event.getY();
                requestFocus();
                break;
            case MotionEvent.ACTION_MOVE:
                float newY=event.getY();
                // A vertical drag of more than 20 px drops focus.
                if(Math.abs(oldY-newY)>20){
                    clearFocus();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void replacePic(String imgUrl, Bitmap bitmap, int start, int lenght) {
        safeEdit();
        SpannableString spannableString = getImageSpannableString(imgUrl, bitmap);
        Editable editable = getEditableText();
        if (spannableString != null && editable != null) {
            // Replaces start to start + lenght, clamped to the text end.
            int end = start + lenght;
            if (end > editable.length()) {
                end = editable.length();
            }
            editable.replace(start, end, spannableString);
            //有的话去掉后面多余的block
            if (editable.toString().trim().length() < editable.length() - 1){
                editable.delete(editable.toString().trim().length(),editable.length() - 1);
            }
            setText(editable);
            setSelection(editable.length());
        }
    }


    public void setImage(Uri resultUri) {
        Bitmap bitmap = null;
        ContentResolver cr = getContext().getContentResolver();
        try {
            // A stream that cannot be decoded gives a null bitmap and nothing is uploaded;
            // exceptions such as a missing file are printed and ignored.
            bitmap = BitmapFactory.decodeStream(cr.openInputStream(resultUri));
            if (bitmap != null) {
                uploadImage(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
