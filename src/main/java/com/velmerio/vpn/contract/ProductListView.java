package com.velmerio.vpn.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The element type is MultiItemEntity from the imported library, not a project entity.
 */
public interface ProductListView extends IView {
    void showProducts(List<MultiItemEntity> products);
}
