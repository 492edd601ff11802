// Stand-in for the MVP framework's base model: holds the repository manager.
package com.jess.arms.mvp;

import com.jess.arms.c.k;

public class BaseModel implements IModel {
    /** The repository manager (Retrofit services and cache providers). */
    public k a;

    public BaseModel(k repositoryManager) {
        this.a = repositoryManager;
    }

    @Override
    public void onDestroy() {
        a = null;
    }
}
