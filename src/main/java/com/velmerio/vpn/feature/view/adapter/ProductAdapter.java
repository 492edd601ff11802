/*
 * Starts with no data, since null is passed to the base class, and keeps one selected row index.
 * Each bind compares the row's layout position with that index to pick the selected state and the
 * background colour.
 */
package com.velmerio.vpn.feature.view.adapter;

import com.chad.library.a.a.g;
import com.chad.library.a.a.h;
import com.velmerio.vpn.R;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;

/**
 * Plan list: title, subtitle, price and saving of each product; the selected row is highlighted.
 */
public class ProductAdapter extends g<UserInfoBean.DataBean.ProductsBean, h> {

    private int selectedPosition;

    public ProductAdapter(int layoutResId, int selectedPosition) {
        super(layoutResId, null);
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinding every row is needed so the old row loses its highlight as well as the new one
        // gaining it; setting 2 after 0 redraws both.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(h helper, UserInfoBean.DataBean.ProductsBean item) {
        helper.setText(R.id.item_vip_plan_title, item.getLocalizedTitle())
                .setText(R.id.item_vip_plan_subtitle, item.getLocalizedSubTitle())
                .setText(R.id.item_vip_plan_price, item.getLocalizedPrice())
                .setText(R.id.item_vip_plan_saved, item.getLocalizedSavedTitle());
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.itemView.setSelected(selected);
        helper.itemView.setBackgroundColor(helper.itemView.getResources()
                .getColor(selected ? R.color.plan_item_selected : R.color.plan_item_normal));
    }
}
