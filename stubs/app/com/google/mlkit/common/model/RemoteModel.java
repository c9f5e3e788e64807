// Stand-in for ML Kit's RemoteModel: a model known by its name.
package com.google.mlkit.common.model;

public class RemoteModel {

    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
