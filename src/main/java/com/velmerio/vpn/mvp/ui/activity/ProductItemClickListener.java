/*
 * Looks the tapped row up in the adapter by position and hands it to VpnLocationActivity's
 * presenter; the class of the object the row holds decides whether anything happens at all.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import com.chad.library.a.a.g;
import com.velmerio.vpn.mvp.model.entity.ServersBean;

/**
 * Server list taps: a server row is sent to the presenter's selectServer; section headers are
 * ignored.
 */
class ProductItemClickListener implements g.OnItemClickListener {
  final VpnLocationActivity activity;

  ProductItemClickListener(VpnLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(g adapter, View view, int position) {
    Object item = adapter.getItem(position);
    // The instanceof check also keeps a null item, or any type other than ServersBean, from
    // reaching the cast below.
    if (item instanceof ServersBean) {
      activity.mPresenter.selectServer((ServersBean) item);
    }
  }
}
