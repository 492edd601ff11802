/*
 * Binds each String of the list into the row layout given to the constructor; that layout must
 * contain the view vpn_create_account_introdu_rv_item_text, which convert fills.
 */
package com.velmerio.vpn.ui.list.adapter;

import com.chad.library.a.a.g;
import com.chad.library.a.a.h;
import com.velmerio.vpn.R;

import java.util.List;

/**
 * Create-account introduction lines, one text per row.
 */
public class IntroAdapter extends g<String, h> {

    public IntroAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(h helper, String item) {
        helper.setText(R.id.vpn_create_account_introdu_rv_item_text, item);
    }
}
