// Stand-in for the chat service's SDK configuration (Freshchat): app id and key, and the two attachment options.
package com.freshchat.consumer.sdk;

public class FreshchatConfig {
    final String appId;
    final String appKey;
    boolean cameraCaptureEnabled;
    boolean gallerySelectionEnabled;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
    }

    public void setGallerySelectionEnabled(boolean enabled) {
        gallerySelectionEnabled = enabled;
    }
}
