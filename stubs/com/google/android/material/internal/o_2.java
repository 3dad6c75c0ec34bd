// Stand-in for a merged library Comparator (compile and run support only): kind 2 orders the task list's apps by label, ignoring case, then by package name.
package com.google.android.material.internal;

import android.text.TextUtils;

import java.util.Comparator;

import app.sysinfo.AppDetail;

public class o_2 implements Comparator<Object> {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        AppDetail a = (AppDetail) first;
        AppDetail b = (AppDetail) second;
        String labelA = TextUtils.isEmpty(a.label) ? a.packageName : a.label;
        String labelB = TextUtils.isEmpty(b.label) ? b.packageName : b.label;
        int order = String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(labelA), String.valueOf(labelB));
        return order != 0 ? order : String.valueOf(a.packageName).compareTo(String.valueOf(b.packageName));
    }
}
