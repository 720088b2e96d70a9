/*
 * Builds a "widthxheight" size string for an image, starting from defaults set by holder type and
 * replacing them with numbers read from the URL when it carries a "/w/" segment.
 */
package com.obtetix.mindcherish.adapter.helper;

public class HolderHelper {
    public static String serviceImgSize(String imgUrl, int holderType){
        int width = 0;
        int height = 0;
        if(holderType == 1){
            width = 150;
            height = 100;
        }else if(holderType == 2){
            width = 720;
            height = 360;
        }
        String[] reWidth = imgUrl.split("/w/");
        int i = reWidth.length;
        // For example "a/w/300/h/200" splits to "300/h/200", then to ["300","h","200"], giving
        // "300x200"; other holder types start at 0x0.
        if(i > 1 && reWidth[1].contains("/")){
            String[] wStr = reWidth[1].split("/");
            try {
                width  = Integer.parseInt(wStr[0]);
                height  = Integer.parseInt(wStr[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return width + "x" + height;
    }
}
