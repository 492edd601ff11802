package com.velmerio.vpn.contract;

import com.chad.library.a.a.b.c_2;
import com.jess.arms.mvp.d_2;

import java.util.List;

/**
 * The element type is c_2 from the imported library, not a project entity.
 */
public interface ProductListView extends d_2 {
    void showProducts(List<c_2> products);
}
