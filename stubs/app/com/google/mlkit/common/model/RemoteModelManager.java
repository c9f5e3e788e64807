// Stand-in for ML Kit's RemoteModelManager: a model "download" succeeds at once and is remembered
// for this process; isModelDownloaded answers from what was downloaded.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class RemoteModelManager {

    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private final Set<String> downloaded = new HashSet<>();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.forResult(downloaded.contains(model.getModelName()));
    }

    /** Not called by the app: the stand-in Translator records its "download" here. */
    public synchronized Task<Void> download(RemoteModel model) {
        downloaded.add(model.getModelName());
        return Tasks.forResult(null);
    }
}
