/*
 * Holds one summary row as Gson fills it; the amount is kept as the server's text, not as a
 * number.
 */
package com.lorratra.myshoppingadmin.Models;

/**
 * One row of the day's summary, such as "Sales Count" and its amount.
 */
public class DailyModel {
    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
