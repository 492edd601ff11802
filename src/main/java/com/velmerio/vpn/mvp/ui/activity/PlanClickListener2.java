/*
 * Relays a plan-screen view's clicks to the activity's onClick once ButterKnife's debouncing base
 * has let them through.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class PlanClickListener2 extends DebouncingOnClickListener {
    final VpnPlanActivity_ViewBinding binding;
    final VpnPlanActivity activity;

  PlanClickListener2(VpnPlanActivity_ViewBinding binding, VpnPlanActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the view itself; nothing here inspects it.
      activity.onClick(view);
    }
  }
