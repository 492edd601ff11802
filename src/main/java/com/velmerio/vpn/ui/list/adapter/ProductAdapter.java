/*
 * Registers one layout per item type in the constructor, and convert then chooses the text view to
 * fill by the item's class rather than by its type number.
 */
package com.velmerio.vpn.ui.list.adapter;

import com.chad.library.a.a.g;
import com.chad.library.a.a.h;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velmerio.vpn.R;
import com.velmerio.vpn.mvp.model.entity.SectionsBean;
import com.velmerio.vpn.mvp.model.entity.ServersBean;

import java.util.List;

/**
 * Server list: SectionsBean headers (type 0) with their ServersBean rows (type 1) below them once
 * expanded.
 */
public class ProductAdapter extends g<MultiItemEntity, h> {

    public ProductAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item's getItemType has to return 0 or 1 so that a registered layout exists for it;
        // a row inflated with the wrong layout would not hold the view id convert writes to.
        addItemType(0, R.layout.item_location_section);
        addItemType(1, R.layout.item_location_server);
    }

    @Override
    protected void convert(h helper, MultiItemEntity item) {
        // Any item that is not a SectionsBean is cast to ServersBean, so a third entity type in
        // the list would throw ClassCastException here.
        if (item instanceof SectionsBean) {
            helper.setText(R.id.item_location_section_name, ((SectionsBean) item).getName());
        } else {
            helper.setText(R.id.item_location_server_name, ((ServersBean) item).getName());
        }
    }
}
