package com.example.spendwise.models;

/**
 * One stored expense: a whole-rupee amount and a "dd-MM-yyyy" date. Gson reads and writes the
 * fields by name in expenses.json.
 */
public class Expense {
    private final String category;
    private final String note;
    private final String date;
    private final int amount;

    public Expense(String category, String note, String date, int amount) {
        this.category = category;
        this.note = note;
        this.date = date;
        this.amount = amount;
    }

    public String getCategory() {
        return category;
    }

    public String getNote() {
        return note;
    }

    public String getDate() {
        return date;
    }

    public int getAmount() {
        return amount;
    }
}
