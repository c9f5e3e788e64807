// Stand-in for ML Kit's DownloadConditions: nothing is downloaded here, so there are no conditions.
package com.google.mlkit.common.model;

public class DownloadConditions {

    private DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
