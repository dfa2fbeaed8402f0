package com.valrera.android.xsbusi.module;

/**
 * One withdraw amount. An item of type 1 with no residue left has been claimed.
 */
public class WithdrawItemV3 {
    public int id;
    public int type;
    public int residue;
    public String balance;
}
