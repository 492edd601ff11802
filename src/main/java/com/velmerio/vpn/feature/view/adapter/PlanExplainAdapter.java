/*
 * Passes the caller's layout id and string list straight to the base class, and convert hands each
 * row's string to the helper with the id item_vip_plan_explain_text.
 */
package com.velmerio.vpn.feature.view.adapter;

import com.chad.library.a.a.g;
import com.chad.library.a.a.h;
import com.velmerio.vpn.R;

import java.util.List;

/**
 * Plan explanation lines, one text per row.
 */
public class PlanExplainAdapter extends g<String, h> {

    public PlanExplainAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(h helper, String item) {
        helper.setText(R.id.item_vip_plan_explain_text, item);
    }
}
