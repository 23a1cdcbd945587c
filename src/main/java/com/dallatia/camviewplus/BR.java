/*
 * Fixed integer ids naming binding variables; BaseRecyclerQuickAdapter passes BR.item to
 * setVariable for each row.
 */
package com.dallatia.camviewplus;

/** Data-binding variable ids, as the data-binding compiler would generate them. */
public class BR {
    public static final int _all = 0;
    public static final int data = 5;
    public static final int item = 9;
    public static final int viewModel = 14;
    public static final int deviceModel = 18;
    public static final int device = 21;
}
