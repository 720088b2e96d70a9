/*
 * Serializable holder for one picture entry: a display name and tag, a string image location or an
 * integer image value, a long-picture flag and a list position. The three constructors fill
 * different subsets of these fields, and the fields they skip stay null or zero. Callers must
 * therefore know which constructor built an instance before they read imgUrl or imgUrl2.
 */
package com.obtetix.mindcherish.activity.answer.adapter;

import java.io.Serializable;

public class Img_Name_Select_Bean implements Serializable {
    private String name;
    private String name_tag;
    private int imgUrl2;
    /**
     * NinePicturesAdapterV1 compares this with 1 to show the long-picture tag, and any other value
     * hides it.
     */
    private int isLongPic;
    private String imgUrl;
    private int position;

    public Img_Name_Select_Bean(String name, String name_tag, int isLongPic, int position) {
        this.name = name;
        this.name_tag = name_tag;
        this.isLongPic = isLongPic;
        this.position = position;

    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgUrl2() {
        return imgUrl2;
    }

    public int getIsLongPic() {
        return isLongPic;
    }

    public String getName() {
        return name;
    }

    public String getName_tag() {
        return name_tag;
    }

    public int getPosition() {
        return position;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrl2(int imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public void setIsLongPic(int isLongPic) {
        this.isLongPic = isLongPic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_tag(String name_tag) {
        this.name_tag = name_tag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Img_Name_Select_Bean(int imgUrl2, int isLongPic, int position) {
        this.imgUrl2 = imgUrl2;
        this.isLongPic = isLongPic;
        this.position = position;

    }

    /**
     * Used when only a string image location is known; name, name_tag and imgUrl2 stay unset and
     * position defaults to 0.
     */
    public Img_Name_Select_Bean(String imgUrl, int isLongPic) {
        this.imgUrl = imgUrl;
        this.isLongPic = isLongPic;

    }

}
