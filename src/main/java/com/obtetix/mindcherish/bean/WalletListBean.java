/*
 * Carries one response envelope like the other beans, with sid and a toString, and nests
 * WalletData, which xUtils' @Table and @Column annotations map for local storage. WalletData's
 * columns mirror the payload keys one to one, with amounts held as floats, plus an id column the
 * code never fills itself. The outer class has no table mapping, so in this file only the nested
 * payload can be stored as rows.
 */
package com.obtetix.mindcherish.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

public class WalletListBean {

    /**
     * code : 1
     * msg : success
     * data : {"total_income":141398927.8,"profit_fee":8734207,"transfer_fee":95662996,"wallet_balance":6733155.8,"settlement_day":"5","reconciliation_fee":132665720.8,"frozen_fee":0,"month_transfer_fee":8734207,"month_reconciliation_fee":21192569,"recharge_fee":4917156,"total_profit":12404411}
     * md5 : ffa0dc8386d78d676c596dff7a3d11e2
     */

    private int code;
    private String msg;
    /**
     * Null until setData runs; toString then prints data=null, otherwise the WalletData summary.
     */
    private WalletData data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public WalletData getData() {
        return data;
    }

    public void setData(WalletData data) {
        this.data = data;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        // Prints all five fields; data goes through WalletData.toString, which shows only some of
        // its fields.
        return "WalletListBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5='" + md5 + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }

    /**
     * total_income : 141398927.8
     * profit_fee : 8734207
     * transfer_fee : 95662996
     * wallet_balance : 6733155.8
     * settlement_day : 5
     * reconciliation_fee : 132665720.8
     * frozen_fee : 0
     * month_transfer_fee : 8734207
     * month_reconciliation_fee : 21192569
     * recharge_fee : 4917156
     * total_profit : 12404411
     */
    @Table(name = "WalletData")
    public static class WalletData {


        /**
         * Each float keeps about seven significant digits. The sample total_income 141398927.8 is
         * stored as 141398928.0, because floats between 2^27 and 2^28 are spaced 16 apart.
         */
        @Column(name = "total_income")
        private float total_income;//累计收入
        @Column(name = "profit_fee")
        private float profit_fee;//分成费用
        @Column(name = "transfer_fee")
        private float transfer_fee;//已提现
        @Column(name = "wallet_balance")
        private float wallet_balance;//可提现
        /**
         * A string like the sample's "5", so the column holds text and callers must parse it
         * before using it as a number.
         */
        @Column(name = "settlement_day")
        private String settlement_day;//  结算日
        @Column(name = "reconciliation_fee")
        private float reconciliation_fee;//可对账
        /**
         * Starts at 0.0 when unset, the same as the sample's frozen_fee of 0.
         */
        @Column(name = "frozen_fee")
        private float frozen_fee;//冻结余额
        @Column(name = "month_transfer_fee")
        private float month_transfer_fee;//  当月提现
        @Column(name = "month_reconciliation_fee")
        private float month_reconciliation_fee;// 当月可对账
        @Column(name = "recharge_fee")
        private float recharge_fee;// 可充值
        /**
         * Holds the reported total_profit as given; it is not computed from the other fields here.
         */
        @Column(name = "total_profit")
        private float total_profit;
        /**
         * Primary key with autoGen false, so the key value is whatever setId stored beforehand;
         * xUtils does not generate one.
         */
        @Column(autoGen = false, isId = true, name = "id")
        private String id;

        /**
         * The float rounding stays when the value is widened to double, so a caller gets
         * 141398928.0, not 141398927.8.
         */
        public float getTotal_income() {
            return total_income;
        }

        public void setTotal_income(float total_income) {
            this.total_income = total_income;
        }

        public float getProfit_fee() {
            return profit_fee;
        }

        public void setProfit_fee(float profit_fee) {
            this.profit_fee = profit_fee;
        }

        public float getTransfer_fee() {
            return transfer_fee;
        }

        public void setTransfer_fee(float transfer_fee) {
            this.transfer_fee = transfer_fee;
        }

        public float getWallet_balance() {
            return wallet_balance;
        }

        public void setWallet_balance(float wallet_balance) {
            this.wallet_balance = wallet_balance;
        }

        public String getSettlement_day() {
            return settlement_day;
        }

        public void setSettlement_day(String settlement_day) {
            this.settlement_day = settlement_day;
        }

        public float getReconciliation_fee() {
            return reconciliation_fee;
        }

        public void setReconciliation_fee(float reconciliation_fee) {
            this.reconciliation_fee = reconciliation_fee;
        }

        public float getFrozen_fee() {
            return frozen_fee;
        }

        public void setFrozen_fee(float frozen_fee) {
            this.frozen_fee = frozen_fee;
        }

        public float getMonth_transfer_fee() {
            return month_transfer_fee;
        }

        public void setMonth_transfer_fee(float month_transfer_fee) {
            this.month_transfer_fee = month_transfer_fee;
        }

        public float getMonth_reconciliation_fee() {
            return month_reconciliation_fee;
        }

        public void setMonth_reconciliation_fee(float month_reconciliation_fee) {
            this.month_reconciliation_fee = month_reconciliation_fee;
        }

        public float getRecharge_fee() {
            return recharge_fee;
        }

        public void setRecharge_fee(float recharge_fee) {
            this.recharge_fee = recharge_fee;
        }

        public float getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(float total_profit) {
            this.total_profit = total_profit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            // Shows total_profit, total_income, transfer_fee, wallet_balance, settlement_day,
            // reconciliation_fee and frozen_fee. It leaves out profit_fee, the two month fields,
            // recharge_fee and id, so two rows that differ only in those fields print the same.
            return "WalletData{" +
                    "total_profit=" + total_profit +
                    "total_income=" + total_income +
                    ", transfer_fee=" + transfer_fee +
                    ", wallet_balance=" + wallet_balance +
                    ", settlement_day='" + settlement_day + '\'' +
                    ", reconciliation_fee=" + reconciliation_fee +
                    ", frozen_fee=" + frozen_fee +
                    '}';
        }
    }
}
