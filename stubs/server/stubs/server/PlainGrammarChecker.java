// Stand-in for the grammar-check site's checker: a plain checker with a few real rules (a word
// written twice, a sentence not starting with a capital, the pronoun "i" in lower case, "a" before a
// word starting with a vowel, no punctuation mark at the end of the text). LanguageTool's English
// module is served by the registry, but it is far too large for a test stand-in, so it is not used.
// Each finding has the fields of the app's models.ResultX (JSON names of the grammar reply).
package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PlainGrammarChecker {

    static final String TYPO = "Possible Typo";

    private static final Pattern SENTENCE = Pattern.compile("[^.!?]+[.!?]*");
    private static final Pattern REPEAT = Pattern.compile("\\b(\\w+)\\s+(\\1)\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern LOWER_I = Pattern.compile("\\bi\\b(?!\\.\\w)");
    private static final Pattern A_VOWEL = Pattern.compile("\\b([Aa])\\s+([AEIOUaeiou]\\w*)");
    // vowel letters that are read with a consonant sound: "a university", "a one-way ticket"
    private static final List<String> CONSONANT_SOUND = Arrays.asList("uni", "use", "usu", "uti", "eu", "one", "once");
    private static final Pattern LAST_WORD = Pattern.compile("(\\S+)\\s*$");

    private PlainGrammarChecker() {
    }

    /** The findings for the text, sentence by sentence; none for a correct text. */
    static List<Map<String, Object>> check(String text) {
        List<Map<String, Object>> findings = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) return findings;
        int end = text.replaceAll("\\s+$", "").length();
        Matcher sentences = SENTENCE.matcher(text);
        while (sentences.find()) {
            String sentence = sentences.group().trim();
            if (sentence.isEmpty()) continue;

            Matcher first = Pattern.compile("^\\W*(\\w+)").matcher(sentence);
            // a lone "i" is left to the pronoun rule below
            if (first.find() && Character.isLowerCase(first.group(1).charAt(0)) && !first.group(1).equals("i")) {
                String word = first.group(1);
                findings.add(finding("Capitalization", sentence, first.start(1), first.end(1),
                        "This sentence does not start with an uppercase letter.", "UPPERCASE_SENTENCE_START",
                        Character.toUpperCase(word.charAt(0)) + word.substring(1)));
            }
            Matcher repeat = REPEAT.matcher(sentence);
            while (repeat.find()) {
                findings.add(finding(TYPO, sentence, repeat.start(), repeat.end(),
                        "Possible typo: you repeated a word.", "ENGLISH_WORD_REPEAT_RULE", repeat.group(1)));
            }
            Matcher lowerI = LOWER_I.matcher(sentence);
            while (lowerI.find()) {
                findings.add(finding("Capitalization", sentence, lowerI.start(), lowerI.end(),
                        "The personal pronoun \"I\" is always written with a capital letter.", "I_LOWERCASE", "I"));
            }
            Matcher article = A_VOWEL.matcher(sentence);
            while (article.find()) {
                String next = article.group(2);
                if (startsWithConsonantSound(next)) continue;
                findings.add(finding("Grammar", sentence, article.start(), article.end(),
                        "Use \"an\" instead of \"a\" if the following word starts with a vowel sound, e.g. \"an apple\".",
                        "EN_A_VS_AN", article.group(1) + "n " + next));
            }
            if (sentences.end() >= end) {
                char last = sentence.charAt(sentence.length() - 1);
                Matcher lastWord = LAST_WORD.matcher(sentence);
                if (".!?\"')".indexOf(last) < 0 && lastWord.find()) {
                    findings.add(finding("Punctuation", sentence, lastWord.start(1), lastWord.end(1),
                            "Please add a punctuation mark at the end of the paragraph.", "PUNCTUATION_PARAGRAPH_END",
                            lastWord.group(1) + "."));
                }
            }
        }
        return findings;
    }

    /** The reply's "error_dnsty" part: how many possible typos and which words. */
    static Map<String, Object> typoDensity(List<Map<String, Object>> findings) {
        List<String> words = new ArrayList<>();
        for (Map<String, Object> f : findings) {
            if (TYPO.equals(f.get("category_name"))) words.add(suggestionOf(f));
        }
        Map<String, Object> typo = new LinkedHashMap<>();
        typo.put("count", words.size());
        typo.put("label", TYPO);
        typo.put("type", "typo");
        typo.put("words", words);
        Map<String, Object> density = new LinkedHashMap<>();
        density.put(TYPO, typo);
        return density;
    }

    @SuppressWarnings("unchecked")
    private static String suggestionOf(Map<String, Object> finding) {
        return ((List<Map<String, String>>) finding.get("suggestions")).get(0).get("value");
    }

    private static boolean startsWithConsonantSound(String word) {
        String lower = word.toLowerCase();
        for (String prefix : CONSONANT_SOUND) {
            if (lower.startsWith(prefix)) return true;
        }
        return false;
    }

    private static Map<String, Object> finding(String category, String sentence, int start, int end,
                                               String message, String ruleId, String suggestion) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("category_name", category);
        f.put("context", sentence);
        // the app shows marked_text through Html.fromHtml: the sentence with the fault in bold
        f.put("marked_text", escape(sentence.substring(0, start)) + "<b>" + escape(sentence.substring(start, end))
                + "</b>" + escape(sentence.substring(end)));
        f.put("msg", message);
        f.put("rule_id", ruleId);
        f.put("rule_sub_id", "1");
        List<Map<String, String>> suggestions = new ArrayList<>();
        Map<String, String> value = new LinkedHashMap<>();
        value.put("value", suggestion);
        suggestions.add(value);
        f.put("suggestions", suggestions);
        f.put("url_rule", "");
        return f;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
