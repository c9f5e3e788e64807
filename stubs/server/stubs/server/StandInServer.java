// Stand-in for the three outside sites the app talks to, served by one local HTTP server (JDK
// com.sun.net.httpserver) on 127.0.0.1 for the tests and the start runner; it is test code, not
// part of the app. start() points the app's three URL settings (system properties) at it:
// - the app's own API, base "words.api.url" (ApiService): POST api/words, api/report and
//   api/feedback with form bodies whose values EncryptionInterceptor has encrypted with the app's
//   AesCipher; the values are read back with AesCipher.decryptBase64, and each JSON reply is sent
//   encrypted with AesCipher.encryptBase64 for DecryptionInterceptor (the API's protocol).
//   fetchWords answers the words of the asked page with their definitions in the asked language
//   from words.json; report and feedback answer "ok" and are recorded (received(path)).
// - the grammar check, "words.grammar.url" (MainViewModel.runGrammarChecking): POST JSON
//   {"text": ...}, answered in the CheckGrammar shape by PlainGrammarChecker (a few plain rules).
// - the dictionary site, "words.dictionary.url" (WordViewModel.fetchOxfordExamples,
//   Repository.getRelatedWords): GET /definition/english/<word>, a page with the examples
//   (ul.examples li span.x) and related words (div.responsive_row.nearby ul.list-col li a data.hwd)
//   from words.json; 404 for a word it does not know.
// words.json (beside this file, on the test class path): {"<wordId>": {"word": "...",
// "def": {"<languages.json app name>": ["definition", ...]}, "examples": [...], "related": [...]}}.
package stubs.server;

