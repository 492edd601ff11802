/*
 * Forwards the adapter and the tapped position unchanged, leaving the presenter to look up the
 * plan. The cast assumes this listener is set only on a ProductAdapter from the
 * feature.view.adapter package; any other adapter throws ClassCastException.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import com.chad.library.a.a.g;
import com.velmerio.vpn.feature.view.adapter.ProductAdapter;

/**
 * Plan list taps go to the presenter's onProductSelected with the plan adapter and position.
 */
class VpnPlanItemClickListener implements g.OnItemClickListener {
  final VpnPlanActivity activity;

  VpnPlanItemClickListener(VpnPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(g adapter, View view, int position) {
    activity.mPresenter.onProductSelected((ProductAdapter) adapter, position);
  }
}
