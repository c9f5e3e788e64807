// Stand-in for ML Kit's on-device Translator: no translation model is available, so the model
// "download" succeeds at once and translate(text) gives the input text marked with the target
// language ("[vi] text"). As a lifecycle observer it closes when its owner is destroyed.
package com.google.mlkit.nl.translate;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.RemoteModelManager;

public class Translator implements DefaultLifecycleObserver {

    private final TranslatorOptions options;
    private boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded() {
        RemoteModelManager manager = RemoteModelManager.getInstance();
        manager.download(new TranslateRemoteModel.Builder(options.getSourceLanguage()).build());
        return manager.download(new TranslateRemoteModel.Builder(options.getTargetLanguage()).build());
    }

    public Task<String> translate(String text) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("Translator has been closed"));
        }
        return Tasks.forResult("[" + options.getTargetLanguage() + "] " + text);
    }

    public void close() {
        closed = true;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        close();
    }
}
