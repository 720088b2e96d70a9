/*
 * Carries one response envelope whose payload, DataBean, holds account money totals as doubles and
 * settlement_day as a string. The outer class adds a sid string next to code, msg and md5. Nothing
 * here computes or checks the amounts: each getter returns what its setter stored, and neither
 * class overrides toString.
 */
package com.obtetix.mindcherish.bean;

public class TakeoutBean {

    /**
     * code : 1
     * msg : success
     * data : {"total_income":141398927.8,"profit_fee":8734207,"transfer_fee":95662996,"wallet_balance":6733155.8,"settlement_day":"5","reconciliation_fee":132665720.8,"frozen_fee":0,"month_transfer_fee":8734207,"month_reconciliation_fee":21192569,"recharge_fee":4917156,"total_profit":12404411}
     * md5 : ffa0dc8386d78d676c596dff7a3d11e2
     */

    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers reading getData().getTotal_income() must check it first.
     */
    private DataBean data;
    private String md5;
    /**
     * An extra string beside md5, stored and returned as is.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    /**
     * Holds the money fields of the sample payload one to one. Every amount is a double, so
     * 141398927.8 keeps its fraction, and Double.toString prints it as 1.413989278E8 because it is
     * at least ten million.
     */
    public static class DataBean {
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

        private double total_income;
        /**
         * Whole numbers in the sample, such as 8734207, come back as 8734207.0.
         */
        private double profit_fee;
        private double transfer_fee;
        private double wallet_balance;
        /**
         * Kept as a string, as in the sample's "5". Callers parse it: Integer.parseInt("5") gives
         * 5, and a non-numeric value throws NumberFormatException there.
         */
        private String settlement_day;
        private double reconciliation_fee;
        /**
         * Defaults to 0.0 when never set, the same value the sample carries, so an absent value
         * and a sent zero look alike.
         */
        private double frozen_fee;
        private double month_transfer_fee;
        private double month_reconciliation_fee;
        private double recharge_fee;
        private double total_profit;

        /**
         * Amounts summed or compared as doubles can carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        public double getTotal_income() {
            return total_income;
        }

        public void setTotal_income(double total_income) {
            this.total_income = total_income;
        }

        public double getProfit_fee() {
            return profit_fee;
        }

        public void setProfit_fee(double profit_fee) {
            this.profit_fee = profit_fee;
        }

        public double getTransfer_fee() {
            return transfer_fee;
        }

        public void setTransfer_fee(double transfer_fee) {
            this.transfer_fee = transfer_fee;
        }

        public double getWallet_balance() {
            return wallet_balance;
        }

        public void setWallet_balance(double wallet_balance) {
            this.wallet_balance = wallet_balance;
        }

        public String getSettlement_day() {
            return settlement_day;
        }

        public void setSettlement_day(String settlement_day) {
            this.settlement_day = settlement_day;
        }

        public double getReconciliation_fee() {
            return reconciliation_fee;
        }

        public void setReconciliation_fee(double reconciliation_fee) {
            this.reconciliation_fee = reconciliation_fee;
        }

        public double getFrozen_fee() {
            return frozen_fee;
        }

        public void setFrozen_fee(double frozen_fee) {
            this.frozen_fee = frozen_fee;
        }

        public double getMonth_transfer_fee() {
            return month_transfer_fee;
        }

        public void setMonth_transfer_fee(double month_transfer_fee) {
            this.month_transfer_fee = month_transfer_fee;
        }

        public double getMonth_reconciliation_fee() {
            return month_reconciliation_fee;
        }

        public void setMonth_reconciliation_fee(double month_reconciliation_fee) {
            this.month_reconciliation_fee = month_reconciliation_fee;
        }

        public double getRecharge_fee() {
            return recharge_fee;
        }

        public void setRecharge_fee(double recharge_fee) {
            this.recharge_fee = recharge_fee;
        }

        public double getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(double total_profit) {
            this.total_profit = total_profit;
        }
    }
}
