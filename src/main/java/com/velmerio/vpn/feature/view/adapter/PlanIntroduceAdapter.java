/*
 * Hands the caller's layout id and list unchanged to the base class; convert gives each row's
 * string to the helper under item_vip_plan_introduce_text.
 */
package com.velmerio.vpn.feature.view.adapter;

import com.chad.library.a.a.g;
import com.chad.library.a.a.h;
import com.velmerio.vpn.R;

import java.util.List;

/**
 * Plan introduction lines, one text per row.
 */
public class PlanIntroduceAdapter extends g<String, h> {

    public PlanIntroduceAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(h helper, String item) {
        helper.setText(R.id.item_vip_plan_introduce_text, item);
    }
}
