/*
 * Prepares text content for upload. It strips newline characters, counts characters once newlines
 * and image tags are removed, and wraps plain lines in HTML paragraphs.
 */
package com.obtetix.mindcherish.activity.helper;

import android.text.TextUtils;
import android.util.Log;

public class TxtUploadHelper {

    /**
     * 上传文本内容换行符去除
     */

    public static String uploadChangeTxt(String content){

         // Only "\n" is removed, so any "\r" stays. A null content throws.
         content = content.replaceAll("\n", "");
         return content;

    }

    /**
     * Null or empty content counts as 0. Example: "ab\ncd" gives 4.
     */
    public static int uploadChangeTxtSize(String content){

        if(!TextUtils.isEmpty(content)&&content.contains("\n")){
            content = content.replaceAll("\n","");
        }
        int ContentSize=!TextUtils.isEmpty(content)?content.length():0;
        return ContentSize;
    }
    public static int uploadChangeTxtSizeAndDeleteImageSize(String content){

         /**
         * 去除图片标签和换行符
         */
        if(!TextUtils.isEmpty(content)){
            if(content.contains("<img")){
                // The greedy pattern removes from the first "<img" to the last ">" on the same
                // line. Example: "<img src=x>hi<b>" becomes "".
                content = content.replaceAll("<img.*>","");
                content = content.replaceAll("\n","");
            }else if(content.contains("\n")){
                content = content.replaceAll("\n","");
            }
        }
         Log.i("dota","content ================no img ===="+content);

        int ContentSize=!TextUtils.isEmpty(content)?content.length():0;
        return ContentSize;
    }

    /**
     * Each line becomes one paragraph, and an empty line becomes <p><br></p>. Example: "a\n\nb"
     * gives "<p>a</p><p><br></p><p>b</p>". Trailing newlines add nothing because split drops
     * trailing empties, while "" gives a single "<p><br></p>".
     */
    public static String uploadContentChange(String content){

        String[] splitStr = content.split("\\n");

        StringBuffer sb=new StringBuffer();

        for (String str1: splitStr){

            if(str1.isEmpty()){
                sb.append("<p><br></p>");
            }else {
                sb.append("<p>"+str1+"</p>");
            }
        }
        return sb.toString();
    }

}
