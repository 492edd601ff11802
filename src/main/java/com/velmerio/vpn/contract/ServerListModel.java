/*
 * Model contract where getServerNames returns a list directly, while verifySubscription takes a
 * RequestBody and emits a VerifySubBean through an Observable.
 */
package com.velmerio.vpn.contract;

import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ServerListModel extends IModel {
    List<String> getServerNames();

    Observable<VerifySubBean> verifySubscription(RequestBody requestBody);
}
