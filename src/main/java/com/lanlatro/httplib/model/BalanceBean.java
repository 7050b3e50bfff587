/*
 * Response bean for the balance call: code and msg come from BaseBean, and data holds four
 * figures.
 */
package com.lanlatro.httplib.model;

/** The user's green-coin balance with recycling totals. */
public class BalanceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * All four figures are kept as text, so callers show them as sent and must parse them
         * before any arithmetic.
         */
        private String balance;
        private String carbon_credits;
        private String recovery_num;
        private String recovery_weight;

        public String getBalance() { return balance; }

        public String getCarbon_credits() { return carbon_credits; }

        public String getRecovery_num() { return recovery_num; }

        public String getRecovery_weight() { return recovery_weight; }
    }
}