import com.bean.edu.toefl.words.utils.AesCipher;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StandInServer {

    /** One word of words.json. */
    static final class Entry {
        String word;
        Map<String, List<String>> def;
        List<String> examples;
        List<String> related;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Map<String, List<Map<String, String>>> RECEIVED = new LinkedHashMap<>();
    private static Map<Long, Entry> words;
    private static HttpServer server;

    private StandInServer() {
    }

    /**
     * Starts the server once (later calls return the running one) and points the three URL
     * settings at it: words.api.url, words.grammar.url and words.dictionary.url.
     */
    public static synchronized HttpServer start() {
        if (server == null) {
            words = load();
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/api/", StandInServer::api);
            server.createContext("/vwt-api/lemma/check-grammar", StandInServer::grammar);
            server.createContext("/definition/english/", StandInServer::dictionary);
            server.start();
        }
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("words.api.url", host + "/");
        System.setProperty("words.grammar.url", host + "/vwt-api/lemma/check-grammar");
        System.setProperty("words.dictionary.url", host);
        return server;
    }

    /**
     * The decrypted form values of every request to an API path ("/api/words", "/api/report",
     * "/api/feedback"), oldest first.
     */
    public static List<Map<String, String>> received(String path) {
        synchronized (RECEIVED) {
            List<Map<String, String>> list = RECEIVED.get(path);
            return list == null ? Collections.emptyList() : new ArrayList<>(list);
        }
    }

    private static Map<Long, Entry> load() {
        InputStream in = StandInServer.class.getResourceAsStream("words.json");
        if (in == null) throw new IllegalStateException("stubs/server/words.json is not on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, new TypeToken<Map<Long, Entry>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- the app's API

    private static void api(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST only");
                return;
            }
            Map<String, String> form = readForm(exchange);
            synchronized (RECEIVED) {
                RECEIVED.computeIfAbsent(path, p -> new ArrayList<>()).add(form);
            }
            switch (path) {
                case "/api/words":
                    reply(exchange, fetchWords(form.get("language"), Integer.parseInt(form.get("page")),
                            Integer.parseInt(form.get("size"))));
                    break;
                case "/api/report":
                case "/api/feedback":
                    reply(exchange, null);
                    break;
                default:
                    send(exchange, 404, "text/plain", "no such call: " + path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    /** Form fields, URL-decoded, each value decrypted with the app's own AesCipher. */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(name, AesCipher.INSTANCE.decryptBase64(value));
        }
        return form;
    }

    /** The words numbered page*size+1 .. page*size+size that have a definition in the language. */
    private static List<Map<String, Object>> fetchWords(String language, int page, int size) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (long id = (long) page * size + 1; id <= (long) page * size + size; id++) {
            Entry entry = words.get(id);
            if (entry == null || entry.def == null || entry.def.get(language) == null) continue;
            Map<String, Object> word = new LinkedHashMap<>();
            word.put("wordId", id);
            word.put("word", entry.word);
            word.put("def", definitionHtml(entry.def.get(language), entry.examples));
            data.add(word);
        }
        return data;
    }

    /**
     * The markup of the bundled database's def column: one strong "✦" piece per definition (what
     * QuestionFactory.formatDefinitions reads), then the word's examples as list items.
     */
    private static String definitionHtml(List<String> definitions, List<String> examples) {
        StringBuilder html = new StringBuilder();
        for (String definition : definitions) {
            html.append("<strong>&nbsp;&nbsp;&nbsp;✦ ").append(PlainGrammarChecker.escape(definition)).append("</strong><br>");
        }
        if (examples != null && !examples.isEmpty()) {
            html.append("<ul>");
            for (String example : examples) html.append("<li>").append(PlainGrammarChecker.escape(example)).append("</li>");
            html.append("</ul>");
        }
        return html.toString();
    }

    private static void reply(HttpExchange exchange, Object data) throws IOException {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("status", 1);
        response.put("message", "ok");
        response.put("data", data);
        send(exchange, 200, "application/json; charset=utf-8", AesCipher.INSTANCE.encryptBase64(GSON.toJson(response)));
    }

    // ---------------------------------------------------------------- the grammar check

    private static void grammar(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST only");
                return;
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject request = GSON.fromJson(body, JsonObject.class);
            JsonElement text = request == null ? null : request.get("text");
            List<Map<String, Object>> findings =
                    PlainGrammarChecker.check(text == null || text.isJsonNull() ? "" : text.getAsString());

            Map<String, Object> grammarCheck = new LinkedHashMap<>();
            grammarCheck.put("error_dnsty", PlainGrammarChecker.typoDensity(findings));
            grammarCheck.put("result", findings);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("grammar_check", grammarCheck);
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("jsonrpc", "2.0");
            response.put("status", true);
            response.put("result", result);
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(response));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    // ---------------------------------------------------------------- the dictionary pages

    private static void dictionary(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "GET only");
            return;
        }
        String slug = exchange.getRequestURI().getPath().substring("/definition/english/".length());
        Entry entry = null;
        for (Entry e : words.values()) {
            if (slug(e.word).equals(slug)) {
                entry = e;
                break;
            }
        }
        if (entry == null) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body><h1>Not found</h1></body></html>");
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(PlainGrammarChecker.escape(entry.word)).append("</title></head><body>\n")
                .append("<div class=\"entry\"><h1 class=\"headword\">").append(PlainGrammarChecker.escape(entry.word))
                .append("</h1>\n<ol class=\"senses_multiple\"><li class=\"sense\">");
        List<String> english = entry.def == null ? null : entry.def.get("english");
        if (english != null && !english.isEmpty()) {
            html.append("<span class=\"def\">").append(PlainGrammarChecker.escape(english.get(0))).append("</span>");
        }
        html.append("\n<ul class=\"examples\">\n");
        if (entry.examples != null) {
            for (String example : entry.examples) {
                html.append("<li><span class=\"x\">").append(PlainGrammarChecker.escape(example)).append("</span></li>\n");
            }
        }
        html.append("</ul></li></ol></div>\n<div class=\"responsive_row nearby\"><h3>Nearby words</h3>\n<ul class=\"list-col\">\n");
        if (entry.related != null) {
            for (String related : entry.related) {
                html.append("<li><a href=\"/definition/english/").append(slug(related)).append("\"><data class=\"hwd\">")
                        .append(PlainGrammarChecker.escape(related)).append("</data></a></li>\n");
            }
        }
        html.append("</ul></div>\n</body></html>\n");
        send(exchange, 200, "text/html; charset=utf-8", html.toString());
    }

    /** The page name the app asks for: lower case, each whitespace character a hyphen. */
    private static String slug(String word) {
        return word.toLowerCase(Locale.ROOT).replaceAll("\\s", "-");
    }

    // ---------------------------------------------------------------- plumbing

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
