/*
 * Gathers a set of int counters, a coupon and two row lists, notice and ad, into one holder with
 * plain accessors. Counters start at 0 and object fields at null until a setter runs. A missing
 * counter therefore reads as 0 and needs no null check, while coupon, notice and ad do. Nothing
 * here totals or cross-checks the counters.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.entity.CouponEntity;
import com.obtetix.mindcherish.bean.rows.AdRow;
import com.obtetix.mindcherish.bean.rows.NoticeRow;

import java.util.List;

public class StatusData {

    /**
     * Each counter is independent. notification_amount is not derived from the award, score,
     * comment or atuser notification fields, so it shows only what was set into it.
     */
    private int index_notification_amount;
    private int index_article_unread_amount;
    private int feed_attention_unread_amount;
    private int attention_amount;
    private int notification_amount;
    private int message_amount;
    private int unanswer_amount;
    private int award_notification_amount;
    private int score_notification_amount;
    private int comment_notification_amount;
    private int atuser_notification_amount;

    private int transfer_exchange_amount;

    public int getTransfer_exchange_amount() {
        return transfer_exchange_amount;
    }

    public void setTransfer_exchange_amount(int transfer_exchange_amount) {
        this.transfer_exchange_amount = transfer_exchange_amount;
    }

    public int getComment_notification_amount() {
        return comment_notification_amount;
    }

    public void setComment_notification_amount(int comment_notification_amount) {
        this.comment_notification_amount = comment_notification_amount;
    }

    public int getAtuser_notification_amount() {
        return atuser_notification_amount;
    }

    public void setAtuser_notification_amount(int atuser_notification_amount) {
        this.atuser_notification_amount = atuser_notification_amount;
    }

    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    /**
     * Declared after its accessors, which Java permits because fields are in scope across the
     * whole class; the position has no effect on behaviour.
     */
    private CouponEntity coupon;

    public int getAward_notification_amount() {
        return award_notification_amount;
    }

    public void setAward_notification_amount(int award_notification_amount) {
        this.award_notification_amount = award_notification_amount;
    }

    public int getScore_notification_amount() {
        return score_notification_amount;
    }

    public void setScore_notification_amount(int score_notification_amount) {
        this.score_notification_amount = score_notification_amount;
    }

    /**
     * notice and ad are returned as the same list instances that were set, so a caller that
     * changes a returned list changes this object's contents.
     */
    private List<NoticeRow> notice;

    public List<AdRow> getAd() {
        return ad;
    }

    public void setAd(List<AdRow> ad) {
        this.ad = ad;
    }

    private List<AdRow> ad;


    public List<NoticeRow> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeRow> notice) {
        this.notice = notice;
    }

    public int getIndex_notification_amount() {
        return index_notification_amount;
    }

    public void setIndex_notification_amount(int index_notification_amount) {
        this.index_notification_amount = index_notification_amount;
    }

    public int getIndex_article_unread_amount() {
        return index_article_unread_amount;
    }

    public void setIndex_article_unread_amount(int index_article_unread_amount) {
        this.index_article_unread_amount = index_article_unread_amount;
    }

    public int getFeed_attention_unread_amount() {
        return feed_attention_unread_amount;
    }

    public void setFeed_attention_unread_amount(int feed_attention_unread_amount) {
        this.feed_attention_unread_amount = feed_attention_unread_amount;
    }

    public int getAttention_amount() {
        return attention_amount;
    }

    public void setAttention_amount(int attention_amount) {
        this.attention_amount = attention_amount;
    }

    public int getNotification_amount() {
        return notification_amount;
    }

    public void setNotification_amount(int notification_amount) {
        this.notification_amount = notification_amount;
    }

    public int getMessage_amount() {
        return message_amount;
    }

    public void setMessage_amount(int message_amount) {
        this.message_amount = message_amount;
    }

    public int getUnanswer_amount() {
        return unanswer_amount;
    }

    public void setUnanswer_amount(int unanswer_amount) {
        this.unanswer_amount = unanswer_amount;
    }


    /**
     * Prints only attention_amount, notification_amount, message_amount, unanswer_amount and
     * coupon. The other counters and both lists are left out, so this output cannot show them.
     * coupon appears through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "StatusData{" +
                "attention_amount=" + attention_amount +
                ", notification_amount=" + notification_amount +
                ", message_amount=" + message_amount +
                ", unanswer_amount=" + unanswer_amount +
                ", coupon=" + coupon +
                '}';
    }
}
