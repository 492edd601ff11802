// Stand-in for the MVP framework's base model: holds the repository manager.
package com.jess.arms.mvp;

import com.jess.arms.integration.RepositoryManager;

public class BaseModel implements IModel {
    /** The repository manager (Retrofit services and cache providers). */
    public RepositoryManager a;

    public BaseModel(RepositoryManager repositoryManager) {
        this.a = repositoryManager;
    }

    @Override
    public void onDestroy() {
        a = null;
    }
}
