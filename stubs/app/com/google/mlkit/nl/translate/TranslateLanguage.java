// Stand-in for ML Kit's TranslateLanguage: language codes (BCP-47 tags), only those the code names.
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {

    public static final String ENGLISH = "en";

    private TranslateLanguage() {
    }
}
