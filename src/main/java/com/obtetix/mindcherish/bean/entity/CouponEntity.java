/*
 * Holds one page of coupon results: the rows typed by CouponBean, a total kept as text, and a
 * TplEntity with the image strings shown around the list. Every member is a plain getter or
 * setter, so nothing is computed, checked or copied here.
 */
package com.obtetix.mindcherish.bean.entity;

import com.obtetix.mindcherish.bean.CouponBean;

import java.util.List;

public class CouponEntity {
  private List<CouponBean.CouponData.CouponRow> data;
  /**
   * Kept as text rather than a number, so callers that need a count must parse it themselves.
   */
  private String total;
  private TplEntity tpl;

  public List<CouponBean.CouponData.CouponRow> getData() {
    return data;
  }

  public String getTotal() {
    return total;
  }

  public TplEntity getTpl() {
    return tpl;
  }

  public void setData(List<CouponBean.CouponData.CouponRow> data) {
    this.data = data;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public void setTpl(TplEntity tpl) {
    this.tpl = tpl;
  }

  @Override public String toString() {
    return "CouponEntity{" + "tpl=" + tpl + ", data=" + data + '}';
  }

  /**
   * Static nested type, so it can be created without any CouponEntity instance; it carries only
   * the two image strings.
   */
  public static class TplEntity {
    private String background;//优惠券的背景图片
    private String banner;//优惠券的banner图片

    public String getBackground() {
      return background;
    }

    public String getBanner() {
      return banner;
    }

    public void setBackground(String background) {
      this.background = background;
    }

    public void setBanner(String banner) {
      this.banner = banner;
    }

    @Override public String toString() {
      return "TplEntity{" + "banner='" + banner + '\'' + ", background='" + background + '\'' + '}';
    }
  }
}
