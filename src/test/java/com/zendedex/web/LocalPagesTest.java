package com.zendedex.web;

import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** The local page templates: every file:///android_asset page the code loads is in the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class LocalPagesTest {

    @Test
    public void everyLocalPageTheCodeLoadsOpensFromTheAssets() throws Exception {
        // file:///android_asset/<name>.html, and BaseWebViewUtil's setHtmlFile("<name>") under webapp/
        Pattern page = Pattern.compile("file:///android_asset/([\\w./-]+\\.html)|setHtmlFile\\(\"([\\w.-]+)\"\\)");
        List<String> names = new ArrayList<>();
        // The path is resolved against the working directory, so the walk only finds sources when
        // the test runs one level below the project root.
        try (Stream<Path> files = Files.walk(Paths.get("../src/main/java"))) {
            // Casting the method reference to Iterable lets the filtered stream drive a for-each
            // loop while the try block still closes the walk.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Matcher m = page.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                while (m.find()) {
                    // For example, setHtmlFile("news.html") gives webapp/news.html; nothing is
                    // appended, so the argument must carry its own extension.
                    names.add(m.group(1) != null ? m.group(1) : "webapp/" + m.group(2));
                }
            }
        }
        assertTrue(names.toString(), names.size() > 30);
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String name : names) {
            // AssetManager.open throws IOException for an asset that is not there, which fails the
            // test; the stream is closed at once because only its presence is checked.
            assets.open(name).close();
        }
    }
}
