/*
 * Holds a code, msg, md5 and a nested ImageData payload whose one field is src; the fields are
 * public and are also exposed through getters and setters, so both paths read and write the same
 * state.
 */
package com.obtetix.mindcherish.bean;

//上传图片返回的BEAN结构
public class ImageBean {
    public int code; //代码
    public String msg; //信息提示
    public ImageData data ;
    public String md5;

    @Override
    public String toString() {
        // Prints md5 before data, unlike the field order, and quotes the int code; a fresh
        // instance gives ImageBean{code='0', msg='null', md5='null', data=null}.
        return "ImageBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", md5='" + md5 + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * 获取代码
     */
    public int getCode() {
        return code;
    }

    /**
     * 返回的信息提示
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 获取图片数据结构
     */
    public ImageData getData() {
        return data;
    }

    /**
     * 获取MD5
     */
    public String getMd5() {
        return md5;
    }

    /**
     * 设置代码
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 设置提示信息
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 设置图片容器（数据）
     */
    public void setData(ImageData imgData) {
        this.data = imgData;
    }

    /**
     * 设置MD5
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * 图片的实际src地址
     */
     class ImageData {
        /**
         * ImageData is a non-static inner class, so each instance keeps a reference to an
         * enclosing ImageBean and is created as bean.new ImageData().
         */
        public String src; //图片的地址
        public String getSrc() {
            return src;
        }
        public void setSrc(String src) {
            this.src = src;
        }

        @Override
        public String toString() {
            return "ImageData{" +
                    "src='" + src + '\'' +
                    '}';
        }
    }
}
